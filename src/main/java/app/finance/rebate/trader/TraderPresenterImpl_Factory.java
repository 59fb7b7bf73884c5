/*
 * Dagger Factory that builds a TraderPresenterImpl from a view provider and an API client
 * provider. get hands off to newInstance, which calls each provider once and passes the results to
 * the constructor.
 */
package app.finance.rebate.trader;

import app.api.EcShopApi;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class TraderPresenterImpl_Factory implements Factory<TraderPresenterImpl> {
  public final Provider<TraderView> viewProvider;

  public final Provider<EcShopApi> apiClientProvider;

  public TraderPresenterImpl_Factory(Provider<TraderView> viewProvider,
      Provider<EcShopApi> apiClientProvider) {
    this.viewProvider = viewProvider;
    this.apiClientProvider = apiClientProvider;
  }

  @Override
  public TraderPresenterImpl get() {
    return newInstance(viewProvider, apiClientProvider);
  }

  public static TraderPresenterImpl_Factory create(Provider<TraderView> viewProvider,
      Provider<EcShopApi> apiClientProvider) {
    return new TraderPresenterImpl_Factory(viewProvider, apiClientProvider);
  }

  public static TraderPresenterImpl newInstance(Provider<TraderView> viewProvider,
      Provider<EcShopApi> apiClientProvider) {
    // No instance is cached here. Every get() builds a new presenter, and each build repeats the
    // constructor's session check.
    return new TraderPresenterImpl(viewProvider.get(), apiClientProvider.get());
  }
}
