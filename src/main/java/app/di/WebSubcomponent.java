/*
 * Dagger subcomponent, marked ActivityScoped, that injects WebActivity; Dagger creates it through
 * the nested abstract AndroidInjector Builder.
 */
package app.di;

import com.telvitia.shop.module.web.WebActivity;
import com.eldevik.framework.dagger.ActivityScoped;

import dagger.android.AndroidInjector;

@ActivityScoped
public interface WebSubcomponent extends AndroidInjector<WebActivity> {

    public abstract class Builder extends AndroidInjector.Builder<WebActivity> {

        public Builder() {
        }
    }

}
