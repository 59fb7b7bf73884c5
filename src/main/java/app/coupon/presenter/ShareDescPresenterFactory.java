/*
 * Dagger factory that builds a CouponPresenter from a ShareDescView and an EcShopApi client. The
 * two providers are held until get runs.
 */
package app.coupon.presenter;

import app.api.EcShopApi;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ShareDescPresenterFactory implements Factory<CouponPresenter> {
  public final Provider<ShareDescView> viewProvider;

  public final Provider<EcShopApi> apiClientProvider;

  public ShareDescPresenterFactory(
      Provider<ShareDescView> viewProvider, Provider<EcShopApi> apiClientProvider) {
    this.viewProvider = viewProvider;
    this.apiClientProvider = apiClientProvider;
  }

  @Override
  public CouponPresenter get() {
    return provideInstance(viewProvider, apiClientProvider);
  }

  /**
   * create only wraps the providers; nothing is built until get is called.
   */
  public static ShareDescPresenterFactory create(
      Provider<ShareDescView> viewProvider, Provider<EcShopApi> apiClientProvider) {
    return new ShareDescPresenterFactory(viewProvider, apiClientProvider);
  }

  public static CouponPresenter provideInstance(
      Provider<ShareDescView> viewProvider, Provider<EcShopApi> apiClientProvider) {
    // Each call takes one value from each provider and constructs a new CouponPresenter, so every
    // get returns a fresh presenter.
    return new CouponPresenter(viewProvider.get(), apiClientProvider.get());
  }
}
