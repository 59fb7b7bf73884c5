/*
 * Dagger subcomponent, marked ActivityScoped, that injects FinanceManagerActivity; Dagger creates
 * it through the nested abstract AndroidInjector Builder.
 */
package app.di;

import com.telvitia.manager.module.finance.FinanceManagerActivity;
import com.eldevik.framework.dagger.ActivityScoped;

import dagger.android.AndroidInjector;

@ActivityScoped
public interface FinanceManagerSubcomponent extends AndroidInjector<FinanceManagerActivity> {

    public abstract class Builder extends AndroidInjector.Builder<FinanceManagerActivity> {

        public Builder() {
        }
    }

}
