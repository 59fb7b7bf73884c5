/*
 * Dagger members injector that sets an OrderPresenter into an OrderListFragment's presenter field;
 * nothing else is injected here.
 */
package app.order;

import com.telvitia.shop.module.order.OrderListFragment;

import dagger.MembersInjector;

public abstract class OrderListInjector implements MembersInjector<OrderListFragment> {
    public static void injectPresenter(OrderListFragment orderListFragment, OrderPresenter orderPresenter) {
        orderListFragment.presenter = orderPresenter;
    }
}
