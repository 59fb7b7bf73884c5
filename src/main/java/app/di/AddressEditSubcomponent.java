/*
 * Dagger subcomponent, marked ActivityScoped, that injects AddressEditActivity; Dagger creates it
 * through the nested abstract AndroidInjector Builder.
 */
package app.di;

import com.telvitia.shop.module.address.edit.AddressEditActivity;
import com.eldevik.framework.dagger.ActivityScoped;

import dagger.android.AndroidInjector;

@ActivityScoped
public interface AddressEditSubcomponent extends AndroidInjector<AddressEditActivity> {

    public abstract class Builder extends AndroidInjector.Builder<AddressEditActivity> {

        public Builder() {
        }
    }

}
