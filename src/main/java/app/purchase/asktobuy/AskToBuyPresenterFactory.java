/*
 * Builds AskToBuyPresenterImpl instances for Dagger from a view provider and an API client
 * provider, and resolves both only when a presenter is requested.
 */
package app.purchase.asktobuy;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.api.EcShopApi;

public final class AskToBuyPresenterFactory implements Factory<AskToBuyPresenterImpl> {
  public final Provider<EcShopApi> apiClientProvider;

  public final Provider<AskToBuyView> viewProvider;

  public AskToBuyPresenterFactory(Provider<AskToBuyView> viewProvider,
      Provider<EcShopApi> apiClientProvider) {
    this.viewProvider = viewProvider;
    this.apiClientProvider = apiClientProvider;
  }

  public static AskToBuyPresenterImpl newInstance(Provider<AskToBuyView> viewProvider,
      Provider<EcShopApi> apiClientProvider) {
    return new AskToBuyPresenterImpl(viewProvider.get(), apiClientProvider.get());
  }

  /**
   * Only stores the providers; nothing is resolved until get is called.
   */
  public static AskToBuyPresenterFactory create(Provider<AskToBuyView> viewProvider,
      Provider<EcShopApi> apiClientProvider) {
    return new AskToBuyPresenterFactory(viewProvider, apiClientProvider);
  }

  @Override
  public AskToBuyPresenterImpl get() {
    return newInstance(viewProvider, apiClientProvider);
  }
}
