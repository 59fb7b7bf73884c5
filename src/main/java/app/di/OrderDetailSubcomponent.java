/*
 * Dagger subcomponent, marked ActivityScoped, that injects OrderDetailActivity; Dagger creates it
 * through the nested abstract AndroidInjector Builder.
 */
package app.di;

import com.telvitia.shop.module.order.detail.OrderDetailActivity;
import com.eldevik.framework.dagger.ActivityScoped;

import dagger.android.AndroidInjector;

@ActivityScoped
public interface OrderDetailSubcomponent extends AndroidInjector<OrderDetailActivity> {

    public abstract class Builder extends AndroidInjector.Builder<OrderDetailActivity> {

        public Builder() {
        }
    }

}
