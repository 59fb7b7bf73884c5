/*
 * Dagger subcomponent, marked ActivityScoped, that injects MyCouponListActivity; Dagger creates it
 * through the nested abstract AndroidInjector Builder.
 */
package app.di;

import com.telvitia.shop.module.coupon.my.MyCouponListActivity;
import com.eldevik.framework.dagger.ActivityScoped;

import dagger.android.AndroidInjector;

@ActivityScoped
public interface MyCouponListSubcomponent extends AndroidInjector<MyCouponListActivity> {

    public abstract class Builder extends AndroidInjector.Builder<MyCouponListActivity> {

        public Builder() {
        }
    }

}
