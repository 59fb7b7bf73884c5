/*
 * Dagger subcomponent, marked ActivityScoped, that injects BalanceActivity; Dagger creates it
 * through the nested abstract AndroidInjector Builder.
 */
package app.di;

import com.telvitia.shop.module.withdraw.balance.BalanceActivity;
import com.eldevik.framework.dagger.ActivityScoped;

import dagger.android.AndroidInjector;

@ActivityScoped
public interface BalanceSubcomponent extends AndroidInjector<BalanceActivity> {

    public abstract class Builder extends AndroidInjector.Builder<BalanceActivity> {

        public Builder() {
        }
    }

}
