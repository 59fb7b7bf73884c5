/*
 * Builds CustomerPresenterImpl objects for injection. get() calls newInstance with its stored
 * providers, and newInstance draws a view and an API client from them to construct a new
 * presenter, so each get() yields a separate instance. create() just stores both providers in a
 * new factory.
 */
package app.customer;

import app.api.EcShopApi;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class CustomerPresenterImpl_Factory implements Factory<CustomerPresenterImpl> {
  public final Provider<CustomerView> viewProvider;
  public final Provider<EcShopApi> apiClientProvider;

  public CustomerPresenterImpl_Factory(Provider<CustomerView> viewProvider
      , Provider<EcShopApi> apiClientProvider) {
    this.viewProvider = viewProvider;
    this.apiClientProvider = apiClientProvider;
  }

  @Override
  public CustomerPresenterImpl get() {
    return newInstance(viewProvider, apiClientProvider);
  }

  public static CustomerPresenterImpl_Factory create(Provider<CustomerView> viewProvider,
      Provider<EcShopApi> apiClientProvider) {
    return new CustomerPresenterImpl_Factory(viewProvider, apiClientProvider);
  }

  public static CustomerPresenterImpl newInstance(Provider<CustomerView> viewProvider,
      Provider<EcShopApi> apiClientProvider) {
    return new CustomerPresenterImpl(viewProvider.get(), apiClientProvider.get());
  }
}
