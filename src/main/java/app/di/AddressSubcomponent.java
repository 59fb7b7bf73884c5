/*
 * Dagger subcomponent, marked ActivityScoped, that injects AddressActivity; Dagger creates it
 * through the nested abstract AndroidInjector Builder.
 */
package app.di;

import com.telvitia.shop.module.address.AddressActivity;
import com.eldevik.framework.dagger.ActivityScoped;

import dagger.android.AndroidInjector;

@ActivityScoped
public interface AddressSubcomponent extends AndroidInjector<AddressActivity> {

    public abstract class Builder extends AndroidInjector.Builder<AddressActivity> {

        public Builder() {
        }
    }

}
