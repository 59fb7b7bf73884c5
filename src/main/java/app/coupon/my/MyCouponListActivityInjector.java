/*
 * Injects the presenter of MyCouponListActivity. Each time injectMembers runs, it pulls a
 * MyCouponPresenter from the provider and passes it to the static injectPresenter, which assigns
 * it to the activity's public presenter field.
 */
package app.coupon.my;

import com.telvitia.shop.module.coupon.my.MyCouponListActivity;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class MyCouponListActivityInjector implements MembersInjector<MyCouponListActivity> {
  private final Provider<MyCouponPresenter> presenterProvider;

  public MyCouponListActivityInjector(Provider<MyCouponPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(MyCouponListActivity myCouponListActivity) {
    injectPresenter(myCouponListActivity, presenterProvider.get());
  }

  public static void injectPresenter(MyCouponListActivity myCouponListActivity,
      MyCouponPresenter presenter) {
    myCouponListActivity.presenter = presenter;
  }
}
