package com.telvitia.common.response;

import com.telvitia.common.bean.Inviter;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * Immutable BaseResponse with a required list of Inviter, a red packet count, a required time
 * string and a total.
 */
public final class QueryReceiveList extends BaseResponse {
   private final List<Inviter> list;
   private final int redPacketCount;
   private final String time;
   private final int total;

   public QueryReceiveList(List<Inviter> list, int redPacketCount, String time, int total) {
      // Throws on a null list or time before any assignment. The two int counts are stored as
      // given and are not checked against the list size.
      Intrinsics.checkNotNullParameter(list, "list");
      Intrinsics.checkNotNullParameter(time, "time");
      this.list = list;
      this.redPacketCount = redPacketCount;
      this.time = time;
      this.total = total;
   }

   public final List<Inviter> getList() {
      return this.list;
   }

   public final int getRedPacketCount() {
      return this.redPacketCount;
   }

   public final String getTime() {
      return this.time;
   }

   public final int getTotal() {
      return this.total;
   }
}
