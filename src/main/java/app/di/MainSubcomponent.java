/*
 * Dagger subcomponent, marked ActivityScoped, that injects MainActivity; Dagger creates it through
 * the nested abstract AndroidInjector Builder.
 */
package app.di;

import com.telvitia.shop.module.main.MainActivity;
import com.eldevik.framework.dagger.ActivityScoped;

import dagger.android.AndroidInjector;

@ActivityScoped
public interface MainSubcomponent extends AndroidInjector<MainActivity> {

    public abstract class Builder extends AndroidInjector.Builder<MainActivity> {

        public Builder() {
        }
    }

}
