/*
 * Creates AboutPresenterImpl instances for Dagger. get() pulls an AboutView and an EcShopApi from
 * the two providers and passes them to newInstance. The static create wraps a pair of providers in
 * a factory, and newInstance builds a presenter from ready objects without any providers.
 */
package app.about;

import app.api.EcShopApi;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
  "unchecked",
  "rawtypes",
  "KotlinInternal",
  "KotlinInternalInJava"
})
public final class AboutPresenterImpl_Factory implements Factory<AboutPresenterImpl> {
  private final Provider<AboutView> viewProvider;

  private final Provider<EcShopApi> apiClientProvider;

  public AboutPresenterImpl_Factory(Provider<AboutView> viewProvider,
      Provider<EcShopApi> apiClientProvider) {
    this.viewProvider = viewProvider;
    this.apiClientProvider = apiClientProvider;
  }

  @Override
  public AboutPresenterImpl get() {
    // Nothing is cached here, so each get() call constructs a new presenter.
    return newInstance(viewProvider.get(), apiClientProvider.get());
  }

  public static AboutPresenterImpl_Factory create(Provider<AboutView> viewProvider,
      Provider<EcShopApi> apiClientProvider) {
    return new AboutPresenterImpl_Factory(viewProvider, apiClientProvider);
  }

  public static AboutPresenterImpl newInstance(AboutView view, EcShopApi apiClient) {
    return new AboutPresenterImpl(view, apiClient);
  }
}
