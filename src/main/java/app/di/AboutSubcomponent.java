/*
 * Dagger subcomponent, marked ActivityScoped, that injects AboutActivity; Dagger creates it
 * through the nested abstract AndroidInjector Builder.
 */
package app.di;

import com.telvitia.shop.module.about.AboutActivity;
import com.eldevik.framework.dagger.ActivityScoped;

import dagger.android.AndroidInjector;

@ActivityScoped
public interface AboutSubcomponent extends AndroidInjector<AboutActivity> {

    public abstract class Builder extends AndroidInjector.Builder<AboutActivity> {

        public Builder() {
        }
    }

}
