/*
 * Dagger subcomponent, marked ActivityScoped, that injects VideoActivity; Dagger creates it
 * through the nested abstract AndroidInjector Builder.
 */
package app.di;

import com.telvitia.shop.module.video.VideoActivity;
import com.eldevik.framework.dagger.ActivityScoped;

import dagger.android.AndroidInjector;

@ActivityScoped
public interface VideoSubcomponent extends AndroidInjector<VideoActivity> {

    public abstract class Builder extends AndroidInjector.Builder<VideoActivity> {

        public Builder() {
        }
    }

}
