/*
 * Static helper that writes the given DiscountPresenter into the activity's presenter field, so
 * that field must be reachable from this package.
 */
package app.mall.discount;

import com.telvitia.manager.module.mall.discount.DiscountActivity;

import dagger.MembersInjector;

public abstract class DiscountActivityMembersInjector implements MembersInjector<DiscountActivity> {
  public static void injectPresenter(DiscountActivity instance, DiscountPresenter presenter) {
    instance.presenter = presenter;
  }
}
