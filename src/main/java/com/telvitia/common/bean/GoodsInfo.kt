/*
 * Holds one product's prices, stock, supplier and promotion fields and lets Android pass it
 * between components as a Parcelable. writeToParcel writes every property into a Parcel in
 * declaration order. The Parcel constructor, reached through CREATOR, reads them back in that same
 * order. Parcel values carry no names, so adding, removing or reordering one field on either side
 * shifts every later read; the two sides must change together.
 */
package com.telvitia.common.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * Only number is mutable, so it can change after creation while every other property stays fixed.
 */
data class GoodsInfo(
    val agMarketPrice: Double?,
    val agSalePrice: Double?,
    val ec_good_id: Int,
    val ec_goods_name: String,
    val ec_qr_code_img: String?, // 二维码
    val ec_sales_price: Double?,
    val goods_id: Long,
    val goods_jan_code: String,
    val goods_main_photo_url: String?,
    val goods_photo_url: String?,
    val goods_next_on: String?,
    val goods_salenum: Int,
    val goods_spec: String?,
    val goods_spec_unit: String?,
    val goodsCtegoryId: Int?,
    val info: String?,
    val limit_amount: Int,
    val marketPrice: Double,
    val member_id: Int,
    val onTime: String?,
    val rough_weight: Double,
    val sale_inventory: Int,
    val show_price: Int,
    val supplie: Int,
    val supplier_code: String,
    val total_inventory: Int,
    val monthSalesVolume: Int = 0,
    var number: Int = 1,
    val brandCountry: String,
    val goodsVersion: String?,
    val sourceArea: String?,//原产地
    val minimumOrder: Int,//起订量
    val acBeginTime: String?,
    val acEndTime: String?,
    val acTitle: String?, //活动
    val retailProfit: String?,
    val vipRetailProfit: String?
) : Parcelable {

    /**
     * Reads fields positionally, so monthSalesVolume and number always come from the parcel, not
     * from their defaults. Non-null strings use !!, so the parcel must hold real strings at those
     * positions; the non-null property types ensure the writer put them there.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readDouble() },
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readDouble() },
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readDouble() },
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
        parcel.readString(),
        parcel.readInt(),
        parcel.readDouble(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readDouble(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }



    /**
     * Each nullable Double or Int gets a presence flag first. For example, agMarketPrice 12.5
     * writes 1 then 12.5, and null writes only 0. The reader reads 0, takeIf yields null and no
     * double is consumed, which keeps later fields aligned.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            agMarketPrice?.let {
                writeInt(1)
                writeDouble(it)
            } ?: writeInt(0)

            agSalePrice?.let {
                writeInt(1)
                writeDouble(it)
            } ?: writeInt(0)

            writeInt(ec_good_id)
            writeString(ec_goods_name)
            // Nullable strings need no flag, because writeString and readString carry null
            // themselves.
            writeString(ec_qr_code_img)
            ec_sales_price?.let {
                writeInt(1)
                writeDouble(it)
            } ?: writeInt(0)

            writeLong(goods_id)
            writeString(goods_jan_code)
            writeString(goods_main_photo_url)
            writeString(goods_photo_url)
            writeString(goods_next_on)
            writeInt(goods_salenum)
            writeString(goods_spec)
            writeString(goods_spec_unit)
            // Same flag scheme as the prices, but the value is an Int, matching readInt on the
            // read side.
            goodsCtegoryId?.let {
                writeInt(1)
                writeInt(it)
            } ?: writeInt(0)

            writeString(info)
            writeInt(limit_amount)
            writeDouble(marketPrice)
            writeInt(member_id)
            writeString(onTime)
            writeDouble(rough_weight)
            writeInt(sale_inventory)
            writeInt(show_price)
            writeInt(supplie)
            writeString(supplier_code)
            writeInt(total_inventory)
            writeInt(monthSalesVolume)
            // The current number is written, so a changed quantity survives the round trip.
            writeInt(number)
            writeString(brandCountry)
            writeString(goodsVersion)
            writeString(sourceArea)
            writeInt(minimumOrder)
            writeString(acBeginTime)
            writeString(acEndTime)
            writeString(acTitle)
            writeString(retailProfit)
            writeString(vipRetailProfit)

        }
    }

    /**
     * Zero means no file descriptors or other special objects are written.
     */
    override fun describeContents(): Int  = 0
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GoodsInfo> = object : Parcelable.Creator<GoodsInfo> {
            override fun createFromParcel(parcel: Parcel) = GoodsInfo(parcel)
            // Returns an array of nulls for Android to fill, one slot per object.
            override fun newArray(size: Int) = arrayOfNulls<GoodsInfo>(size)
        }
    }
}
