/*
 * Injection factory for WithdrawPresenterImpl. It holds a view provider and an API-client provider
 * and resolves both into a new presenter on every get(), caching nothing between calls.
 */
package app.withdraw;

import app.api.EcShopApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WithdrawPresenterFactory implements Factory<WithdrawPresenterImpl> {

  public final Provider<WithdrawView> viewProvider;

  public final Provider<EcShopApi> apiClientProvider;

  public WithdrawPresenterFactory(Provider<WithdrawView> viewProvider, Provider<EcShopApi> apiClientProvider) {

    this.viewProvider = viewProvider;
    this.apiClientProvider = apiClientProvider;
  }

  @Override
  public WithdrawPresenterImpl get() {
    return newInstance(viewProvider, apiClientProvider);
  }

  public static WithdrawPresenterFactory create(Provider<WithdrawView> viewProvider, Provider<EcShopApi> apiClientProvider) {
    return new WithdrawPresenterFactory(viewProvider, apiClientProvider);
  }

  /**
   * Resolves each provider once per call, and being static it builds a presenter without creating
   * a factory instance.
   */
  public static WithdrawPresenterImpl newInstance(Provider<WithdrawView> viewProvider, Provider<EcShopApi> apiClientProvider)
  {
    return new WithdrawPresenterImpl(viewProvider.get(), apiClientProvider.get());
  }
}
