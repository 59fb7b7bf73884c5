package com.telvitia.common.response;

import kotlin.jvm.internal.Intrinsics;

/**
 * Immutable BaseResponse holding a single Data value that the constructor requires to be non-null.
 */
public final class QueryCouponExtension extends BaseResponse {
   private final Data data;

   public QueryCouponExtension(Data data) {
      Intrinsics.checkNotNullParameter(data, "data");
      this.data = data;
   }

   public final Data getData() {
      return this.data;
   }
}
