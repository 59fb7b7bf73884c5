/*
 * Sets an OrderCancelActivity's presenter field to the given OrderPresenter, as a static helper
 * for injecting that activity.
 */
package app.order.cancel;

import com.telvitia.manager.module.physical.OrderCancelActivity;

import dagger.MembersInjector;

public abstract class OrderCancelActivityMembersInjector implements MembersInjector<OrderCancelActivity> {
    public static void injectPresenter(OrderCancelActivity orderCancelActivity, OrderPresenter orderPresenter) {
        orderCancelActivity.presenter = orderPresenter;
    }
}
