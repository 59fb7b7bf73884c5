/*
 * Mutable BaseResponse with two nullable Double freight amounts that stay null until their setters
 * are called.
 */
package com.telvitia.common.response;

public final class GetOrderFreight extends BaseResponse {
   private Double directMaileightFreight;
   private Double weightFreight;

   public final Double getDirectMaileightFreight() {
      return this.directMaileightFreight;
   }

   public final Double getWeightFreight() {
      return this.weightFreight;
   }

   public final void setDirectMaileightFreight(Double directMaileightFreight) {
      this.directMaileightFreight = directMaileightFreight;
   }

   public final void setWeightFreight(Double weightFreight) {
      this.weightFreight = weightFreight;
   }
}
