/*
 * Dagger member-injection helper whose static method assigns the presenter field of
 * SalesDetailsActivity.
 */
package app.purchase.sales;

import com.telvitia.manager.module.purchase.sales.SalesDetailsActivity;

import dagger.MembersInjector;

public abstract class SalesDetailsActivityInjector implements MembersInjector<SalesDetailsActivity> {

    public static void injectPresenter(SalesDetailsActivity instance, SalesPresenter presenter) {
        instance.presenter = presenter;
    }
}
