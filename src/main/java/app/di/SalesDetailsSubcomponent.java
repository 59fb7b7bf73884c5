/*
 * Dagger subcomponent, marked ActivityScoped, that injects SalesDetailsActivity; Dagger creates it
 * through the nested abstract AndroidInjector Builder.
 */
package app.di;

import com.telvitia.manager.module.purchase.sales.SalesDetailsActivity;
import com.eldevik.framework.dagger.ActivityScoped;

import dagger.android.AndroidInjector;

@ActivityScoped
public interface SalesDetailsSubcomponent extends AndroidInjector<SalesDetailsActivity> {

    public abstract class Builder extends AndroidInjector.Builder<SalesDetailsActivity> {

        public Builder() {
        }
    }

}
