/*
 * Builds PromotionPresenterImpl instances for Dagger from providers of the view and the API
 * client, and resolves them only when a presenter is requested.
 */
package app.purchase.asktobuy.promotion;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.api.EcShopApi;

public final class PromotionPresenterFactory implements Factory<PromotionPresenterImpl> {
  public final Provider<EcShopApi> apiClientProvider;

  public final Provider<PromotionView> viewProvider;

  public PromotionPresenterFactory(Provider<PromotionView> viewProvider,
      Provider<EcShopApi> apiClientProvider) {
    this.viewProvider = viewProvider;
    this.apiClientProvider = apiClientProvider;
  }

  public static PromotionPresenterImpl newInstance(Provider<PromotionView> viewProvider,
      Provider<EcShopApi> apiClientProvider) {
    return new PromotionPresenterImpl(viewProvider.get(), apiClientProvider.get());
  }

  /**
   * Only wraps the providers; nothing is resolved yet.
   */
  public static PromotionPresenterFactory create(Provider<PromotionView> viewProvider,
      Provider<EcShopApi> apiClientProvider) {
    return new PromotionPresenterFactory(viewProvider, apiClientProvider);
  }

  @Override
  public PromotionPresenterImpl get() {
    return newInstance(viewProvider, apiClientProvider);
  }
}
