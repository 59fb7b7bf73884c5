/*
 * Dagger subcomponent, marked ActivityScoped, that injects UserActivity; Dagger creates it through
 * the nested abstract AndroidInjector Builder.
 */
package app.di;

import com.telvitia.shop.module.settings.user.UserActivity;
import com.eldevik.framework.dagger.ActivityScoped;

import dagger.android.AndroidInjector;

@ActivityScoped
public interface UserSubcomponent extends AndroidInjector<UserActivity> {

    public abstract class Builder extends AndroidInjector.Builder<UserActivity> {

        public Builder() {
        }
    }

}
