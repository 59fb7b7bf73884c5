/*
 * Dagger factory for StorePresenterImpl that holds providers for the StoreView and the EcShopApi
 * client.
 */
package app.store;

import app.api.EcShopApi;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class StorePresenterFactory implements Factory<StorePresenterImpl> {
  public final Provider<StoreView> viewProvider;

  public final Provider<EcShopApi> apiClientProvider;

  public StorePresenterFactory(
      Provider<StoreView> viewProvider, Provider<EcShopApi> apiClientProvider) {
    this.viewProvider = viewProvider;
    this.apiClientProvider = apiClientProvider;
  }

  @Override
  public StorePresenterImpl get() {
    return provideInstance(viewProvider, apiClientProvider);
  }

  public static StorePresenterFactory create(
      Provider<StoreView> viewProvider, Provider<EcShopApi> apiClientProvider) {
    return new StorePresenterFactory(viewProvider, apiClientProvider);
  }

  public static StorePresenterImpl provideInstance(
      Provider<StoreView> viewProvider, Provider<EcShopApi> apiClientProvider) {
    // Each call takes one value from each provider and constructs a new StorePresenterImpl, so no
    // presenter is shared between get calls.
    return new StorePresenterImpl(viewProvider.get(), apiClientProvider.get());
  }
}
