/*
 * Dagger factory that builds PurchaseGoodsPresenterImpl from a view provider and an API client
 * provider.
 */
package app.purchase.goods;

import app.api.EcShopApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PurchaseGoodsPresenter_Factory implements Factory<PurchaseGoodsPresenterImpl> {
  public final Provider<PurchaseGoodsView> viewProvider;

  public final Provider<EcShopApi> apiClientProvider;

  public PurchaseGoodsPresenter_Factory(Provider<PurchaseGoodsView> viewProvider,
      Provider<EcShopApi> apiClientProvider) {
    this.viewProvider = viewProvider;
    this.apiClientProvider = apiClientProvider;
  }

  @Override
  public PurchaseGoodsPresenterImpl get() {
    // Each call builds a new presenter; nothing is cached.
    return newInstance(viewProvider, apiClientProvider);
  }

  public static PurchaseGoodsPresenter_Factory create(
      Provider<PurchaseGoodsView> viewProvider, Provider<EcShopApi> apiClientProvider) {
    return new PurchaseGoodsPresenter_Factory(viewProvider, apiClientProvider);
  }

  public static PurchaseGoodsPresenterImpl newInstance(Provider<PurchaseGoodsView> view,
      Provider<EcShopApi> apiClient) {
    // Both providers are queried at this moment, so the presenter gets whatever view and client
    // they yield then.
    return new PurchaseGoodsPresenterImpl(view.get(), apiClient.get());
  }
}
