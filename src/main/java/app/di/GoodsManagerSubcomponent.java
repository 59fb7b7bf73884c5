/*
 * Dagger subcomponent, marked ActivityScoped, that injects GoodsManagerActivity; Dagger creates it
 * through the nested abstract AndroidInjector Builder.
 */
package app.di;

import com.telvitia.manager.module.goods.GoodsManagerActivity;
import com.eldevik.framework.dagger.ActivityScoped;

import dagger.android.AndroidInjector;

@ActivityScoped
public interface GoodsManagerSubcomponent extends AndroidInjector<GoodsManagerActivity> {

    public abstract class Builder extends AndroidInjector.Builder<GoodsManagerActivity> {

        public Builder() {
        }
    }

}
