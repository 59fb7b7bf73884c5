/*
 * Builds ForgetPresenterImpl objects for the dependency graph. create stores the view and API
 * client providers; get forwards to newInstance, which resolves both providers and constructs a
 * new presenter on each call.
 */
package app.forget;

import app.api.EcShopApi;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ForgetPresenterFactory implements Factory<ForgetPresenterImpl> {
  public final Provider<ForgetView> viewProvider;

  public final Provider<EcShopApi> apiClientProvider;

  public ForgetPresenterFactory(Provider<ForgetView> viewProvider,
      Provider<EcShopApi> apiClientProvider) {
    this.viewProvider = viewProvider;
    this.apiClientProvider = apiClientProvider;
  }

  @Override
  public ForgetPresenterImpl get() {
    return newInstance(viewProvider, apiClientProvider);
  }

  public static ForgetPresenterFactory create(Provider<ForgetView> viewProvider,
      Provider<EcShopApi> apiClientProvider) {
    return new ForgetPresenterFactory(viewProvider, apiClientProvider);
  }

  public static ForgetPresenterImpl newInstance(Provider<ForgetView> viewProvider,
      Provider<EcShopApi> apiClientProvider) {
    // Nothing is cached, so repeated get calls yield distinct presenters.
    return new ForgetPresenterImpl(viewProvider.get(), apiClientProvider.get());
  }
}
