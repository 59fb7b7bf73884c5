/*
 * Dagger subcomponent, marked FragmentScoped, that injects ClassifyFragment; Dagger creates it
 * through the nested abstract AndroidInjector Builder.
 */
package app.di;

import com.telvitia.shop.module.classify.ClassifyFragment;
import com.eldevik.framework.dagger.FragmentScoped;

import dagger.android.AndroidInjector;

@FragmentScoped
public interface ClassifySubcomponent extends AndroidInjector<ClassifyFragment> {

    public abstract class Builder extends AndroidInjector.Builder<ClassifyFragment> {

        public Builder() {
        }
    }

}
