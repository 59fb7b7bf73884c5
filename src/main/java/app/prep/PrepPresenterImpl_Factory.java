/*
 * Dagger factory for PrepPresenterImpl. Each get() call asks both providers for a value and
 * constructs a new presenter from them.
 */
package app.prep;

import app.api.EcShopApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PrepPresenterImpl_Factory implements Factory<PrepPresenterImpl> {
  public final Provider<PrepView> viewProvider;

  public final Provider<EcShopApi> apiClientProvider;

  public PrepPresenterImpl_Factory(
      Provider<PrepView> viewProvider,
      Provider<EcShopApi> apiClientProvider) {
    this.viewProvider = viewProvider;
    this.apiClientProvider = apiClientProvider;
  }

  @Override
  public PrepPresenterImpl get() {
    return newInstance(viewProvider, apiClientProvider);
  }

  public static PrepPresenterImpl_Factory create(
      Provider<PrepView> viewProvider,
      Provider<EcShopApi> apiClientProvider) {
    return new PrepPresenterImpl_Factory(viewProvider, apiClientProvider);
  }

  /**
   * Takes the providers rather than their values and resolves them left to right, the view first
   * and then the API client.
   */
  public static PrepPresenterImpl newInstance(Provider<PrepView> viewProvider,
      Provider<EcShopApi> apiClientProvider) {
    return new PrepPresenterImpl(viewProvider.get(), apiClientProvider.get());
  }
}
