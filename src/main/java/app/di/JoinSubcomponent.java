/*
 * Dagger subcomponent, marked ActivityScoped, that injects JoinActivity; Dagger creates it through
 * the nested abstract AndroidInjector Builder.
 */
package app.di;

import com.telvitia.manager.module.join.JoinActivity;
import com.eldevik.framework.dagger.ActivityScoped;

import dagger.android.AndroidInjector;

@ActivityScoped
public interface JoinSubcomponent extends AndroidInjector<JoinActivity> {

    public abstract class Builder extends AndroidInjector.Builder<JoinActivity> {

        public Builder() {
        }
    }

}
