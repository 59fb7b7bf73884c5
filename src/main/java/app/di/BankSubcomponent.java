/*
 * Dagger subcomponent, marked ActivityScoped, that injects BankActivity; Dagger creates it through
 * the nested abstract AndroidInjector Builder.
 */
package app.di;

import com.telvitia.shop.module.withdraw.bank.BankActivity;
import com.eldevik.framework.dagger.ActivityScoped;

import dagger.android.AndroidInjector;

@ActivityScoped
public interface BankSubcomponent extends AndroidInjector<BankActivity> {

    public abstract class Builder extends AndroidInjector.Builder<BankActivity> {

        public Builder() {
        }
    }

}
