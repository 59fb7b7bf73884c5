/*
 * Holds one product record and lets Android pass it between components as a Parcelable.
 * writeToParcel writes every constructor field in declaration order, and CREATOR.createFromParcel
 * reads the same sequence back into the constructor by position. Nullable numbers and booleans are
 * written as an Int presence flag followed by the value, while strings go through writeString,
 * which can carry null itself. Any change to a field's type, position or nullability must be made
 * on both the write and the read side, or every later field will be read from the wrong bytes.
 */
package com.telvitia.common.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * parentId is the only mutable property. hotGoods and recordGoods default to 0 when not supplied.
 */
data class Goods(
   val agMarketPrice: Double?,
   val agSalePrice: Double?,
   val ec_goods_name: String,
   val ec_sales_price: Double?,
   val free_ship: Int,
   val goods_id: Long,
   val goods_jan_code: String,
   val goods_main_photo_url: String?,
   val hotGoods: Int = 0,
   val id: Long,
   val marketPrice: Double?,
   val memberId: Long,
   val recordGoods: Int = 0,
   val sale_inventory: Long,
   val show_price: Int,
   val supplie: Int,
   val supplier_code: String?,
   val total_inventory: Long,
   val add_time: String?,
   val categoryId: Double?,
   val categoryName: String?,
   val ecDataStatus: Boolean?,
   val ecGoodStatus: Double?,
   val ecGoodsId: Double?,
   val newGoods: Double?,
   var parentId: Long?,
   val sales_time: String?,
   val sdDataStatus: Boolean?,
   val sdGoodstatus: Double?,
   val updatetime: String?,
   val brandCountry: String?,
   val goodsVersion: String?,
   val sourceArea: String?,
   val goods_spec_unit: String?,
   val goods_spec: String?,
   val acBeginTime: String?,
   val acEndTime: String,
   val xhsLocking: Double,
   val boutique: Int,
   val month_sales_volume: Int,
): Parcelable {
   /**
    * Returning 0 declares that the parcel holds no special objects such as file descriptors.
    */
   override fun describeContents(): Int = 0
   /**
    * Writing agMarketPrice = 12.5 produces Int 1 and then Double 12.5, while null produces only
    * Int 0. The reader relies on that flag to decide whether a value follows.
    */
   override fun writeToParcel(parcel: Parcel, flags: Int) {
      if(agMarketPrice != null){
         parcel.writeInt(1)
         parcel.writeDouble(agMarketPrice)
      } else parcel.writeInt(0)
      if(agSalePrice != null){
         parcel.writeInt(1)
         parcel.writeDouble(agSalePrice)
      } else parcel.writeInt(0)
      // This is written without a flag because writeString encodes null on its own. The reader
      // still asserts non-null here because the property type is non-null.
      parcel.writeString(ec_goods_name)
      if(ec_sales_price != null){
         parcel.writeInt(1)
         parcel.writeDouble(ec_sales_price)
      } else parcel.writeInt(0)
      parcel.writeInt(free_ship)
      parcel.writeLong(goods_id)
      parcel.writeString(goods_jan_code)
      parcel.writeString(goods_main_photo_url)
      parcel.writeInt(hotGoods)
      parcel.writeLong(id)
      if(marketPrice != null){
         parcel.writeInt(1)
         parcel.writeDouble(marketPrice)
      } else parcel.writeInt(0)
      parcel.writeLong(memberId)
      parcel.writeInt(recordGoods)
      parcel.writeLong(sale_inventory)
      parcel.writeInt(show_price)
      parcel.writeInt(supplie)
      parcel.writeString(supplier_code)
      parcel.writeLong(total_inventory)
      parcel.writeString(add_time)
      if(categoryId != null){
         parcel.writeInt(1)
         parcel.writeDouble(categoryId)
      } else parcel.writeInt(0)
      parcel.writeString(categoryName)
      // A nullable Boolean takes two Ints: the presence flag, then 1 for true or 0 for false.
      if(ecDataStatus != null){
         parcel.writeInt(1)
         parcel.writeInt(if (ecDataStatus) 1 else 0)
      } else parcel.writeInt(0)
      if(ecGoodStatus != null){
         parcel.writeInt(1)
         parcel.writeDouble(ecGoodStatus)
      } else parcel.writeInt(0)
      if(ecGoodsId != null){
         parcel.writeInt(1)
         parcel.writeDouble(ecGoodsId)
      } else parcel.writeInt(0)
      if(newGoods != null){
         parcel.writeInt(1)
         parcel.writeDouble(newGoods)
      } else parcel.writeInt(0)
      // parentId is a var, so Kotlin cannot smart-cast it after the null check, and !! is needed
      // to get a Long.
      if(parentId != null) {
         parcel.writeInt(1)
         parcel.writeLong(parentId!!)
      } else parcel.writeInt(0)
      parcel.writeString(sales_time)
      if(sdDataStatus != null){
         parcel.writeInt(1)
         parcel.writeInt(if (sdDataStatus) 1 else 0)
      } else parcel.writeInt(0)
      if(sdGoodstatus != null){
         parcel.writeInt(1)
         parcel.writeDouble(sdGoodstatus)
      } else parcel.writeInt(0)
      parcel.writeString(updatetime)
      parcel.writeString(brandCountry)
      parcel.writeString(goodsVersion)
      parcel.writeString(sourceArea)
      parcel.writeString(goods_spec_unit)
      parcel.writeString(goods_spec)
      parcel.writeString(acBeginTime)
      parcel.writeString(acEndTime)
      // These trailing non-null primitives are written with no flag, so the reader reads them
      // unconditionally.
      parcel.writeDouble(xhsLocking)
      parcel.writeInt(boutique)
      parcel.writeInt(month_sales_volume)
   }
   /**
    * Naming the companion CREATOR gives the class the static CREATOR field that Android looks up
    * to rebuild instances.
    */
   companion object CREATOR : Parcelable.Creator<Goods> {
      /**
       * Arguments are positional and must mirror writeToParcel exactly. The three readString()!!
       * calls, for ec_goods_name, goods_jan_code and acEndTime, throw if the parcel holds null at
       * that point.
       */
      override fun createFromParcel(parcel: Parcel) = Goods(
         if (parcel.readInt() != 0) parcel.readDouble() else null,
         if (parcel.readInt() != 0) parcel.readDouble() else null,
         parcel.readString()!!,
         if (parcel.readInt() != 0) parcel.readDouble() else null,
         parcel.readInt(),
         parcel.readLong(),
         parcel.readString()!!,
         parcel.readString(),
         parcel.readInt(),
         parcel.readLong(),
         if (parcel.readInt() != 0) parcel.readDouble() else null,
         parcel.readLong(),
         parcel.readInt(),
         parcel.readLong(),
         parcel.readInt(),
         parcel.readInt(),
         parcel.readString(),
         parcel.readLong(),
         parcel.readString(),
         if (parcel.readInt() != 0) parcel.readDouble() else null,
         parcel.readString(),
         if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
         if (parcel.readInt() != 0) parcel.readDouble() else null,
         if (parcel.readInt() != 0) parcel.readDouble() else null,
         if (parcel.readInt() != 0) parcel.readDouble() else null,
         if (parcel.readInt() != 0) parcel.readLong() else null,
         parcel.readString(),
         if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
         if (parcel.readInt() != 0) parcel.readDouble() else null,
         parcel.readString(),
         parcel.readString(),
         parcel.readString(),
         parcel.readString(),
         parcel.readString(),
         parcel.readString(),
         parcel.readString(),
         parcel.readString()!!,
         parcel.readDouble(),
         parcel.readInt(),
         parcel.readInt()
      )
      /**
       * Returns an array of the requested size with every slot null, for Android to fill in.
       */
      override fun newArray(size: Int) = arrayOfNulls<Goods?>(size)
   }
}
