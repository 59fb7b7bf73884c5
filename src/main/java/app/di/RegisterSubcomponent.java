/*
 * Dagger subcomponent, marked ActivityScoped, that injects RegisterActivity; Dagger creates it
 * through the nested abstract AndroidInjector Builder.
 */
package app.di;

import com.telvitia.shop.module.register.RegisterActivity;
import com.eldevik.framework.dagger.ActivityScoped;

import dagger.android.AndroidInjector;

@ActivityScoped
public interface RegisterSubcomponent extends AndroidInjector<RegisterActivity> {

    public abstract class Builder extends AndroidInjector.Builder<RegisterActivity> {

        public Builder() {
        }
    }

}
