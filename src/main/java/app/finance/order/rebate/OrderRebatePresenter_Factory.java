package app.finance.order.rebate;

import app.api.EcShopApi;

/**
 * Each get() builds a new presenter, and nothing is cached. Each build reads member info from the
 * session and throws if it is absent.
 */
public final class OrderRebatePresenter_Factory implements e.c.Factory<OrderRebatePresenterImpl> {
  public final h.a.Provider<OrderRebateView> viewProvider;

  public final h.a.Provider<EcShopApi> apiClientProvider;

  public OrderRebatePresenter_Factory(h.a.Provider<OrderRebateView> viewProvider,
      h.a.Provider<EcShopApi> apiClientProvider) {
    this.viewProvider = viewProvider;
    this.apiClientProvider = apiClientProvider;
  }

  @Override
  public OrderRebatePresenterImpl get() {
    return provideInstance(viewProvider, apiClientProvider);
  }

  /**
   * Takes a value from each provider at every call.
   */
  public static OrderRebatePresenterImpl provideInstance(
      h.a.Provider<OrderRebateView> viewProvider, h.a.Provider<EcShopApi> apiClientProvider) {
    return new OrderRebatePresenterImpl(viewProvider.get(), apiClientProvider.get());
  }

  public static OrderRebatePresenter_Factory create(
      h.a.Provider<OrderRebateView> viewProvider, h.a.Provider<EcShopApi> apiClientProvider) {
    return new OrderRebatePresenter_Factory(viewProvider, apiClientProvider);
  }
}
