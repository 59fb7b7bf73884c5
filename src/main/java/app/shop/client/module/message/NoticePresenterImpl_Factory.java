/*
 * Builds NoticePresenterImpl instances from two providers. get() makes a new presenter on every
 * call, with no caching in this class, by pulling a view and an API client through
 * provideInstance.
 */
package app.shop.client.module.message;

import app.api.EcShopApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NoticePresenterImpl_Factory implements Factory<NoticePresenterImpl> {
  public final Provider<NoticeView> viewProvider;

  public final Provider<EcShopApi> apiClientProvider;

  public NoticePresenterImpl_Factory(Provider<NoticeView> viewProvider,
      Provider<EcShopApi> apiClientProvider) {
    this.viewProvider = viewProvider;
    this.apiClientProvider = apiClientProvider;
  }

  @Override
  public NoticePresenterImpl get() {
    return provideInstance(viewProvider, apiClientProvider);
  }

  public static NoticePresenterImpl_Factory create(Provider<NoticeView> viewProvider,
      Provider<EcShopApi> apiClientProvider) {
    return new NoticePresenterImpl_Factory(viewProvider, apiClientProvider);
  }

  public static NoticePresenterImpl provideInstance(Provider<NoticeView> viewProvider,
      Provider<EcShopApi> apiClientProvider) {
    // Constructing the presenter reads UserSession, so this throws if no member info is stored
    // yet.
    return new NoticePresenterImpl(viewProvider.get(), apiClientProvider.get());
  }
}
