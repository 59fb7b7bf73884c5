/*
 * Dagger factory for OrderRebatePresenterImpl: create wraps providers for the view and the API
 * client, and every get() goes through provideInstance, which pulls the current view and client
 * from those providers and constructs a new presenter. Because that constructor calls
 * requireNonNull on cached member info, get() throws when UserSession holds none.
 */
package app.finance.order.rebate;

import app.api.EcShopApi;

public final class OrderRebatePresenter_Factory implements dagger.internal.Factory<OrderRebatePresenterImpl> {
  public final javax.inject.Provider<OrderRebateView> viewProvider;

  public final javax.inject.Provider<EcShopApi> apiClientProvider;

  public OrderRebatePresenter_Factory(javax.inject.Provider<OrderRebateView> viewProvider,
      javax.inject.Provider<EcShopApi> apiClientProvider) {
    this.viewProvider = viewProvider;
    this.apiClientProvider = apiClientProvider;
  }

  @Override
  public OrderRebatePresenterImpl get() {
    return provideInstance(viewProvider, apiClientProvider);
  }

  public static OrderRebatePresenterImpl provideInstance(
      javax.inject.Provider<OrderRebateView> viewProvider, javax.inject.Provider<EcShopApi> apiClientProvider) {
    return new OrderRebatePresenterImpl(viewProvider.get(), apiClientProvider.get());
  }

  public static OrderRebatePresenter_Factory create(
      javax.inject.Provider<OrderRebateView> viewProvider, javax.inject.Provider<EcShopApi> apiClientProvider) {
    return new OrderRebatePresenter_Factory(viewProvider, apiClientProvider);
  }
}
