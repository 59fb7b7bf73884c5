/*
 * Supplies GoodsPresenter instances for dependency injection. get pulls a view and an api client
 * from the two providers and builds a new presenter on each call; create only wraps the providers.
 */
package app.goods.activity;

import app.api.EcShopApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GoodsPresenter_Factory implements Factory<GoodsPresenter> {
  public final Provider<GoodsView> viewProvider;

  public final Provider<EcShopApi> apiClientProvider;

  public GoodsPresenter_Factory(Provider<GoodsView> viewProvider,
      Provider<EcShopApi> apiClientProvider) {
    this.viewProvider = viewProvider;
    this.apiClientProvider = apiClientProvider;
  }

  @Override
  public GoodsPresenter get() {
    return newInstance(viewProvider, apiClientProvider);
  }

  public static GoodsPresenter_Factory create(Provider<GoodsView> viewProvider,
      Provider<EcShopApi> apiClientProvider) {
    return new GoodsPresenter_Factory(viewProvider, apiClientProvider);
  }

  public static GoodsPresenter newInstance(Provider<GoodsView> viewProvider,
      Provider<EcShopApi> apiClientProvider) {
    // The providers are read at this point, so each presenter gets whatever they return at that
    // moment.
    return new GoodsPresenter(viewProvider.get(), apiClientProvider.get());
  }
}
