/*
 * Mutable pair of nullable time and title strings. It does not extend BaseResponse, and both
 * values can be replaced through setters.
 */
package com.telvitia.common.response;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class QueryGoodTraceabilityInfoList {
   private String time;
   private String title;

   public QueryGoodTraceabilityInfoList() {
      // Mask 3 sets bits 1 and 2, so both time and title default to null.
      this(null, null, 3, null);
   }

   public QueryGoodTraceabilityInfoList(String time, String title) {
      this.time = time;
      this.title = title;
   }

   // Bits in mask select the default value for omitted arguments
   public QueryGoodTraceabilityInfoList(String time, String title, int mask, DefaultConstructorMarker marker) {
      // Bit 1 selects the null default for time and bit 2 for title. For example, mask 1 keeps the
      // passed title.
      this((mask & 1) != 0 ? null : time, (mask & 2) != 0 ? null : title);
   }

   public final String getTime() {
      return this.time;
   }

   public final String getTitle() {
      return this.title;
   }

   public final void setTime(String time) {
      this.time = time;
   }

   public final void setTitle(String title) {
      this.title = title;
   }
}
