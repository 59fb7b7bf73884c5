package score.submit;

import app.api.EcShopApi;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds score submit presenters for Dagger from a view provider and an API provider; get()
 * forwards to newInstance, which resolves both providers and calls the presenter constructor.
 */
public final class ScoreSubmitPresenterImpl_Factory
    implements Factory<ScoreSubmitPresenterImpl> {
  public final Provider<ScoreSubmitView> viewProvider;

  public final Provider<EcShopApi> apiClientProvider;

  public ScoreSubmitPresenterImpl_Factory(
      Provider<ScoreSubmitView> viewProvider, Provider<EcShopApi> apiClientProvider) {
    this.viewProvider = viewProvider;
    this.apiClientProvider = apiClientProvider;
  }

  @Override
  public ScoreSubmitPresenterImpl get() {
    // Each call resolves both providers again and constructs a new presenter, so this factory
    // keeps no instance of its own.
    return newInstance(viewProvider, apiClientProvider);
  }

  public static ScoreSubmitPresenterImpl_Factory create(
      Provider<ScoreSubmitView> viewProvider, Provider<EcShopApi> apiClientProvider) {
    return new ScoreSubmitPresenterImpl_Factory(viewProvider, apiClientProvider);
  }

  public static ScoreSubmitPresenterImpl newInstance(
      Provider<ScoreSubmitView> viewProvider, Provider<EcShopApi> apiClientProvider) {
    // The resolved view comes first and the API client second, the order the presenter constructor
    // takes them.
    return new ScoreSubmitPresenterImpl(viewProvider.get(), apiClientProvider.get());
  }
}
