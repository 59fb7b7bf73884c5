/*
 * Dagger subcomponent, marked ActivityScoped, that injects SalesActivity; Dagger creates it
 * through the nested abstract AndroidInjector Builder.
 */
package app.di;

import com.telvitia.manager.module.finance.sales.SalesActivity;
import com.eldevik.framework.dagger.ActivityScoped;

import dagger.android.AndroidInjector;

@ActivityScoped
public interface SalesSubcomponent extends AndroidInjector<SalesActivity> {

    public abstract class Builder extends AndroidInjector.Builder<SalesActivity> {

        public Builder() {
        }
    }

}
