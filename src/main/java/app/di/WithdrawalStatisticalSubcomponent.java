/*
 * Dagger subcomponent, marked ActivityScoped, that injects WithdrawalStatisticalActivity; Dagger
 * creates it through the nested abstract AndroidInjector Builder.
 */
package app.di;

import com.telvitia.manager.module.finance.withdrawal.WithdrawalStatisticalActivity;
import com.eldevik.framework.dagger.ActivityScoped;

import dagger.android.AndroidInjector;

@ActivityScoped
public interface WithdrawalStatisticalSubcomponent extends AndroidInjector<WithdrawalStatisticalActivity> {

    public abstract class Builder extends AndroidInjector.Builder<WithdrawalStatisticalActivity> {

        public Builder() {
        }
    }

}
