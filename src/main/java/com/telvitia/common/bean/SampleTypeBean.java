/*
 * Mutable holder for one nullable type string, settable at construction or later through setType.
 */
package com.telvitia.common.bean;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SampleTypeBean {
   private String type;

   public SampleTypeBean() {
      // Passing mask 1 makes the defaulting constructor ignore the null argument and set type to
      // null.
      this(null, 1, null);
   }

   public SampleTypeBean(String type) {
      this.type = type;
   }

   // Bits in mask select the default value for omitted arguments
   public SampleTypeBean(String type, int mask, DefaultConstructorMarker marker) {
      this((mask & 1) != 0 ? null : type);
   }

   public final String getType() {
      return this.type;
   }

   public final void setType(String type) {
      this.type = type;
   }
}
