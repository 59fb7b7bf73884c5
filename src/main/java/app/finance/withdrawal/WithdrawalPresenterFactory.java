/*
 * Dagger factory that builds withdrawal presenters from two providers, one for the view and one
 * for the API client.
 */
package app.finance.withdrawal;

import app.api.EcShopApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WithdrawalPresenterFactory implements Factory<WithdrawalPresenterImpl> {
  public final Provider<WithdrawalView> viewProvider;

  public final Provider<EcShopApi> apiClientProvider;

  public WithdrawalPresenterFactory(Provider<WithdrawalView> viewProvider,
      Provider<EcShopApi> apiClientProvider) {
    this.viewProvider = viewProvider;
    this.apiClientProvider = apiClientProvider;
  }

  @Override
  public WithdrawalPresenterImpl get() {
    // Goes through newInstance, so each get() asks both providers again and constructs a new
    // presenter; nothing is cached here.
    return newInstance(viewProvider, apiClientProvider);
  }

  public static WithdrawalPresenterFactory create(Provider<WithdrawalView> viewProvider,
      Provider<EcShopApi> apiClientProvider) {
    return new WithdrawalPresenterFactory(viewProvider, apiClientProvider);
  }

  /**
   * Usable without a factory object; it resolves each provider once, view first, and passes both
   * results to the constructor.
   */
  public static WithdrawalPresenterImpl newInstance(Provider<WithdrawalView> viewProvider,
      Provider<EcShopApi> apiClientProvider) {
    return new WithdrawalPresenterImpl(viewProvider.get(), apiClientProvider.get());
  }
}
