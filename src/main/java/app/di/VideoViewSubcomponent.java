/*
 * Dagger subcomponent, marked ActivityScoped, that injects VideoViewActivity; Dagger creates it
 * through the nested abstract AndroidInjector Builder.
 */
package app.di;

import com.telvitia.shop.module.preview.VideoViewActivity;
import com.eldevik.framework.dagger.ActivityScoped;

import dagger.android.AndroidInjector;

@ActivityScoped
public interface VideoViewSubcomponent extends AndroidInjector<VideoViewActivity> {

    public abstract class Builder extends AndroidInjector.Builder<VideoViewActivity> {

        public Builder() {
        }
    }

}
