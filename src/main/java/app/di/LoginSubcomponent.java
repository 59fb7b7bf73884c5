/*
 * Dagger subcomponent, marked ActivityScoped, that injects LoginActivity; Dagger creates it
 * through the nested abstract AndroidInjector Builder.
 */
package app.di;

import com.telvitia.shop.module.login.LoginActivity;
import com.eldevik.framework.dagger.ActivityScoped;

import dagger.android.AndroidInjector;

@ActivityScoped
public interface LoginSubcomponent extends AndroidInjector<LoginActivity> {

    public abstract class Builder extends AndroidInjector.Builder<LoginActivity> {

        public Builder() {
        }
    }

}
