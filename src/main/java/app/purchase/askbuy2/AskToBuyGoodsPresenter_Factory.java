/*
 * Dagger factory that builds AskToBuyGoodsPresenterImpl from a view provider and an API client
 * provider.
 */
package app.purchase.askbuy2;

import app.api.EcShopApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AskToBuyGoodsPresenter_Factory implements Factory<AskToBuyGoodsPresenterImpl> {
  public final Provider<AskToBuyGoodsView> viewProvider;

  public final Provider<EcShopApi> apiClientProvider;

  public AskToBuyGoodsPresenter_Factory(Provider<AskToBuyGoodsView> viewProvider,
      Provider<EcShopApi> apiClientProvider) {
    this.viewProvider = viewProvider;
    this.apiClientProvider = apiClientProvider;
  }

  @Override
  public AskToBuyGoodsPresenterImpl get() {
    // Each call builds a new presenter; nothing is cached.
    return newInstance(viewProvider, apiClientProvider);
  }

  public static AskToBuyGoodsPresenter_Factory create(
      Provider<AskToBuyGoodsView> viewProvider, Provider<EcShopApi> apiClientProvider) {
    return new AskToBuyGoodsPresenter_Factory(viewProvider, apiClientProvider);
  }

  public static AskToBuyGoodsPresenterImpl newInstance(Provider<AskToBuyGoodsView> view,
      Provider<EcShopApi> apiClient) {
    // Both providers are queried at this moment, so the presenter gets whatever view and client
    // they yield then.
    return new AskToBuyGoodsPresenterImpl(view.get(), apiClient.get());
  }
}
