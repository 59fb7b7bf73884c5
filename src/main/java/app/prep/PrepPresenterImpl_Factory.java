package app.prep;

import app.main.api.ApiClient;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new presenter on every get(); nothing is cached.
 */
public final class PrepPresenterImpl_Factory implements Factory<PrepPresenterImpl> {
  public final Provider<PrepView> viewProvider;

  public final Provider<ApiClient> apiClientProvider;

  public PrepPresenterImpl_Factory(
      Provider<PrepView> viewProvider,
      Provider<ApiClient> apiClientProvider) {
    this.viewProvider = viewProvider;
    this.apiClientProvider = apiClientProvider;
  }

  @Override
  public PrepPresenterImpl get() {
    return newInstance(viewProvider, apiClientProvider);
  }

  public static PrepPresenterImpl_Factory create(
      Provider<PrepView> viewProvider,
      Provider<ApiClient> apiClientProvider) {
    return new PrepPresenterImpl_Factory(viewProvider, apiClientProvider);
  }

  /**
   * Both providers are resolved here, so the presenter keeps the instances, not the providers.
   */
  public static PrepPresenterImpl newInstance(Provider<PrepView> viewProvider,
      Provider<ApiClient> apiClientProvider) {
    return new PrepPresenterImpl(viewProvider.get(), apiClientProvider.get());
  }
}
