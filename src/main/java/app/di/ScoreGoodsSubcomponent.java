/*
 * Dagger subcomponent, marked ActivityScoped, that injects ScoreGoodsActivity; Dagger creates it
 * through the nested abstract AndroidInjector Builder.
 */
package app.di;

import com.telvitia.shop.module.score.goods.ScoreGoodsActivity;
import com.eldevik.framework.dagger.ActivityScoped;

import dagger.android.AndroidInjector;

@ActivityScoped
public interface ScoreGoodsSubcomponent extends AndroidInjector<ScoreGoodsActivity> {

    public abstract class Builder extends AndroidInjector.Builder<ScoreGoodsActivity> {

        public Builder() {
        }
    }

}
