/*
 * Mutable holder for one nullable url string. It does not extend BaseResponse.
 */
package com.telvitia.common.response;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class TraceabilityInfoListUrlBean {
   private String url;

   public TraceabilityInfoListUrlBean() {
      // Passing mask 1 makes the defaulting constructor set url to null, the same as passing null
      // directly.
      this(null, 1, null);
   }

   public TraceabilityInfoListUrlBean(String url) {
      this.url = url;
   }

   // Bits in mask select the default value for omitted arguments
   public TraceabilityInfoListUrlBean(String url, int mask, DefaultConstructorMarker marker) {
      this((mask & 1) != 0 ? null : url);
   }

   public final String getUrl() {
      return this.url;
   }

   public final void setUrl(String url) {
      this.url = url;
   }
}
