/*
 * Dagger subcomponent, marked ActivityScoped, that injects GoodsActivity; Dagger creates it
 * through the nested abstract AndroidInjector Builder.
 */
package app.di;

import com.telvitia.shop.module.goods.GoodsActivity;
import com.eldevik.framework.dagger.ActivityScoped;

import dagger.android.AndroidInjector;

@ActivityScoped
public interface GoodsSubcomponent extends AndroidInjector<GoodsActivity> {

    public abstract class Builder extends AndroidInjector.Builder<GoodsActivity> {

        public Builder() {
        }
    }

}
