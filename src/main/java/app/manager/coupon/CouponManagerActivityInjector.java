/*
 * Static helper that member injection can call to set a CouponPresenter on a CouponManagerActivity
 * by assigning its presenter field directly.
 */
package app.manager.coupon;

import com.telvitia.manager.module.coupon.CouponManagerActivity;

import dagger.MembersInjector;

public abstract class CouponManagerActivityInjector implements MembersInjector<CouponManagerActivity> {
  public static void injectPresenter(com.telvitia.manager.module.coupon.CouponManagerActivity instance, app.manager.coupon.CouponPresenter presenter) {
    instance.presenter = presenter;
  }
}
