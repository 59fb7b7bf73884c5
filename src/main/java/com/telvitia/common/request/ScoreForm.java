/*
 * Carries one goods item's image URL, name and spec plus five long identifiers across Android
 * Parcel boundaries. writeToParcel writes the three strings and then the five longs. The nested
 * Creator reads them back in that same order and feeds them straight into the constructor, so the
 * write order, read order and constructor parameter order must change together. The strings are
 * not null-checked, and Parcel's writeString and readString carry null values through.
 */
package com.telvitia.common.request;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class ScoreForm implements Parcelable {
   /**
    * Android finds this static field by the name CREATOR when rebuilding instances. It is a raw
    * Parcelable.Creator, so createFromParcel returns Object.
    */
   public static final Parcelable.Creator CREATOR = new Creator();
   private final String goodsImgUrl;
   private final String goodsName;
   private final String goodsSpec;
   private final long ecGoodsId;
   private final long goodsId;
   private final long ecOrderGoodsId;
   private final long orderId;
   private final long commentId;

   public ScoreForm(String goodsImgUrl, String goodsName, String goodsSpec, long ecGoodsId, long goodsId, long ecOrderGoodsId, long orderId, long commentId) {
      super();
      this.goodsImgUrl = goodsImgUrl;
      this.goodsName = goodsName;
      this.goodsSpec = goodsSpec;
      this.ecGoodsId = ecGoodsId;
      this.goodsId = goodsId;
      this.ecOrderGoodsId = ecOrderGoodsId;
      this.orderId = orderId;
      this.commentId = commentId;
   }

   @Override
   public int describeContents() {
      // Returns 0 because no field is a file descriptor.
      return 0;
   }

   public final long getCommentId() {
      return this.commentId;
   }

   public final long getEcGoodsId() {
      return this.ecGoodsId;
   }

   public final long getEcOrderGoodsId() {
      return this.ecOrderGoodsId;
   }

   public final long getGoodsId() {
      return this.goodsId;
   }

   public final String getGoodsImgUrl() {
      return this.goodsImgUrl;
   }

   public final String getGoodsName() {
      return this.goodsName;
   }

   public final String getGoodsSpec() {
      return this.goodsSpec;
   }

   public final long getOrderId() {
      return this.orderId;
   }

   @Override
   public void writeToParcel(Parcel parcel, int flags) {
      Intrinsics.checkNotNullParameter(parcel, "parcel");
      // Defines the parcel layout: goodsImgUrl, goodsName, goodsSpec, then ecGoodsId, goodsId,
      // ecOrderGoodsId, orderId, commentId.
      parcel.writeString(this.goodsImgUrl);
      parcel.writeString(this.goodsName);
      parcel.writeString(this.goodsSpec);
      parcel.writeLong(this.ecGoodsId);
      parcel.writeLong(this.goodsId);
      parcel.writeLong(this.ecOrderGoodsId);
      parcel.writeLong(this.orderId);
      parcel.writeLong(this.commentId);
   }

   public static final class Creator implements Parcelable.Creator {
      @Override
      public final Object createFromParcel(Parcel in) {
         Intrinsics.checkNotNullParameter(in, "in");
         // Java evaluates arguments left to right, so the three readString and five readLong calls
         // consume values in the order writeToParcel wrote them. Reordering the arguments would
         // put values into the wrong fields.
         return new ScoreForm(in.readString(), in.readString(), in.readString(), in.readLong(), in.readLong(), in.readLong(), in.readLong(), in.readLong());
      }

      @Override
      public final Object[] newArray(int size) {
         // Returns an array of nulls of the requested size for the framework to fill.
         return new ScoreForm[size];
      }
   }
}
