/*
 * Dagger subcomponent, marked ActivityScoped, that injects BuyGoodsActivity; Dagger creates it
 * through the nested abstract AndroidInjector Builder.
 */
package app.di;

import com.telvitia.manager.module.purchase.order.BuyGoodsActivity;
import com.eldevik.framework.dagger.ActivityScoped;

import dagger.android.AndroidInjector;

@ActivityScoped
public interface BuyGoodsSubcomponent extends AndroidInjector<BuyGoodsActivity> {

    public abstract class Builder extends AndroidInjector.Builder<BuyGoodsActivity> {

        public Builder() {
        }
    }

}
