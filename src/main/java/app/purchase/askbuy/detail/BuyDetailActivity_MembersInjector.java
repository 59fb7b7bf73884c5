/*
 * Writes the given presenter straight into the activity's presenter field; the class holds no
 * state and only exposes this static helper.
 */
package app.purchase.askbuy.detail;

import com.telvitia.manager.module.purchase.buy.detail.BuyDetailActivity;

import dagger.MembersInjector;

public abstract class BuyDetailActivity_MembersInjector implements MembersInjector<BuyDetailActivity> {
    public static void injectPresenter(BuyDetailActivity buyDetailActivity, BuyDetailPresenter buyDetailPresenter) {
        buyDetailActivity.presenter = buyDetailPresenter;
    }
}
