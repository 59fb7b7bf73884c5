package com.telvitia.common.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * One goods line of an order: salePrice is the unit price and goodsAmount the quantity. Written
 * by hand rather than with Parcelize because Order reads it through OrderGoods.CREATOR, which
 * Kotlin code cannot see on a Parcelize class.
 */
data class OrderGoods(
    val costAmount: Double?,
    val goodsAmount: Int,
    val goodsId: Long,
    val goodsImgUrl: String?,
    val goodsJanCode: String?,
    val goodsName: String?,
    val goodsSpec: String?,
    val id: Long,
    val salePrice: Double
) : Parcelable {

    // The write order is the wire format: createFromParcel must read the same fields, with the
    // same types, in the same order.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The nullable cost is a 1/0 presence int, followed by the value only when present.
        parcel.writeInt(if (costAmount != null) 1 else 0)
        if (costAmount != null) {
            parcel.writeDouble(costAmount)
        }
        parcel.writeInt(goodsAmount)
        parcel.writeLong(goodsId)
        parcel.writeString(goodsImgUrl)
        parcel.writeString(goodsJanCode)
        parcel.writeString(goodsName)
        parcel.writeString(goodsSpec)
        parcel.writeLong(id)
        parcel.writeDouble(salePrice)
    }

    // No field holds a file descriptor.
    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<OrderGoods> {
        /**
         * Arguments are positional and mirror writeToParcel.
         */
        override fun createFromParcel(source: Parcel) = OrderGoods(
            if (source.readInt() != 0) source.readDouble() else null,
            source.readInt(),
            source.readLong(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readLong(),
            source.readDouble()
        )

        override fun newArray(size: Int) = arrayOfNulls<OrderGoods>(size)
    }
}
