/*
 * Builds MallManagerPresenterImpl instances from a view provider and an API client provider.
 */
package app.mall.manager;

import app.api.EcShopApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MallManagerPresenter_Factory implements Factory<MallManagerPresenterImpl> {
  public final Provider<MallManagerView> viewProvider;

  public final Provider<EcShopApi> apiClientProvider;

  public MallManagerPresenter_Factory(
      Provider<MallManagerView> viewProvider, Provider<EcShopApi> apiClientProvider) {
    this.viewProvider = viewProvider;
    this.apiClientProvider = apiClientProvider;
  }

  @Override
  public MallManagerPresenterImpl get() {
    // Nothing is cached, so each get call builds a new presenter.
    return newInstance(viewProvider, apiClientProvider);
  }

  public static MallManagerPresenter_Factory create(
      Provider<MallManagerView> viewProvider, Provider<EcShopApi> apiClientProvider) {
    return new MallManagerPresenter_Factory(viewProvider, apiClientProvider);
  }

  /**
   * Both providers are queried on every call, so the view and client are whatever they supply at
   * that moment, and the presenter constructor rejects a null from either.
   */
  public static MallManagerPresenterImpl newInstance(
      Provider<MallManagerView> viewProvider, Provider<EcShopApi> apiClientProvider) {
    return new MallManagerPresenterImpl(viewProvider.get(), apiClientProvider.get());
  }
}
