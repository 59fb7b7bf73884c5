/*
 * Dagger subcomponent, marked ActivityScoped, that injects UserManagerActivity; Dagger creates it
 * through the nested abstract AndroidInjector Builder.
 */
package app.di;

import com.telvitia.manager.module.user.UserManagerActivity;
import com.eldevik.framework.dagger.ActivityScoped;

import dagger.android.AndroidInjector;

@ActivityScoped
public interface UserManagerSubcomponent extends AndroidInjector<UserManagerActivity> {

    public abstract class Builder extends AndroidInjector.Builder<UserManagerActivity> {

        public Builder() {
        }
    }

}
