/*
 * Dagger subcomponent, marked ActivityScoped, that injects PromotionActivity; Dagger creates it
 * through the nested abstract AndroidInjector Builder.
 */
package app.di;

import com.telvitia.manager.module.purchase.order.promotion.PromotionActivity;
import com.eldevik.framework.dagger.ActivityScoped;

import dagger.android.AndroidInjector;

@ActivityScoped
public interface PromotionSubcomponent extends AndroidInjector<PromotionActivity> {

    public abstract class Builder extends AndroidInjector.Builder<PromotionActivity> {

        public Builder() {
        }
    }

}
