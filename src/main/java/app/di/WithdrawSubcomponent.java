/*
 * Dagger subcomponent, marked ActivityScoped, that injects WithdrawActivity; Dagger creates it
 * through the nested abstract AndroidInjector Builder.
 */
package app.di;

import com.telvitia.shop.module.withdraw.WithdrawActivity;
import com.eldevik.framework.dagger.ActivityScoped;

import dagger.android.AndroidInjector;

@ActivityScoped
public interface WithdrawSubcomponent extends AndroidInjector<WithdrawActivity> {

    public abstract class Builder extends AndroidInjector.Builder<WithdrawActivity> {

        public Builder() {
        }
    }

}
