/*
 * Dagger subcomponent, marked ActivityScoped, that injects PurchaseGoodsActivity; Dagger creates
 * it through the nested abstract AndroidInjector Builder.
 */
package app.di;

import com.telvitia.manager.module.purchase.goods.PurchaseGoodsActivity;
import com.eldevik.framework.dagger.ActivityScoped;

import dagger.android.AndroidInjector;

@ActivityScoped
public interface PurchaseGoodsSubcomponent extends AndroidInjector<PurchaseGoodsActivity> {

    public abstract class Builder extends AndroidInjector.Builder<PurchaseGoodsActivity> {

        public Builder() {
        }
    }

}
