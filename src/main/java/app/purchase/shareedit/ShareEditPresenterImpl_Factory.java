/*
 * Dagger factory for ShareEditPresenterImpl. Each get pulls a view and an API client from the
 * providers and builds a new presenter, so nothing is cached. create wraps the two providers, and
 * provideInstance does the building; construction throws if the session holds no member info.
 */
package app.purchase.shareedit;

import app.api.EcShopApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShareEditPresenterImpl_Factory implements Factory<ShareEditPresenterImpl> {
  public final Provider<ShareEditView> viewProvider;
  public final Provider<EcShopApi> apiClientProvider;

  public ShareEditPresenterImpl_Factory(
          Provider<ShareEditView> viewProvider,
          Provider<EcShopApi> apiClientProvider) {
    this.viewProvider = viewProvider;
    this.apiClientProvider = apiClientProvider;
  }

  @Override
  public ShareEditPresenterImpl get() {
    return provideInstance(viewProvider, apiClientProvider);
  }

  public static ShareEditPresenterImpl_Factory create(
          Provider<ShareEditView> viewProvider,
          Provider<EcShopApi> apiClientProvider) {
    return new ShareEditPresenterImpl_Factory(viewProvider, apiClientProvider);
  }

  public static ShareEditPresenterImpl provideInstance(
          Provider<ShareEditView> viewProvider, Provider<EcShopApi> apiClientProvider) {
    return new ShareEditPresenterImpl(viewProvider.get(), apiClientProvider.get());
  }
}
