/*
 * Dagger subcomponent, marked ActivityScoped, that injects ScoreSubmitActivity; Dagger creates it
 * through the nested abstract AndroidInjector Builder.
 */
package app.di;

import com.telvitia.shop.module.score.submit.ScoreSubmitActivity;
import com.eldevik.framework.dagger.ActivityScoped;

import dagger.android.AndroidInjector;

@ActivityScoped
public interface ScoreSubmitSubcomponent extends AndroidInjector<ScoreSubmitActivity> {

    public abstract class Builder extends AndroidInjector.Builder<ScoreSubmitActivity> {

        public Builder() {
        }
    }

}
