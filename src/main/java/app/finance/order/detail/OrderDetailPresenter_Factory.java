package app.finance.order.detail;

import app.api.EcShopApi;

/**
 * Each get() creates a fresh presenter, taking the view and API client from the providers every
 * time. Construction throws when the session holds no member info.
 */
public final class OrderDetailPresenter_Factory implements e.c.Factory<OrderDetailPresenterImpl> {
  public final h.a.Provider<OrderDetailView> viewProvider;

  public final h.a.Provider<EcShopApi> apiClientProvider;

  public OrderDetailPresenter_Factory(h.a.Provider<OrderDetailView> viewProvider,
      h.a.Provider<EcShopApi> apiClientProvider) {
    this.viewProvider = viewProvider;
    this.apiClientProvider = apiClientProvider;
  }

  @Override
  public OrderDetailPresenterImpl get() {
    return provideInstance(viewProvider, apiClientProvider);
  }

  public static OrderDetailPresenterImpl provideInstance(
      h.a.Provider<OrderDetailView> viewProvider, h.a.Provider<EcShopApi> apiClientProvider) {
    return new OrderDetailPresenterImpl(viewProvider.get(), apiClientProvider.get());
  }

  public static OrderDetailPresenter_Factory create(
      h.a.Provider<OrderDetailView> viewProvider, h.a.Provider<EcShopApi> apiClientProvider) {
    return new OrderDetailPresenter_Factory(viewProvider, apiClientProvider);
  }
}
