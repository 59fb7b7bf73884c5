/*
 * Dagger factory that builds ClassifyPresenterImpl from a provider of ClassifyView and a provider
 * of EcShopApi. create wraps the two providers, and get and newInstance each read one value from
 * every provider and pass both to the presenter constructor.
 */
package app.classify;

import app.api.EcShopApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClassifyPresenterImpl_Factory implements Factory<ClassifyPresenterImpl> {
  public final Provider<ClassifyView> presenterProvider;

  public final Provider<EcShopApi> apiClientProvider;

  public ClassifyPresenterImpl_Factory(
      Provider<ClassifyView> presenterProvider, Provider<EcShopApi> apiClientProvider) {
    this.presenterProvider = presenterProvider;
    this.apiClientProvider = apiClientProvider;
  }

  @Override
  public ClassifyPresenterImpl get() {
    // Every call builds a new presenter rather than reusing an earlier one.
    return newInstance(presenterProvider, apiClientProvider);
  }

  public static ClassifyPresenterImpl_Factory create(
      Provider<ClassifyView> presenterProvider, Provider<EcShopApi> apiClientProvider) {
    return new ClassifyPresenterImpl_Factory(presenterProvider, apiClientProvider);
  }

  public static ClassifyPresenterImpl newInstance(
      Provider<ClassifyView> viewProvider, Provider<EcShopApi> apiClientProvider) {
    return new ClassifyPresenterImpl(viewProvider.get(), apiClientProvider.get());
  }
}
