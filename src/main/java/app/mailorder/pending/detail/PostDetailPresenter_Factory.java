/*
 * Dagger factory for the post detail presenter. It keeps a detail-view provider, named
 * presenterProvider, and an API provider, and get builds a new PostDetailPresenterImpl from both
 * each time.
 */
package app.mailorder.pending.detail;

import app.api.EcShopApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PostDetailPresenter_Factory implements Factory<PostDetailPresenterImpl> {
  public final Provider<PostDetailView> presenterProvider;

  public final Provider<EcShopApi> apiClientProvider;

  public PostDetailPresenter_Factory(Provider<PostDetailView> presenterProvider,
      Provider<EcShopApi> apiClientProvider) {
    this.presenterProvider = presenterProvider;
    this.apiClientProvider = apiClientProvider;
  }

  @Override
  public PostDetailPresenterImpl get() {
    return newInstance(presenterProvider, apiClientProvider);
  }

  public static PostDetailPresenter_Factory create(Provider<PostDetailView> presenterProvider,
      Provider<EcShopApi> apiClientProvider) {
    return new PostDetailPresenter_Factory(presenterProvider, apiClientProvider);
  }

  public static PostDetailPresenterImpl newInstance(Provider<PostDetailView> presenterProvider,
      Provider<EcShopApi> apiClientProvider) {
    // The providers are resolved only when an instance is built, so the presenter's session lookup
    // also runs at that moment.
    return new PostDetailPresenterImpl(presenterProvider.get(), apiClientProvider.get());
  }
}
