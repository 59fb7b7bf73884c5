/*
 * Dagger subcomponent, marked ActivityScoped, that injects CouponListActivity; Dagger creates it
 * through the nested abstract AndroidInjector Builder.
 */
package app.di;

import com.telvitia.shop.module.coupon.CouponListActivity;
import com.eldevik.framework.dagger.ActivityScoped;

import dagger.android.AndroidInjector;

@ActivityScoped
public interface CouponListSubcomponent extends AndroidInjector<CouponListActivity> {

    public abstract class Builder extends AndroidInjector.Builder<CouponListActivity> {

        public Builder() {
        }
    }

}
