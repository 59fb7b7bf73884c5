package app.purchase.sales;

import com.telvitia.manager.module.purchase.sales.SalesDetailsActivity;

import e.a_2;

public final class SalesDetailsActivityInjector implements a_2<SalesDetailsActivity> {

    /**
     * Writes the presenter field directly, so that field must stay public on SalesDetailsActivity.
     */
    public static void injectPresenter(SalesDetailsActivity instance, SalesPresenter presenter) {
        instance.presenter = presenter;
    }
}
