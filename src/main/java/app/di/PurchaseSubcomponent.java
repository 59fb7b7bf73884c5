/*
 * Dagger subcomponent, marked ActivityScoped, that injects PurchaseActivity; Dagger creates it
 * through the nested abstract AndroidInjector Builder.
 */
package app.di;

import com.telvitia.manager.module.purchase.PurchaseActivity;
import com.eldevik.framework.dagger.ActivityScoped;

import dagger.android.AndroidInjector;

@ActivityScoped
public interface PurchaseSubcomponent extends AndroidInjector<PurchaseActivity> {

    public abstract class Builder extends AndroidInjector.Builder<PurchaseActivity> {

        public Builder() {
        }
    }

}
