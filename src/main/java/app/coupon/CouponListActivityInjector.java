/*
 * Supplies a CouponListActivity with its presenter. Each injectMembers call asks the provider for
 * a RedPackagePresenter and hands it to injectPresenter, which writes it straight into the
 * activity's public presenter field.
 */
package app.coupon;

import com.telvitia.shop.module.coupon.CouponListActivity;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class CouponListActivityInjector implements MembersInjector<CouponListActivity> {
  private final Provider<RedPackagePresenter> presenterProvider;

  public CouponListActivityInjector(Provider<RedPackagePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(CouponListActivity couponListActivity) {
    injectPresenter(couponListActivity, presenterProvider.get());
  }

  public static void injectPresenter(CouponListActivity couponListActivity,
      RedPackagePresenter presenter) {
    couponListActivity.presenter = presenter;
  }
}
