/*
 * Dagger factory that builds a new PayPresenterImpl on each get() from its view and API-client
 * providers.
 */
package app.pay;

import app.api.EcShopApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PayPresenterImpl_Factory implements Factory<PayPresenterImpl> {
  public final Provider<PayView> viewProvider;

  public final Provider<EcShopApi> apiClientProvider;

  public PayPresenterImpl_Factory(Provider<PayView> viewProvider,
      Provider<EcShopApi> apiClientProvider) {
    this.viewProvider = viewProvider;
    this.apiClientProvider = apiClientProvider;
  }

  /**
   * Stores the providers only; nothing is created until get() is called.
   */
  public static PayPresenterImpl_Factory create(Provider<PayView> viewProvider,
      Provider<EcShopApi> apiClientProvider) {
    return new PayPresenterImpl_Factory(viewProvider, apiClientProvider);
  }

  public static PayPresenterImpl newInstance(Provider<PayView> viewProvider,
      Provider<EcShopApi> apiClientProvider) {
    // Reads both providers on every call; any reuse of the view or client comes from the
    // providers, not from this factory.
    return new PayPresenterImpl(viewProvider.get(), apiClientProvider.get());
  }

  @Override
  public PayPresenterImpl get() {
    // 通过调用PayPresenterImpl的构造方法并传参来创建实例
    return newInstance(viewProvider, apiClientProvider);
  }
}
