/*
 * Mutable BaseResponse holding a count, a good-comment rate and one EcMemberComment. All three
 * start as null until set.
 */
package com.telvitia.common.response;

public final class GetNewInfo extends BaseResponse {
   /**
    * Boxed Integer, so it can be null rather than defaulting to 0.
    */
   private Integer num;
   /**
    * Kept as a String, so callers must parse it themselves if they need a number.
    */
   private String goodCommentRate;
   private com.telvitia.common.bean.EcMemberComment ecMemberComment;

   public final com.telvitia.common.bean.EcMemberComment getEcMemberComment() {
      return this.ecMemberComment;
   }

   public final String getGoodCommentRate() {
      return this.goodCommentRate;
   }

   public final Integer getNum() {
      return this.num;
   }

   public final void setEcMemberComment(com.telvitia.common.bean.EcMemberComment ecMemberComment) {
      this.ecMemberComment = ecMemberComment;
   }

   public final void setGoodCommentRate(String goodCommentRate) {
      this.goodCommentRate = goodCommentRate;
   }

   public final void setNum(Integer num) {
      this.num = num;
   }
}
