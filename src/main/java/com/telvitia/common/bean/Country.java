/*
 * Immutable record of a name and two ints, resId and supplie. Only name is null-checked; the ints
 * accept any value, including zero.
 */
package com.telvitia.common.bean;

import kotlin.jvm.internal.Intrinsics;

public final class Country {
   private final int resId;
   private final int supplie;
   private final String name;

   public Country(String name, int resId, int supplie) {
      // A null name throws here before any assignment.
      Intrinsics.checkNotNullParameter(name, "name");
      this.name = name;
      this.resId = resId;
      this.supplie = supplie;
   }

   public final String getName() {
      return this.name;
   }

   public final int getResId() {
      return this.resId;
   }

   public final int getSupplie() {
      return this.supplie;
   }
}
