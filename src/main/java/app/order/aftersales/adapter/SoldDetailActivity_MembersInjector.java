/*
 * Sets the after-sales detail presenter on a SoldDetailActivity by writing its presenter field
 * directly.
 */
package app.order.aftersales.adapter;

import com.telvitia.manager.module.sold.detail.SoldDetailActivity;

import dagger.MembersInjector;

public abstract class SoldDetailActivity_MembersInjector implements
    MembersInjector<SoldDetailActivity> {
  public static void injectPresenter(SoldDetailActivity instance,
      AfterSalesDetailPresenter presenter) {
    instance.presenter = presenter;
  }
}
