/*
 * Dagger subcomponent, marked FragmentScoped, that injects AddressFragment; Dagger creates it
 * through the nested abstract AndroidInjector Builder.
 */
package app.di;

import com.telvitia.shop.module.address.AddressFragment;
import com.eldevik.framework.dagger.FragmentScoped;

import dagger.android.AndroidInjector;

@FragmentScoped
public interface AddressFragmentSubcomponent extends AndroidInjector<AddressFragment> {

    public abstract class Builder extends AndroidInjector.Builder<AddressFragment> {

        public Builder() {
        }
    }

}
