package address.area;

import app.api.EcShopApi;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies AddressAreaPresenterImpl instances. Each get() builds a new presenter; none is cached
 * between calls.
 */
public final class MemberPresenterFactory implements Factory<AddressAreaPresenterImpl> {

  public final Provider<AddressAreaView> viewProvider;

  public final Provider<EcShopApi> apiClientProvider;

  public MemberPresenterFactory(Provider<AddressAreaView> viewProvider, Provider<EcShopApi> apiClientProvider) {

    this.viewProvider = viewProvider;
    this.apiClientProvider = apiClientProvider;
  }

  @Override
  public AddressAreaPresenterImpl get() {
    return newInstance(viewProvider, apiClientProvider);
  }

  public static MemberPresenterFactory create(Provider<AddressAreaView> viewProvider, Provider<EcShopApi> apiClientProvider) {
    return new MemberPresenterFactory(viewProvider, apiClientProvider);
  }

  /**
   * Both providers are resolved on every call, so each presenter gets the view and API client they
   * return at that moment.
   */
  public static AddressAreaPresenterImpl newInstance(Provider<AddressAreaView> viewProvider, Provider<EcShopApi> apiClientProvider)
  {
    return new AddressAreaPresenterImpl(viewProvider.get(), apiClientProvider.get());
  }
}
