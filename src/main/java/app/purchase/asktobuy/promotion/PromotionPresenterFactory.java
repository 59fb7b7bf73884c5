package app.purchase.asktobuy.promotion;

import e.c.c_2;

import h.a.a_2;

import app.api.EcShopApi;

/**
 * Each get() builds a new presenter. Both providers are resolved at that moment, not in create().
 */
public final class PromotionPresenterFactory implements c_2<PromotionPresenterImpl> {
  public final a_2<EcShopApi> apiClientProvider;

  public final a_2<PromotionView> viewProvider;

  public PromotionPresenterFactory(a_2<PromotionView> viewProvider,
      a_2<EcShopApi> apiClientProvider) {
    this.viewProvider = viewProvider;
    this.apiClientProvider = apiClientProvider;
  }

  public static PromotionPresenterImpl newInstance(a_2<PromotionView> viewProvider,
      a_2<EcShopApi> apiClientProvider) {
    // The constructor requires member info, so this throws NullPointerException when
    // getMemberInfo() returns null.
    return new PromotionPresenterImpl(viewProvider.get(), apiClientProvider.get());
  }

  public static PromotionPresenterFactory create(a_2<PromotionView> viewProvider,
      a_2<EcShopApi> apiClientProvider) {
    return new PromotionPresenterFactory(viewProvider, apiClientProvider);
  }

  @Override
  public PromotionPresenterImpl get() {
    return newInstance(viewProvider, apiClientProvider);
  }
}
