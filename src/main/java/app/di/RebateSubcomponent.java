/*
 * Dagger subcomponent, marked ActivityScoped, that injects RebateActivity; Dagger creates it
 * through the nested abstract AndroidInjector Builder.
 */
package app.di;

import com.telvitia.manager.module.finance.rebate.RebateActivity;
import com.eldevik.framework.dagger.ActivityScoped;

import dagger.android.AndroidInjector;

@ActivityScoped
public interface RebateSubcomponent extends AndroidInjector<RebateActivity> {

    public abstract class Builder extends AndroidInjector.Builder<RebateActivity> {

        public Builder() {
        }
    }

}
