/*
 * Dagger factory typed to ShopInfoPresenter that builds one from a CustomerView provider and an
 * EcShopApi provider, so the CustomerView binding is what the ShopInfoPresenter receives. get
 * delegates to the static provideInstance, which asks both providers on every call and builds a
 * new presenter each time. create only stores the two providers in a new factory.
 */
package app.manager.customer;

import app.api.EcShopApi;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class CustomerPresenterFactory implements Factory<ShopInfoPresenter> {
  public final Provider<CustomerView> viewProvider;

  public final Provider<EcShopApi> apiClientProvider;

  public CustomerPresenterFactory(Provider<CustomerView> viewProvider,
      Provider<EcShopApi> apiClientProvider) {
    this.viewProvider = viewProvider;
    this.apiClientProvider = apiClientProvider;
  }

  @Override
  public ShopInfoPresenter get() {
    return provideInstance(viewProvider, apiClientProvider);
  }

  public static ShopInfoPresenter provideInstance(Provider<CustomerView> viewProvider,
      Provider<EcShopApi> apiClientProvider) {
    return new ShopInfoPresenter(viewProvider.get(), apiClientProvider.get());
  }

  public static CustomerPresenterFactory create(Provider<CustomerView> viewProvider,
      Provider<EcShopApi> apiClientProvider) {
    return new CustomerPresenterFactory(viewProvider, apiClientProvider);
  }
}
