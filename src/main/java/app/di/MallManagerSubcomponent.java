/*
 * Dagger subcomponent, marked ActivityScoped, that injects MallManagerActivity; Dagger creates it
 * through the nested abstract AndroidInjector Builder.
 */
package app.di;

import com.telvitia.manager.module.mall.MallManagerActivity;
import com.eldevik.framework.dagger.ActivityScoped;

import dagger.android.AndroidInjector;

@ActivityScoped
public interface MallManagerSubcomponent extends AndroidInjector<MallManagerActivity> {

    public abstract class Builder extends AndroidInjector.Builder<MallManagerActivity> {

        public Builder() {
        }
    }

}
