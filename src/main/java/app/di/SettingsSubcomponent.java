/*
 * Dagger subcomponent, marked ActivityScoped, that injects SettingsActivity; Dagger creates it
 * through the nested abstract AndroidInjector Builder.
 */
package app.di;

import com.telvitia.shop.module.settings.SettingsActivity;
import com.eldevik.framework.dagger.ActivityScoped;

import dagger.android.AndroidInjector;

@ActivityScoped
public interface SettingsSubcomponent extends AndroidInjector<SettingsActivity> {

    public abstract class Builder extends AndroidInjector.Builder<SettingsActivity> {

        public Builder() {
        }
    }

}
