/*
 * Dagger factory for PostOrderDetailPresenterImpl: get() delegates to newInstance, which pulls a
 * view and an API client from the providers and builds a new presenter on every call. create only
 * stores the two providers in a new factory; no instance is kept between calls.
 */
package mail.order.detail;

import app.api.EcShopApi;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class PostOrderDetailPresenterImpl_Factory implements Factory<PostOrderDetailPresenterImpl> {
  public final Provider<PostOrderDetailView> viewProvider;
  public final Provider<EcShopApi> apiClientProvider;

  public PostOrderDetailPresenterImpl_Factory(Provider<PostOrderDetailView> viewProvider,
      Provider<EcShopApi> apiClientProvider) {
    this.viewProvider = viewProvider;
    this.apiClientProvider = apiClientProvider;
  }

  @Override
  public PostOrderDetailPresenterImpl get() {
    return newInstance(viewProvider, apiClientProvider);
  }

  public static PostOrderDetailPresenterImpl_Factory create(
      Provider<PostOrderDetailView> viewProvider, Provider<EcShopApi> apiClientProvider) {
    return new PostOrderDetailPresenterImpl_Factory(viewProvider, apiClientProvider);
  }

  public static PostOrderDetailPresenterImpl newInstance(Provider<PostOrderDetailView> viewProvider,
      Provider<EcShopApi> apiClientProvider) {
    return new PostOrderDetailPresenterImpl(viewProvider.get(), apiClientProvider.get());
  }
}
