/*
 * Dagger Factory that builds a TrainingPresenterImpl from a view provider and an API client
 * provider. get hands off to newInstance, which calls each provider once and passes the results to
 * the constructor.
 */
package app.finance.rebate.training;

import app.api.EcShopApi;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class TrainingPresenterImpl_Factory implements Factory<TrainingPresenterImpl> {
  public final Provider<TrainingView> viewProvider;

  public final Provider<EcShopApi> apiClientProvider;

  public TrainingPresenterImpl_Factory(Provider<TrainingView> viewProvider,
      Provider<EcShopApi> apiClientProvider) {
    this.viewProvider = viewProvider;
    this.apiClientProvider = apiClientProvider;
  }

  @Override
  public TrainingPresenterImpl get() {
    return newInstance(viewProvider, apiClientProvider);
  }

  public static TrainingPresenterImpl_Factory create(Provider<TrainingView> viewProvider,
      Provider<EcShopApi> apiClientProvider) {
    return new TrainingPresenterImpl_Factory(viewProvider, apiClientProvider);
  }

  public static TrainingPresenterImpl newInstance(Provider<TrainingView> viewProvider,
      Provider<EcShopApi> apiClientProvider) {
    // Each call builds a new presenter, which runs the session check and sets the page size to 20
    // again.
    return new TrainingPresenterImpl(viewProvider.get(), apiClientProvider.get());
  }
}
