/*
 * Creates FeedbackListPresenterImpl instances for the dependency graph. The static create wraps
 * the two providers, and get passes them to newInstance, which calls each provider's get, so every
 * get builds a separate presenter with its own Page.
 */
package app.feedback.list;

import app.api.EcShopApi;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class FeedbackListPresenterFactory implements Factory<FeedbackListPresenterImpl> {
  public final Provider<FeedbackListView> viewProvider;

  public final Provider<EcShopApi> apiClientProvider;

  public FeedbackListPresenterFactory(Provider<FeedbackListView> viewProvider,
      Provider<EcShopApi> apiClientProvider) {
    this.viewProvider = viewProvider;
    this.apiClientProvider = apiClientProvider;
  }

  @Override
  public FeedbackListPresenterImpl get() {
    return newInstance(viewProvider, apiClientProvider);
  }

  public static FeedbackListPresenterFactory create(Provider<FeedbackListView> viewProvider,
      Provider<EcShopApi> apiClientProvider) {
    return new FeedbackListPresenterFactory(viewProvider, apiClientProvider);
  }

  public static FeedbackListPresenterImpl newInstance(Provider<FeedbackListView> viewProvider,
      Provider<EcShopApi> apiClientProvider) {
    // Provider order matters: the view comes first, matching the constructor.
    return new FeedbackListPresenterImpl(viewProvider.get(), apiClientProvider.get());
  }
}
