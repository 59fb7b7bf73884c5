/*
 * Dagger subcomponent, marked ActivityScoped, that injects GoodsDetailManagerActivity; Dagger
 * creates it through the nested abstract AndroidInjector Builder.
 */
package app.di;

import com.telvitia.manager.module.goods.detail.GoodsDetailManagerActivity;
import com.eldevik.framework.dagger.ActivityScoped;

import dagger.android.AndroidInjector;

@ActivityScoped
public interface GoodsDetailManagerSubcomponent extends AndroidInjector<GoodsDetailManagerActivity> {

    public abstract class Builder extends AndroidInjector.Builder<GoodsDetailManagerActivity> {

        public Builder() {
        }
    }

}
