package app.traceability;

import app.api.EcShopApi;

import e.c.c_2;

import h.a.a_2;

/**
 * Builds a new TraceabilityPresenterImpl each time get() is called.
 */
public final class TraceabilityPresenterImpl_Factory implements c_2<TraceabilityPresenterImpl> {
  public final a_2<TraceabilityView> viewProvider;

  public final a_2<EcShopApi> apiClientProvider;

  public TraceabilityPresenterImpl_Factory(a_2<TraceabilityView> viewProvider,
      a_2<EcShopApi> apiClientProvider) {
    this.viewProvider = viewProvider;
    this.apiClientProvider = apiClientProvider;
  }

  @Override
  public TraceabilityPresenterImpl get() {
    // Delegates to newInstance, so get() and direct newInstance calls behave the same.
    return newInstance(viewProvider, apiClientProvider);
  }

  public static TraceabilityPresenterImpl_Factory create(a_2<TraceabilityView> viewProvider,
      a_2<EcShopApi> apiClientProvider) {
    return new TraceabilityPresenterImpl_Factory(viewProvider, apiClientProvider);
  }

  /**
   * Calls get() on both arguments, once each, on every call, then passes the results to the
   * constructor.
   */
  public static TraceabilityPresenterImpl newInstance(a_2<TraceabilityView> viewProvider,
      a_2<EcShopApi> apiClientProvider) {
    return new TraceabilityPresenterImpl(viewProvider.get(), apiClientProvider.get());
  }
}
