/*
 * Dagger factory that builds OrderDetailPresenterImpl from a view provider and an API-client
 * provider, creating a new presenter on each get().
 */
package app.order.detail;

import app.api.EcShopApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderDetailPresenterImpl_Factory implements Factory<OrderDetailPresenterImpl> {
  public final Provider<OrderDetailView> viewProvider;

  public final Provider<EcShopApi> apiClientProvider;

  public OrderDetailPresenterImpl_Factory(Provider<OrderDetailView> viewProvider,
      Provider<EcShopApi> apiClientProvider) {
    this.viewProvider = viewProvider;
    this.apiClientProvider = apiClientProvider;
  }

  /**
   * Only stores the providers; nothing is resolved until get() is called.
   */
  public static OrderDetailPresenterImpl_Factory create(Provider<OrderDetailView> viewProvider,
      Provider<EcShopApi> apiClientProvider) {
    return new OrderDetailPresenterImpl_Factory(viewProvider, apiClientProvider);
  }

  // 这个是创建OrderDetailPresenterImpl的实例的方法
  public static OrderDetailPresenterImpl newInstance(Provider<OrderDetailView> viewProvider,
      Provider<EcShopApi> apiClientProvider) {
    // Both providers are queried on every call, so nothing here caches the presenter; any reuse
    // depends on the providers themselves.
    return new OrderDetailPresenterImpl(viewProvider.get(), apiClientProvider.get());
  }

  @Override
  public OrderDetailPresenterImpl get() {
    return newInstance(viewProvider, apiClientProvider);
  }
}
