/*
 * Dagger factory that builds a DetailPresenterImpl from a view provider and an API provider. Both
 * get and newInstance call each provider once and construct a new presenter.
 */
package app.traceability;

import app.api.EcShopApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DetailPresenterFactory implements Factory<DetailPresenterImpl> {
  public final Provider<GoodsDetailView> viewProvider;

  public final Provider<EcShopApi> apiClientProvider;

  public DetailPresenterFactory(Provider<GoodsDetailView> viewProvider,
      Provider<EcShopApi> apiClientProvider) {
    this.viewProvider = viewProvider;
    this.apiClientProvider = apiClientProvider;
  }

  @Override
  public DetailPresenterImpl get() {
    // Each call returns a fresh presenter, and no instance is kept.
    return newInstance(viewProvider, apiClientProvider);
  }

  public static DetailPresenterFactory create(Provider<GoodsDetailView> viewProvider,
      Provider<EcShopApi> apiClientProvider) {
    return new DetailPresenterFactory(viewProvider, apiClientProvider);
  }

  public static DetailPresenterImpl newInstance(Provider<GoodsDetailView> viewProvider,
      Provider<EcShopApi> apiClientProvider) {
    // The providers are resolved at build time, so the presenter gets whatever view and API they
    // supply at that moment.
    return new DetailPresenterImpl(viewProvider.get(), apiClientProvider.get());
  }
}
