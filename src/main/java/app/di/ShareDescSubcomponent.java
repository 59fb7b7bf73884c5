/*
 * Dagger subcomponent, marked ActivityScoped, that injects ShareDescActivity; Dagger creates it
 * through the nested abstract AndroidInjector Builder.
 */
package app.di;

import com.telvitia.shop.module.share.ShareDescActivity;
import com.eldevik.framework.dagger.ActivityScoped;

import dagger.android.AndroidInjector;

@ActivityScoped
public interface ShareDescSubcomponent extends AndroidInjector<ShareDescActivity> {

    public abstract class Builder extends AndroidInjector.Builder<ShareDescActivity> {

        public Builder() {
        }
    }

}
