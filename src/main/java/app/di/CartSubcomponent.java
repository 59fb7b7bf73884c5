/*
 * Dagger subcomponent, marked FragmentScoped, that injects CartFragment; Dagger creates it through
 * the nested abstract AndroidInjector Builder.
 */
package app.di;

import com.telvitia.shop.module.cart.CartFragment;
import com.eldevik.framework.dagger.FragmentScoped;

import dagger.android.AndroidInjector;

@FragmentScoped
public interface CartSubcomponent extends AndroidInjector<CartFragment> {

    public abstract class Builder extends AndroidInjector.Builder<CartFragment> {

        public Builder() {
        }
    }

}
