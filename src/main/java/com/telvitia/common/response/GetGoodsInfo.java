/*
 * Immutable BaseResponse carrying a count, a required list of GoodsInfo, an optional member id and
 * a required sysDate string. count is stored as given and is not derived from the list size.
 */
package com.telvitia.common.response;

import com.telvitia.common.bean.GoodsInfo;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class GetGoodsInfo extends BaseResponse {
   private final int count;
   private final List<GoodsInfo> goodsInfo;
   /**
    * Boxed Long, so unlike the other fields it may be null.
    */
   private final Long newSdMemberId;
   private final String sysDate;

   public GetGoodsInfo(int count, List<GoodsInfo> goodsInfo, Long newSdMemberId, String sysDate) {
      // Throws on a null list or sysDate before any field is set, so both getters for them never
      // return null.
      Intrinsics.checkNotNullParameter(goodsInfo, "goodsInfo");
      Intrinsics.checkNotNullParameter(sysDate, "sysDate");
      this.count = count;
      this.goodsInfo = goodsInfo;
      this.newSdMemberId = newSdMemberId;
      this.sysDate = sysDate;
   }

   public final int getCount() {
      return this.count;
   }

   public final List<GoodsInfo> getGoodsInfo() {
      return this.goodsInfo;
   }

   public final Long getNewSdMemberId() {
      return this.newSdMemberId;
   }

   public final String getSysDate() {
      return this.sysDate;
   }
}
