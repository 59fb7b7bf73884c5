/*
 * Dagger subcomponent, marked ActivityScoped, that injects ForgetActivity; Dagger creates it
 * through the nested abstract AndroidInjector Builder.
 */
package app.di;

import com.telvitia.shop.module.forget.ForgetActivity;
import com.eldevik.framework.dagger.ActivityScoped;

import dagger.android.AndroidInjector;

@ActivityScoped
public interface ForgetSubcomponent extends AndroidInjector<ForgetActivity> {

    public abstract class Builder extends AndroidInjector.Builder<ForgetActivity> {

        public Builder() {
        }
    }

}
