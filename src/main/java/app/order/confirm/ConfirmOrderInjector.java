/*
 * Dagger members injector that writes a ConfirmOrderPresenter into a ConfirmOrderActivity's
 * presenter field; it touches no other state.
 */
package app.order.confirm;

import com.telvitia.shop.module.order.confirm.ConfirmOrderActivity;

import dagger.MembersInjector;

public abstract class ConfirmOrderInjector implements MembersInjector<ConfirmOrderActivity> {
    public static void injectPresenter(ConfirmOrderActivity confirmOrderActivity, ConfirmOrderPresenter confirmOrderPresenter) {
        confirmOrderActivity.presenter = confirmOrderPresenter;
    }
}
