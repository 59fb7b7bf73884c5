/*
 * Dagger factory for OrderDetailPresenterImpl: create wraps providers for the view and the API
 * client, and every get() goes through provideInstance, which pulls the current view and client
 * from those providers and constructs a new presenter. Because the presenter constructor calls
 * requireNonNull on the cached member info, get() throws when UserSession holds none.
 */
package app.finance.order.detail;

import app.api.EcShopApi;

public final class OrderDetailPresenter_Factory implements dagger.internal.Factory<OrderDetailPresenterImpl> {
  public final javax.inject.Provider<OrderDetailView> viewProvider;

  public final javax.inject.Provider<EcShopApi> apiClientProvider;

  public OrderDetailPresenter_Factory(javax.inject.Provider<OrderDetailView> viewProvider,
      javax.inject.Provider<EcShopApi> apiClientProvider) {
    this.viewProvider = viewProvider;
    this.apiClientProvider = apiClientProvider;
  }

  @Override
  public OrderDetailPresenterImpl get() {
    return provideInstance(viewProvider, apiClientProvider);
  }

  public static OrderDetailPresenterImpl provideInstance(
      javax.inject.Provider<OrderDetailView> viewProvider, javax.inject.Provider<EcShopApi> apiClientProvider) {
    return new OrderDetailPresenterImpl(viewProvider.get(), apiClientProvider.get());
  }

  public static OrderDetailPresenter_Factory create(
      javax.inject.Provider<OrderDetailView> viewProvider, javax.inject.Provider<EcShopApi> apiClientProvider) {
    return new OrderDetailPresenter_Factory(viewProvider, apiClientProvider);
  }
}
