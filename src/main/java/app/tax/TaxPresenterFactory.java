/*
 * Dagger factory for TaxPresenterImpl that holds providers for the TaxView and the EcShopApi
 * client.
 */
package app.tax;

import app.api.EcShopApi;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class TaxPresenterFactory implements Factory<TaxPresenterImpl> {
  public final Provider<TaxView> viewProvider;

  public final Provider<EcShopApi> apiClientProvider;

  public TaxPresenterFactory(
      Provider<TaxView> viewProvider, Provider<EcShopApi> apiClientProvider) {
    this.viewProvider = viewProvider;
    this.apiClientProvider = apiClientProvider;
  }

  @Override
  public TaxPresenterImpl get() {
    return provideInstance(viewProvider, apiClientProvider);
  }

  public static TaxPresenterFactory create(
      Provider<TaxView> viewProvider, Provider<EcShopApi> apiClientProvider) {
    return new TaxPresenterFactory(viewProvider, apiClientProvider);
  }

  public static TaxPresenterImpl provideInstance(
      Provider<TaxView> viewProvider, Provider<EcShopApi> apiClientProvider) {
    // Each call takes one value from each provider and constructs a new TaxPresenterImpl.
    return new TaxPresenterImpl(viewProvider.get(), apiClientProvider.get());
  }
}
