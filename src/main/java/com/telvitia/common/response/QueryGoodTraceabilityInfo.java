/*
 * Mutable holder for one nullable path string. It does not extend BaseResponse, so it carries no
 * inherited response fields.
 */
package com.telvitia.common.response;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class QueryGoodTraceabilityInfo {
   private String path;

   public QueryGoodTraceabilityInfo() {
      // Passing mask 1 makes the defaulting constructor set path to null.
      this(null, 1, null);
   }

   public QueryGoodTraceabilityInfo(String path) {
      this.path = path;
   }

   // Bits in mask select the default value for omitted arguments
   public QueryGoodTraceabilityInfo(String path, int mask, DefaultConstructorMarker marker) {
      this((mask & 1) != 0 ? null : path);
   }

   public final String getPath() {
      return this.path;
   }

   public final void setPath(String path) {
      this.path = path;
   }
}
