/*
 * Creates AddressPresenterImpl instances for Dagger. get() pulls an AddressView and an EcShopApi
 * from the two providers and passes them to newInstance. The static create wraps a provider pair
 * in a factory, and newInstance builds a presenter from ready objects.
 */
package app.address;

import app.api.EcShopApi;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
  "unchecked",
  "rawtypes",
  "KotlinInternal",
  "KotlinInternalInJava"
})
public final class AddressPresenterImpl_Factory implements Factory<AddressPresenterImpl> {
  private final Provider<AddressView> viewProvider;

  private final Provider<EcShopApi> apiClientProvider;

  public AddressPresenterImpl_Factory(Provider<AddressView> viewProvider,
      Provider<EcShopApi> apiClientProvider) {
    this.viewProvider = viewProvider;
    this.apiClientProvider = apiClientProvider;
  }

  @Override
  public AddressPresenterImpl get() {
    // Nothing is cached, so each get() constructs a new presenter, and each one reads member info
    // from the session again in its constructor.
    return newInstance(viewProvider.get(), apiClientProvider.get());
  }

  public static AddressPresenterImpl_Factory create(Provider<AddressView> viewProvider,
      Provider<EcShopApi> apiClientProvider) {
    return new AddressPresenterImpl_Factory(viewProvider, apiClientProvider);
  }

  public static AddressPresenterImpl newInstance(AddressView view, EcShopApi apiClient) {
    return new AddressPresenterImpl(view, apiClient);
  }
}
