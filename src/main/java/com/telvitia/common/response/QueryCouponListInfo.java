package com.telvitia.common.response;

import kotlin.jvm.internal.Intrinsics;

/**
 * Immutable BaseResponse holding a single PageData value that the constructor requires to be
 * non-null.
 */
public final class QueryCouponListInfo extends BaseResponse {
   private final PageData page;

   public QueryCouponListInfo(PageData page) {
      Intrinsics.checkNotNullParameter(page, "page");
      this.page = page;
   }

   public final PageData getPage() {
      return this.page;
   }
}
