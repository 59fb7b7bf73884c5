/*
 * Dagger factory that builds a DetailPresenterImpl from a DetailView provider and an EcShopApi
 * provider. get delegates to the static provideInstance, which asks both providers on every call,
 * so every get builds a new presenter. create only wraps the two providers in a new factory.
 */
package app.goods.detail.edit;

import app.api.EcShopApi;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class DetailPresenterFactory implements Factory<DetailPresenterImpl> {
  public final Provider<DetailView> viewProvider;

  public final Provider<EcShopApi> apiClientProvider;

  public DetailPresenterFactory(Provider<DetailView> viewProvider,
      Provider<EcShopApi> apiClientProvider) {
    this.viewProvider = viewProvider;
    this.apiClientProvider = apiClientProvider;
  }

  @Override
  public DetailPresenterImpl get() {
    return provideInstance(viewProvider, apiClientProvider);
  }

  public static DetailPresenterImpl provideInstance(Provider<DetailView> viewProvider,
      Provider<EcShopApi> apiClientProvider) {
    return new DetailPresenterImpl(viewProvider.get(), apiClientProvider.get());
  }

  public static DetailPresenterFactory create(Provider<DetailView> viewProvider,
      Provider<EcShopApi> apiClientProvider) {
    return new DetailPresenterFactory(viewProvider, apiClientProvider);
  }
}
