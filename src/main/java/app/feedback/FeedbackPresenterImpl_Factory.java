/*
 * Produces FeedbackPresenter2 objects for injection. get() hands the stored view and API providers
 * to newInstance, which takes one value from each and constructs a new FeedbackPresenter2, so
 * every get() call builds a separate presenter. create() only wraps the two providers in a
 * factory.
 */
package app.feedback;

import app.api.EcShopApi;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class FeedbackPresenterImpl_Factory implements Factory<FeedbackPresenter2> {
  public final Provider<FeedbackView> viewProvider;
  public final Provider<EcShopApi> apiClientProvider;

  public FeedbackPresenterImpl_Factory(Provider<FeedbackView> viewProvider
      , Provider<EcShopApi> apiClientProvider) {
    this.viewProvider = viewProvider;
    this.apiClientProvider = apiClientProvider;
  }

  @Override
  public FeedbackPresenter2 get() {
    return newInstance(viewProvider, apiClientProvider);
  }

  public static FeedbackPresenterImpl_Factory create(Provider<FeedbackView> viewProvider,
      Provider<EcShopApi> apiClientProvider) {
    return new FeedbackPresenterImpl_Factory(viewProvider, apiClientProvider);
  }

  public static FeedbackPresenter2 newInstance(Provider<FeedbackView> viewProvider,
      Provider<EcShopApi> apiClientProvider) {
    return new FeedbackPresenter2(viewProvider.get(), apiClientProvider.get());
  }
}
