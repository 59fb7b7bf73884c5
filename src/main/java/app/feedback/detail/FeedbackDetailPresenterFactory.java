/*
 * Builds FeedbackDetailPresenterImpl objects from two providers, one for the view and one for the
 * API client. get delegates to newInstance, which resolves both providers on every call, so each
 * get yields a new presenter rather than a cached one.
 */
package app.feedback.detail;

import app.api.EcShopApi;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class FeedbackDetailPresenterFactory implements Factory<FeedbackDetailPresenterImpl> {
  public final Provider<FeedbackDetailView> viewProvider;

  public final Provider<EcShopApi> apiClientProvider;

  public FeedbackDetailPresenterFactory(Provider<FeedbackDetailView> viewProvider,
      Provider<EcShopApi> apiClientProvider) {
    this.viewProvider = viewProvider;
    this.apiClientProvider = apiClientProvider;
  }

  @Override
  public FeedbackDetailPresenterImpl get() {
    return newInstance(viewProvider, apiClientProvider);
  }

  public static FeedbackDetailPresenterFactory create(Provider<FeedbackDetailView> viewProvider,
      Provider<EcShopApi> apiClientProvider) {
    return new FeedbackDetailPresenterFactory(viewProvider, apiClientProvider);
  }

  public static FeedbackDetailPresenterImpl newInstance(Provider<FeedbackDetailView> viewProvider,
      Provider<EcShopApi> apiClientProvider) {
    // Both providers are resolved here, when the presenter is built, not when the factory is
    // created.
    return new FeedbackDetailPresenterImpl(viewProvider.get(), apiClientProvider.get());
  }
}
