/*
 * Dagger subcomponent, marked ActivityScoped, that injects BuyActivity; Dagger creates it through
 * the nested abstract AndroidInjector Builder.
 */
package app.di;

import com.telvitia.manager.module.purchase.buy.BuyActivity;
import com.eldevik.framework.dagger.ActivityScoped;

import dagger.android.AndroidInjector;

@ActivityScoped
public interface BuySubcomponent extends AndroidInjector<BuyActivity> {

    public abstract class Builder extends AndroidInjector.Builder<BuyActivity> {

        public Builder() {
        }
    }

}
