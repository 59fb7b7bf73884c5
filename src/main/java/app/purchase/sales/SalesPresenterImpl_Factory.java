/*
 * Dagger factory for SalesPresenterImpl. It holds providers for the view and the API client, and
 * each get pulls one of each and builds a new presenter, so no instance is reused. create wraps
 * the two providers, and provideInstance does the building.
 */
package app.purchase.sales;

import app.api.EcShopApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SalesPresenterImpl_Factory implements Factory<SalesPresenterImpl> {
  public final Provider<SalesView> viewProvider;

  public final Provider<EcShopApi> apiClientProvider;

  public SalesPresenterImpl_Factory(
          Provider<SalesView> viewProvider,
          Provider<EcShopApi> apiClientProvider) {
    this.viewProvider = viewProvider;
    this.apiClientProvider = apiClientProvider;
  }

  @Override
  public SalesPresenterImpl get() {
    return provideInstance(viewProvider, apiClientProvider);
  }

  public static SalesPresenterImpl_Factory create(
          Provider<SalesView> viewProvider,
          Provider<EcShopApi> apiClientProvider) {
    return new SalesPresenterImpl_Factory(viewProvider, apiClientProvider);
  }

  public static SalesPresenterImpl provideInstance(
          Provider<SalesView> viewProvider, Provider<EcShopApi> apiClientProvider) {
    return new SalesPresenterImpl(viewProvider.get(), apiClientProvider.get());
  }
}
