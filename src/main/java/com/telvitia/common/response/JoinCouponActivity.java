/*
 * Immutable BaseResponse holding one int value, read through getCouponActivity.
 */
package com.telvitia.common.response;

public final class JoinCouponActivity extends BaseResponse {
   private final int couponActivity;

   public JoinCouponActivity(int couponActivity) {
      super();
      this.couponActivity = couponActivity;
   }

   public final int getCouponActivity() {
      return this.couponActivity;
   }
}
