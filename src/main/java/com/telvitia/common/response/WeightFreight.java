/*
 * Immutable BaseResponse holding one int freight value, with a no-argument form that defaults it
 * to 0.
 */
package com.telvitia.common.response;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class WeightFreight extends BaseResponse {
   private final int weightFreight;

   public WeightFreight() {
      // Passing mask 1 makes the defaulting constructor use 0 instead of the passed value.
      this(0, 1, null);
   }

   public WeightFreight(int weightFreight) {
      super();
      this.weightFreight = weightFreight;
   }

   // Bits in mask select the default value for omitted arguments
   public WeightFreight(int weightFreight, int mask, DefaultConstructorMarker marker) {
      this((mask & 1) != 0 ? 0 : weightFreight);
   }

   public final int getWeightFreight() {
      return this.weightFreight;
   }
}
