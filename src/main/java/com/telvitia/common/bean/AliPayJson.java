/*
 * Holds one immutable result of an integer status plus result and memo strings. The constructor
 * rejects null strings, so getResult and getMemo never return null.
 */
package com.telvitia.common.bean;

import kotlin.jvm.internal.Intrinsics;

public final class AliPayJson {
   private final int resultStatus;
   private final String result;
   private final String memo;

   public AliPayJson(int resultStatus, String result, String memo) {
      // Both checks run before any field is assigned, so a null argument throws and no object is
      // built.
      Intrinsics.checkNotNullParameter(result, "result");
      Intrinsics.checkNotNullParameter(memo, "memo");
      this.resultStatus = resultStatus;
      this.result = result;
      this.memo = memo;
   }

   public final String getMemo() {
      return this.memo;
   }

   public final String getResult() {
      return this.result;
   }

   public final int getResultStatus() {
      return this.resultStatus;
   }
}
