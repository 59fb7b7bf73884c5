/*
 * Dagger subcomponent, marked ActivityScoped, that injects ScoreDetailActivity; Dagger creates it
 * through the nested abstract AndroidInjector Builder.
 */
package app.di;

import com.telvitia.shop.module.score.detail.ScoreDetailActivity;
import com.eldevik.framework.dagger.ActivityScoped;

import dagger.android.AndroidInjector;

@ActivityScoped
public interface ScoreDetailSubcomponent extends AndroidInjector<ScoreDetailActivity> {

    public abstract class Builder extends AndroidInjector.Builder<ScoreDetailActivity> {

        public Builder() {
        }
    }

}
