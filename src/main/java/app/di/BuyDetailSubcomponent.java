/*
 * Dagger subcomponent, marked ActivityScoped, that injects BuyDetailActivity; Dagger creates it
 * through the nested abstract AndroidInjector Builder.
 */
package app.di;

import com.telvitia.manager.module.purchase.buy.detail.BuyDetailActivity;
import com.eldevik.framework.dagger.ActivityScoped;

import dagger.android.AndroidInjector;

@ActivityScoped
public interface BuyDetailSubcomponent extends AndroidInjector<BuyDetailActivity> {

    public abstract class Builder extends AndroidInjector.Builder<BuyDetailActivity> {

        public Builder() {
        }
    }

}
