/*
 * Holds a static helper that sets the discount detail activity's presenter field directly to the
 * given presenter.
 */
package discount.activity.goods;

import com.telvitia.manager.module.mall.discount.detail.DiscountDetailActivity;

import dagger.MembersInjector;

public abstract class DiscountDetailActivityInjector implements MembersInjector<DiscountDetailActivity> {
  public static void injectPresenter(DiscountDetailActivity instance,
      DiscountDetailPresenter presenter) {
    instance.presenter = presenter;
  }
}
