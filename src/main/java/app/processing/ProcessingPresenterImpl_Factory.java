/*
 * Dagger factory for ProcessingPresenterImpl. Each get() call asks both providers for a value and
 * constructs a new presenter, which also reads member info from UserSession at that moment.
 */
package app.processing;

import app.api.EcShopApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProcessingPresenterImpl_Factory implements Factory<ProcessingPresenterImpl> {
  public final Provider<ProcessingView> viewProvider;

  public final Provider<EcShopApi> apiClientProvider;

  public ProcessingPresenterImpl_Factory(
      Provider<ProcessingView> viewProvider,
      Provider<EcShopApi> apiClientProvider) {
    this.viewProvider = viewProvider;
    this.apiClientProvider = apiClientProvider;
  }

  @Override
  public ProcessingPresenterImpl get() {
    return newInstance(viewProvider, apiClientProvider);
  }

  public static ProcessingPresenterImpl_Factory create(
      Provider<ProcessingView> viewProvider,
      Provider<EcShopApi> apiClientProvider) {
    return new ProcessingPresenterImpl_Factory(viewProvider, apiClientProvider);
  }

  /**
   * Resolves the providers left to right, the view first and then the API client, and passes their
   * values to the constructor.
   */
  public static ProcessingPresenterImpl newInstance(Provider<ProcessingView> viewProvider,
      Provider<EcShopApi> apiClientProvider) {
    return new ProcessingPresenterImpl(viewProvider.get(), apiClientProvider.get());
  }
}
