/*
 * Creates MyCouponPresenterImpl instances for injection. get() delegates to newInstance, which
 * reads one view and one API client from the providers and passes them to the constructor, so
 * every get() call builds a new presenter. create() only wraps the two providers in a factory.
 */
package app.coupon.my;

import app.api.EcShopApi;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class MyCouponPresenterImpl_Factory implements Factory<MyCouponPresenterImpl> {
  public final Provider<MyCouponView> viewProvider;
  public final Provider<EcShopApi> apiClientProvider;

  public MyCouponPresenterImpl_Factory(Provider<MyCouponView> viewProvider
      , Provider<EcShopApi> apiClientProvider) {
    this.viewProvider = viewProvider;
    this.apiClientProvider = apiClientProvider;
  }

  @Override
  public MyCouponPresenterImpl get() {
    return newInstance(viewProvider, apiClientProvider);
  }

  public static MyCouponPresenterImpl_Factory create(Provider<MyCouponView> viewProvider, Provider<EcShopApi> apiClientProvider) {
    return new MyCouponPresenterImpl_Factory(viewProvider, apiClientProvider);
  }

  public static MyCouponPresenterImpl newInstance(Provider<MyCouponView> viewProvider
      , Provider<EcShopApi> apiClientProvider) {
    return new MyCouponPresenterImpl(viewProvider.get(), apiClientProvider.get());
  }
}
