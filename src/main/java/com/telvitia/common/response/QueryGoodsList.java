/*
 * Mutable BaseResponse with a list of LabelList, a list of Goods and an int total, all set
 * independently through setters.
 */
package com.telvitia.common.response;

import com.telvitia.common.bean.Goods;
import com.telvitia.common.bean.LabelList;

import java.util.List;

public final class QueryGoodsList extends BaseResponse {
   private List<LabelList> labelList;
   private List<Goods> list;
   /**
    * Primitive int defaulting to 0. It is stored as given and is not derived from the size of
    * list.
    */
   private int total;

   public final List<LabelList> getLabelList() {
      return this.labelList;
   }

   public final List<Goods> getList() {
      return this.list;
   }

   public final int getTotal() {
      return this.total;
   }

   public final void setLabelList(List<LabelList> labelList) {
      this.labelList = labelList;
   }

   public final void setList(List<Goods> list) {
      this.list = list;
   }

   public final void setTotal(int total) {
      this.total = total;
   }
}
