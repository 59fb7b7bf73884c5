/*
 * Dagger subcomponent, marked ActivityScoped, that injects SearchActivity; Dagger creates it
 * through the nested abstract AndroidInjector Builder.
 */
package app.di;

import com.telvitia.shop.module.search.SearchActivity;
import com.eldevik.framework.dagger.ActivityScoped;

import dagger.android.AndroidInjector;

@ActivityScoped
public interface SearchSubcomponent extends AndroidInjector<SearchActivity> {

    public abstract class Builder extends AndroidInjector.Builder<SearchActivity> {

        public Builder() {
        }
    }

}
