/*
 * Dagger subcomponent, marked ActivityScoped, that injects ScoreActivity; Dagger creates it
 * through the nested abstract AndroidInjector Builder.
 */
package app.di;

import com.telvitia.shop.module.score.ScoreActivity;
import com.eldevik.framework.dagger.ActivityScoped;

import dagger.android.AndroidInjector;

@ActivityScoped
public interface ScoreSubcomponent extends AndroidInjector<ScoreActivity> {

    public abstract class Builder extends AndroidInjector.Builder<ScoreActivity> {

        public Builder() {
        }
    }

}
