/*
 * Dagger subcomponent, marked ActivityScoped, that injects OrderListActivity; Dagger creates it
 * through the nested abstract AndroidInjector Builder.
 */
package app.di;

import com.telvitia.shop.module.order.OrderListActivity;
import com.eldevik.framework.dagger.ActivityScoped;

import dagger.android.AndroidInjector;

@ActivityScoped
public interface OrderListSubcomponent extends AndroidInjector<OrderListActivity> {

    public abstract class Builder extends AndroidInjector.Builder<OrderListActivity> {

        public Builder() {
        }
    }

}
