package app.processing;

import app.main.api.ApiClient;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new presenter on every get(); nothing is cached.
 */
public final class ProcessingPresenterImpl_Factory implements Factory<ProcessingPresenterImpl> {
  public final Provider<ProcessingView> viewProvider;

  public final Provider<ApiClient> apiClientProvider;

  public ProcessingPresenterImpl_Factory(
      Provider<ProcessingView> viewProvider,
      Provider<ApiClient> apiClientProvider) {
    this.viewProvider = viewProvider;
    this.apiClientProvider = apiClientProvider;
  }

  @Override
  public ProcessingPresenterImpl get() {
    return newInstance(viewProvider, apiClientProvider);
  }

  public static ProcessingPresenterImpl_Factory create(
      Provider<ProcessingView> viewProvider,
      Provider<ApiClient> apiClientProvider) {
    return new ProcessingPresenterImpl_Factory(viewProvider, apiClientProvider);
  }

  /**
   * Both providers are resolved here; the presenter then reads member info from the session while
   * it is being built.
   */
  public static ProcessingPresenterImpl newInstance(Provider<ProcessingView> viewProvider,
      Provider<ApiClient> apiClientProvider) {
    return new ProcessingPresenterImpl(viewProvider.get(), apiClientProvider.get());
  }
}
