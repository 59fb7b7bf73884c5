/*
 * Dagger subcomponent, marked ActivityScoped, that injects BuyPayActivity; Dagger creates it
 * through the nested abstract AndroidInjector Builder.
 */
package app.di;

import com.telvitia.manager.module.purchase.buy.pay.BuyPayActivity;
import com.eldevik.framework.dagger.ActivityScoped;

import dagger.android.AndroidInjector;

@ActivityScoped
public interface BuyPaySubcomponent extends AndroidInjector<BuyPayActivity> {

    public abstract class Builder extends AndroidInjector.Builder<BuyPayActivity> {

        public Builder() {
        }
    }

}
