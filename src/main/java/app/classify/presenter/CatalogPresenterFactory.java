/*
 * Dagger factory that produces a fresh CatalogPresenterImpl on every get(), reading the view and
 * the EcShopApi from their providers at call time.
 */
package app.classify.presenter;

import app.api.EcShopApi;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class CatalogPresenterFactory implements Factory<CatalogPresenterImpl> {
  public final Provider<CatalogView> viewProvider;

  public final Provider<EcShopApi> apiClientProvider;

  public CatalogPresenterFactory(Provider<CatalogView> viewProvider, Provider<EcShopApi> apiClientProvider) {
    this.viewProvider = viewProvider;
    this.apiClientProvider = apiClientProvider;
  }

  @Override
  public CatalogPresenterImpl get() {
    return newInstance(viewProvider, apiClientProvider);
  }

  public static CatalogPresenterFactory create(Provider<CatalogView> view,Provider<EcShopApi> apiClientProvider) {
    return new CatalogPresenterFactory(view,apiClientProvider);
  }

  public static CatalogPresenterImpl newInstance(Provider<CatalogView> view,Provider<EcShopApi> apiClientProvider) {
    // Both providers are queried here once per presenter, so each presenter gets the instances
    // they return at that moment.
    return new CatalogPresenterImpl(view.get(),apiClientProvider.get());
  }
}
