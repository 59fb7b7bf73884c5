/*
 * Dagger factory that builds a CouponPresenterImpl from a CouponView provider and an EcShopApi
 * provider. get delegates to the static provideInstance, which asks both providers on every call,
 * so every get builds a new presenter. create only wraps the two providers in a new factory.
 */
package app.manager.coupon;

import app.api.EcShopApi;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class CouponPresenterFactory implements Factory<CouponPresenterImpl> {
  public final Provider<CouponView> viewProvider;

  public final Provider<EcShopApi> apiClientProvider;

  public CouponPresenterFactory(Provider<CouponView> viewProvider,
      Provider<EcShopApi> apiClientProvider) {
    this.viewProvider = viewProvider;
    this.apiClientProvider = apiClientProvider;
  }

  @Override
  public CouponPresenterImpl get() {
    return provideInstance(viewProvider, apiClientProvider);
  }

  public static CouponPresenterImpl provideInstance(Provider<CouponView> viewProvider,
      Provider<EcShopApi> apiClientProvider) {
    return new CouponPresenterImpl(viewProvider.get(), apiClientProvider.get());
  }

  public static CouponPresenterFactory create(Provider<CouponView> viewProvider,
      Provider<EcShopApi> apiClientProvider) {
    return new CouponPresenterFactory(viewProvider, apiClientProvider);
  }
}
