/*
 * Dagger subcomponent, marked FragmentScoped, that injects TrainingFragment; Dagger creates it
 * through the nested abstract AndroidInjector Builder.
 */
package app.di;

import com.telvitia.manager.module.finance.rebate.training.TrainingFragment;
import com.eldevik.framework.dagger.FragmentScoped;

import dagger.android.AndroidInjector;

@FragmentScoped
public interface TrainingFragmentSubcomponent extends AndroidInjector<TrainingFragment> {

    public abstract class Builder extends AndroidInjector.Builder<TrainingFragment> {

        public Builder() {
        }
    }

}
