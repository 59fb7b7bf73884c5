/*
 * Dagger subcomponent, marked ActivityScoped, that injects CouponManagerActivity; Dagger creates
 * it through the nested abstract AndroidInjector Builder.
 */
package app.di;

import com.telvitia.manager.module.coupon.CouponManagerActivity;
import com.eldevik.framework.dagger.ActivityScoped;

import dagger.android.AndroidInjector;

@ActivityScoped
public interface CouponManagerSubcomponent extends AndroidInjector<CouponManagerActivity> {

    public abstract class Builder extends AndroidInjector.Builder<CouponManagerActivity> {

        public Builder() {
        }
    }

}
