/*
 * Dagger factory that builds a new TraceabilityPresenterImpl on every get() call, taking the view
 * and API client from the two providers stored at construction.
 */
package app.traceability;

import app.api.EcShopApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TraceabilityPresenterImpl_Factory implements Factory<TraceabilityPresenterImpl> {
  public final Provider<TraceabilityView> viewProvider;

  public final Provider<EcShopApi> apiClientProvider;

  public TraceabilityPresenterImpl_Factory(Provider<TraceabilityView> viewProvider,
      Provider<EcShopApi> apiClientProvider) {
    this.viewProvider = viewProvider;
    this.apiClientProvider = apiClientProvider;
  }

  @Override
  public TraceabilityPresenterImpl get() {
    return newInstance(viewProvider, apiClientProvider);
  }

  public static TraceabilityPresenterImpl_Factory create(Provider<TraceabilityView> viewProvider,
      Provider<EcShopApi> apiClientProvider) {
    return new TraceabilityPresenterImpl_Factory(viewProvider, apiClientProvider);
  }

  /**
   * Calls get() on both providers at this moment, so each presenter receives whatever instances
   * the providers return at that time.
   */
  public static TraceabilityPresenterImpl newInstance(Provider<TraceabilityView> viewProvider,
      Provider<EcShopApi> apiClientProvider) {
    return new TraceabilityPresenterImpl(viewProvider.get(), apiClientProvider.get());
  }
}
