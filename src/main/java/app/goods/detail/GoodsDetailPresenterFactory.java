/*
 * Dagger factory that builds goods-detail presenters from two providers, one for the view and one
 * for the API client.
 */
package app.goods.detail;

import app.api.EcShopApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GoodsDetailPresenterFactory implements Factory<GoodsDetailPresenterImpl> {
  public final Provider<GoodsDetailView> viewProvider;

  public final Provider<EcShopApi> apiClientProvider;

  public GoodsDetailPresenterFactory(Provider<GoodsDetailView> viewProvider,
      Provider<EcShopApi> apiClientProvider) {
    this.viewProvider = viewProvider;
    this.apiClientProvider = apiClientProvider;
  }

  @Override
  public GoodsDetailPresenterImpl get() {
    // Goes through newInstance, so each get() asks both providers again and constructs a new
    // presenter; nothing is cached here.
    return newInstance(viewProvider, apiClientProvider);
  }

  public static GoodsDetailPresenterFactory create(Provider<GoodsDetailView> viewProvider,
      Provider<EcShopApi> apiClientProvider) {
    return new GoodsDetailPresenterFactory(viewProvider, apiClientProvider);
  }

  /**
   * Usable without a factory object; it resolves each provider once, view first, and passes both
   * results to the constructor.
   */
  public static GoodsDetailPresenterImpl newInstance(Provider<GoodsDetailView> viewProvider,
      Provider<EcShopApi> apiClientProvider) {
    return new GoodsDetailPresenterImpl(viewProvider.get(), apiClientProvider.get());
  }
}
