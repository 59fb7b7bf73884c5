/*
 * Dagger subcomponent, marked ActivityScoped, that injects OrderCancelActivity; Dagger creates it
 * through the nested abstract AndroidInjector Builder.
 */
package app.di;

import com.telvitia.manager.module.physical.OrderCancelActivity;
import com.eldevik.framework.dagger.ActivityScoped;

import dagger.android.AndroidInjector;

@ActivityScoped
public interface OrderCancelSubcomponent extends AndroidInjector<OrderCancelActivity> {

    public abstract class Builder extends AndroidInjector.Builder<OrderCancelActivity> {

        public Builder() {
        }
    }

}
