/*
 * Immutable BaseResponse holding one int flag, read through isNeedDraw.
 */
package com.telvitia.common.response;

public final class IsNeedDraw extends BaseResponse {
   private final int isNeedDraw;

   public IsNeedDraw(int isNeedDraw) {
      super();
      this.isNeedDraw = isNeedDraw;
   }

   public final int isNeedDraw() {
      return this.isNeedDraw;
   }
}
