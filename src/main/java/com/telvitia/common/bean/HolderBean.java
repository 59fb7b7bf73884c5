/*
 * Pairs a fixed resId and title with a mutable num and path that callers update through the
 * setters. title is required; path may be null.
 */
package com.telvitia.common.bean;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class HolderBean {
   private final int resId;
   private final String title;
   private int num;
   private String path;

   public HolderBean(int resId, String title, int num, String path) {
      Intrinsics.checkNotNullParameter(title, "title");
      this.resId = resId;
      this.title = title;
      this.num = num;
      this.path = path;
   }

   // Bits in mask select the default value for omitted arguments
   public HolderBean(int resId, String title, int num, String path, int mask, DefaultConstructorMarker marker) {
      // Only bits 4 and 8 matter here, mapping to num and path. For example, mask 12 gives num 0
      // and path null, while resId and title are always used exactly as passed, whatever bits 1
      // and 2 hold.
      this(resId, title, (mask & 4) != 0 ? 0 : num, (mask & 8) != 0 ? null : path);
   }

   public final int getNum() {
      return this.num;
   }

   public final String getPath() {
      return this.path;
   }

   public final int getResId() {
      return this.resId;
   }

   public final String getTitle() {
      return this.title;
   }

   public final void setNum(int num) {
      this.num = num;
   }

   public final void setPath(String path) {
      this.path = path;
   }
}
