/*
 * Holds one order's goods line, with its prices, identifiers and comment status, and carries it
 * between Android components as a Parcelable. writeToParcel flattens the properties in declaration
 * order, and the secondary constructor reads them back in that same order. Nothing in the parcel
 * marks field boundaries, so both lists must stay aligned: adding, removing or reordering a field
 * on one side only shifts every later read into the wrong property. CREATOR is the hook that
 * rebuilds instances from a parcel.
 */
package com.telvitia.common.response

import android.os.Parcel
import android.os.Parcelable

/**
 * goodsImgUrl, goodsJanCode, goodsName and goodsSpec are non-null Strings, unlike the other
 * strings. Most money-like values are String? while a few are Double, and the parcel calls must
 * match each type.
 */
data class OrderGoodsComment(val actId: String?,
                             val addTime: String?,
                             val asktobuyGoodsId: String?,
                             val confirmTime: String?,
                             val consignCostPrice: String?,
                             val consignGoodsId: String?,
                             val consignSellteTime: String?,
                             val consignTransStatus: String?,
                             val costAmount: Double,
                             val costPrice: String?,
                             val dataStatus: String?,
                             val ecGoodsId: Long,
                             val ecMemberId: Long?,
                             val goodsAmount: Double,
                             val goodsId: Long,
                             val goodsImgUrl: String,
                             val goodsJanCode: String,
                             val goodsName: String,
                             val goodsSpec: String,
                             val goodsTaxes: Double,
                             val id: Long,
                             val isComment: Int,
                             val isPurchaseProfit: String?,
                             val orderId: Long,
                             val productCode: String?,
                             val purchaseCostPrice: String?,
                             val roughWeight: String?,
                             val salePrice: Double,
                             val shareCostAmount: String?,
                             val shareJoinAmount: String?,
                             val shipPrice: String?,
                             val sumAmount: String?,
                             val transAmount: String?,
                             val type: String?,
                             val wholesaleCostAmount: Double,
                             val wholesaleCostPrice: String?,
                             val yjCostPrice: String?) : Parcelable {
    // Reads values in exactly the order writeToParcel writes them. The four non-null strings are
    // forced with !!, so a parcel holding null at any of them throws NullPointerException.
    // ecMemberId reads an int flag first: 0 yields null and consumes no long, while any other
    // value is followed by readLong.
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readDouble(),
        parcel.readString(),
        parcel.readString(),
        parcel.readLong(),
        if (parcel.readInt() != 0) parcel.readLong() else null,
        parcel.readDouble(),
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readDouble(),
        parcel.readLong(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readLong(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readDouble(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readDouble(),
        parcel.readString(),
        parcel.readString()
    )

    // The write order here is the whole parcel format, so it must mirror the constructor's reads
    // one for one. The flags argument is not used.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(actId)
        parcel.writeString(addTime)
        parcel.writeString(asktobuyGoodsId)
        parcel.writeString(confirmTime)
        parcel.writeString(consignCostPrice)
        parcel.writeString(consignGoodsId)
        parcel.writeString(consignSellteTime)
        parcel.writeString(consignTransStatus)
        parcel.writeDouble(costAmount)
        parcel.writeString(costPrice)
        parcel.writeString(dataStatus)
        parcel.writeLong(ecGoodsId)
        // presence flag followed by the value for the nullable ecMemberId
        if (ecMemberId != null) {
            parcel.writeInt(1)
            // The smart cast to Long is allowed because ecMemberId is a val of this class.
            parcel.writeLong(ecMemberId)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeDouble(goodsAmount)
        parcel.writeLong(goodsId)
        // These four strings pair with the !! reads, so they must stay non-null to round-trip.
        parcel.writeString(goodsImgUrl)
        parcel.writeString(goodsJanCode)
        parcel.writeString(goodsName)
        parcel.writeString(goodsSpec)
        parcel.writeDouble(goodsTaxes)
        parcel.writeLong(id)
        // Written as a plain int and read back with readInt, so any value, not only 0 or 1,
        // survives the trip.
        parcel.writeInt(isComment)
        parcel.writeString(isPurchaseProfit)
        parcel.writeLong(orderId)
        parcel.writeString(productCode)
        parcel.writeString(purchaseCostPrice)
        parcel.writeString(roughWeight)
        parcel.writeDouble(salePrice)
        parcel.writeString(shareCostAmount)
        parcel.writeString(shareJoinAmount)
        parcel.writeString(shipPrice)
        parcel.writeString(sumAmount)
        parcel.writeString(transAmount)
        parcel.writeString(type)
        parcel.writeDouble(wholesaleCostAmount)
        parcel.writeString(wholesaleCostPrice)
        parcel.writeString(yjCostPrice)
    }

    // Returns 0 to report no special contents, such as file descriptors, in the flattened form.
    override fun describeContents(): Int {
        return 0
    }

    // A companion object named CREATOR appears to Java as the static CREATOR field that Android
    // looks up to unparcel this type.
    companion object CREATOR : Parcelable.Creator<OrderGoodsComment> {
        override fun createFromParcel(parcel: Parcel): OrderGoodsComment {
            return OrderGoodsComment(parcel)
        }

        /**
         * Supplies typed arrays for parcelled lists, with every slot starting null.
         */
        override fun newArray(size: Int): Array<OrderGoodsComment?> {
            return arrayOfNulls(size)
        }
    }

}
