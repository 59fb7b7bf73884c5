/*
 * Dagger subcomponent, marked ActivityScoped, that injects OrderDetailManagerActivity; Dagger
 * creates it through the nested abstract AndroidInjector Builder.
 */
package app.di;

import com.telvitia.manager.module.order.detail.OrderDetailManagerActivity;
import com.eldevik.framework.dagger.ActivityScoped;

import dagger.android.AndroidInjector;

@ActivityScoped
public interface OrderDetailManagerSubcomponent extends AndroidInjector<OrderDetailManagerActivity> {

    public abstract class Builder extends AndroidInjector.Builder<OrderDetailManagerActivity> {

        public Builder() {
        }
    }

}
