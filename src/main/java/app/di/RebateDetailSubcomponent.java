/*
 * Dagger subcomponent, marked ActivityScoped, that injects RebateDetailActivity; Dagger creates it
 * through the nested abstract AndroidInjector Builder.
 */
package app.di;

import com.telvitia.manager.module.finance.order.detail.RebateDetailActivity;
import com.eldevik.framework.dagger.ActivityScoped;

import dagger.android.AndroidInjector;

@ActivityScoped
public interface RebateDetailSubcomponent extends AndroidInjector<RebateDetailActivity> {

    public abstract class Builder extends AndroidInjector.Builder<RebateDetailActivity> {

        public Builder() {
        }
    }

}
