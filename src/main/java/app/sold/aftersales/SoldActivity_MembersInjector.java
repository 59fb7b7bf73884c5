/*
 * Sets the after-sales list presenter on a SoldActivity by writing its presenter field directly.
 */
package app.sold.aftersales;

import com.telvitia.manager.module.sold.SoldActivity;

import dagger.MembersInjector;

public abstract class SoldActivity_MembersInjector implements MembersInjector<SoldActivity> {
  public static void injectPresenter(SoldActivity instance, AfterSalesListPresenter presenter) {
    instance.presenter = presenter;
  }
}
