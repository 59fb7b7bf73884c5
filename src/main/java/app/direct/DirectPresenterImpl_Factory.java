/*
 * Supplies DirectPresenterImpl instances. get() forwards the stored providers to newInstance,
 * which pulls one view and one API client and constructs a new presenter. Each instance therefore
 * gets its own Page with a page size of 15. create() only wraps both providers.
 */
package app.direct;

import app.api.EcShopApi;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class DirectPresenterImpl_Factory implements Factory<DirectPresenterImpl> {
  public final Provider<DirectView> viewProvider;
  public final Provider<EcShopApi> apiClientProvider;

  public DirectPresenterImpl_Factory(Provider<DirectView> viewProvider
      , Provider<EcShopApi> apiClientProvider) {
    this.viewProvider = viewProvider;
    this.apiClientProvider = apiClientProvider;
  }

  @Override
  public DirectPresenterImpl get() {
    return newInstance(viewProvider, apiClientProvider);
  }

  public static DirectPresenterImpl_Factory create(Provider<DirectView> viewProvider,
      Provider<EcShopApi> apiClientProvider) {
    return new DirectPresenterImpl_Factory(viewProvider, apiClientProvider);
  }

  public static DirectPresenterImpl newInstance(Provider<DirectView> viewProvider,
      Provider<EcShopApi> apiClientProvider) {
    return new DirectPresenterImpl(viewProvider.get(), apiClientProvider.get());
  }
}
