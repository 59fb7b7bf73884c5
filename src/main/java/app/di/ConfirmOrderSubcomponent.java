/*
 * Dagger subcomponent, marked ActivityScoped, that injects ConfirmOrderActivity; Dagger creates it
 * through the nested abstract AndroidInjector Builder.
 */
package app.di;

import com.telvitia.shop.module.order.confirm.ConfirmOrderActivity;
import com.eldevik.framework.dagger.ActivityScoped;

import dagger.android.AndroidInjector;

@ActivityScoped
public interface ConfirmOrderSubcomponent extends AndroidInjector<ConfirmOrderActivity> {

    public abstract class Builder extends AndroidInjector.Builder<ConfirmOrderActivity> {

        public Builder() {
        }
    }

}
