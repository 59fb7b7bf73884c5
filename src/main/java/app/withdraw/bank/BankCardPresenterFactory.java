/*
 * Injection factory for BankCardPresenterImpl. It keeps a view provider and an API-client provider
 * and turns them into a fresh presenter on every get().
 */
package app.withdraw.bank;

import app.api.EcShopApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BankCardPresenterFactory implements Factory<BankCardPresenterImpl> {

  public final Provider<BankCardView> viewProvider;

  public final Provider<EcShopApi> apiClientProvider;

  public BankCardPresenterFactory(Provider<BankCardView> viewProvider, Provider<EcShopApi> apiClientProvider) {

    this.viewProvider = viewProvider;
    this.apiClientProvider = apiClientProvider;
  }

  @Override
  public BankCardPresenterImpl get() {
    return newInstance(viewProvider, apiClientProvider);
  }

  public static BankCardPresenterFactory create(Provider<BankCardView> viewProvider, Provider<EcShopApi> apiClientProvider) {
    return new BankCardPresenterFactory(viewProvider, apiClientProvider);
  }

  /**
   * Each call asks both providers once, and being static it builds a presenter without a factory
   * instance.
   */
  public static BankCardPresenterImpl newInstance(Provider<BankCardView> viewProvider, Provider<EcShopApi> apiClientProvider)
  {
    return new BankCardPresenterImpl(viewProvider.get(), apiClientProvider.get());
  }
}
