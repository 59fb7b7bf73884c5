/*
 * Dagger factory that builds goods-list presenters from two providers, one for the view and one
 * for the API client.
 */
package app.goods.manager;

import app.api.EcShopApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GoodsListPresenterFactory implements Factory<GoodsListPresenterImpl> {
  public final Provider<GoodsListView> viewProvider;

  public final Provider<EcShopApi> apiClientProvider;

  public GoodsListPresenterFactory(Provider<GoodsListView> viewProvider,
      Provider<EcShopApi> apiClientProvider) {
    this.viewProvider = viewProvider;
    this.apiClientProvider = apiClientProvider;
  }

  @Override
  public GoodsListPresenterImpl get() {
    // Goes through newInstance, so each get() asks both providers again and constructs a new
    // presenter; nothing is cached here.
    return newInstance(viewProvider, apiClientProvider);
  }

  public static GoodsListPresenterFactory create(Provider<GoodsListView> viewProvider,
      Provider<EcShopApi> apiClientProvider) {
    return new GoodsListPresenterFactory(viewProvider, apiClientProvider);
  }

  /**
   * Usable without a factory object; it resolves each provider once, view first, and passes both
   * results to the constructor.
   */
  public static GoodsListPresenterImpl newInstance(Provider<GoodsListView> viewProvider,
      Provider<EcShopApi> apiClientProvider) {
    return new GoodsListPresenterImpl(viewProvider.get(), apiClientProvider.get());
  }
}
