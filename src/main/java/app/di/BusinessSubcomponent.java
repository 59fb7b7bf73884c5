/*
 * Dagger subcomponent, marked ActivityScoped, that injects BusinessActivity; Dagger creates it
 * through the nested abstract AndroidInjector Builder.
 */
package app.di;

import com.telvitia.manager.module.main.BusinessActivity;
import com.eldevik.framework.dagger.ActivityScoped;

import dagger.android.AndroidInjector;

@ActivityScoped
public interface BusinessSubcomponent extends AndroidInjector<BusinessActivity> {

    public abstract class Builder extends AndroidInjector.Builder<BusinessActivity> {

        public Builder() {
        }
    }

}
