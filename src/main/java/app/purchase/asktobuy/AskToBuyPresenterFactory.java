package app.purchase.asktobuy;

import e.c.c_2;

import h.a.a_2;

import app.api.EcShopApi;

/**
 * Each get() builds a new presenter. Providers are resolved only then, never in create().
 */
public final class AskToBuyPresenterFactory implements c_2<AskToBuyPresenterImpl> {
  public final a_2<EcShopApi> apiClientProvider;

  public final a_2<AskToBuyView> viewProvider;

  public AskToBuyPresenterFactory(a_2<AskToBuyView> viewProvider,
      a_2<EcShopApi> apiClientProvider) {
    this.viewProvider = viewProvider;
    this.apiClientProvider = apiClientProvider;
  }

  public static AskToBuyPresenterImpl newInstance(a_2<AskToBuyView> viewProvider,
      a_2<EcShopApi> apiClientProvider) {
    // The constructor requires member info, so this throws NullPointerException when
    // getMemberInfo() returns null.
    return new AskToBuyPresenterImpl(viewProvider.get(), apiClientProvider.get());
  }

  public static AskToBuyPresenterFactory create(a_2<AskToBuyView> viewProvider,
      a_2<EcShopApi> apiClientProvider) {
    return new AskToBuyPresenterFactory(viewProvider, apiClientProvider);
  }

  @Override
  public AskToBuyPresenterImpl get() {
    return newInstance(viewProvider, apiClientProvider);
  }
}
