/*
 * Dagger subcomponent, marked ActivityScoped, that injects VerifiedActivity; Dagger creates it
 * through the nested abstract AndroidInjector Builder.
 */
package app.di;

import com.telvitia.manager.module.verified.VerifiedActivity;
import com.eldevik.framework.dagger.ActivityScoped;

import dagger.android.AndroidInjector;

@ActivityScoped
public interface VerifiedSubcomponent extends AndroidInjector<VerifiedActivity> {

    public abstract class Builder extends AndroidInjector.Builder<VerifiedActivity> {

        public Builder() {
        }
    }

}
