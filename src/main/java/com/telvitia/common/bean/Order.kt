/*
 * Defines an order record that can be handed between Android components as a Parcel. writeToParcel
 * writes every property in one fixed sequence, and CREATOR.createFromParcel reads them back in
 * that same sequence, passing each value positionally into the constructor. Nullable numbers and
 * nested objects go through as a presence flag followed by the value only when it is present.
 * Nullable strings go straight through writeString, which keeps null. Nested EcOrderDetail and
 * OrderGoods values use their own writeToParcel and CREATOR, so their formats must agree as well.
 */
package com.telvitia.common.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * createFromParcel calls this constructor with positional arguments, so the parameter order here
 * is part of the parcel format. Swapping two parameters of the same type, such as two String?
 * values, would still compile, but each value would land in the wrong property. As a data class,
 * equality and hashCode cover all of these properties, including the nested list.
 */
data class Order(
    val addTime: String,
    val address: String?,
    val amount: String?,
    val balanceDeduction: Double,
    val confirmOrderTime: String?,
    val confirmTime: String?,
    val costAmount: Double?,
    val costPrice: String?,
    val couponId: String?,
    val dataStatus: String?,
    val discountAmount: Double?,
    val ecMemberId: Int?,
    val ecOrderDetail: EcOrderDetail?,
    val ehkStatus: String?,
    val estimateAmount: Double,
    val failureCause: String?,
    val failurePay: String?,
    val goodsAmount: String?,
    val goodsIdCount: String?,
    val goodsPrice: Double?,
    val id: Long,
    val isComment: Int,
    val logisticsCode: String?,
    val logisticsCompany: String?,
    val memberId: Long,
    val orderAmount: String?,
    val orderGoodsList: List<OrderGoods>? = null,
    val orderNo: String,
    val orderStatus: Int,
    val parentMemberId: String?,
    val payReqeustData: String?,
    val payResponseData: String?,
    val payTime: String?,
    val payUrl: String?,
    val rebatePlan: String?,
    val receiverMobile: String?,
    val receiverName: String?,
    val shareCostAmount: String?,
    val shareJoinAmount: String?,
    val shareMemberId: String?,
    val shareParentMemberId: String?,
    val shipCostPrice: String?,
    val shipPrice: Double?,
    val shipTime: String?,
    val showServices: Int?,
    val smNumber: String?,
    val smPhone: String?,
    val smShopName: String?,
    val sumGoodsAmount: String?,
    val supplie: Int,
    val totalCostTaxes: String?,
    val totalPrice: Double,
    val totalTaxes: Double?,
    val transferStatus: Int?,
    val transferTime: String?,
    val type: Int?,
    val wholesaleCostAmount: String?,
    val wholesaleCostPrice: String?,
    val wxPayUrl: String?,
    val yjAmount: String?,
    val yjPrice: String?,
    val mainOrderNo: String?,
    val orderPaymentType: String?,
    val logisticsCodeAndCompany: String?,
    val limitAddressId: Long? = 0L,
    val tips: String?,
    val isEntity: Int
) : Parcelable {

    // Every write must keep the exact position and type used by createFromParcel. Adding, removing
    // or reordering a property here without the matching change there shifts every later read.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(addTime)
        parcel.writeString(address)
        parcel.writeString(amount)
        parcel.writeDouble(balanceDeduction)
        parcel.writeString(confirmOrderTime)
        parcel.writeString(confirmTime)
        // Presence flag pattern: 1 means a value follows and 0 means none does. For example,
        // costAmount = 12.5 writes 1 then 12.5, while null writes only 0, which the reader turns
        // back into null.
        parcel.writeInt(if (costAmount != null) 1 else 0)
        if (costAmount != null) {
            parcel.writeDouble(costAmount)
        }
        parcel.writeString(costPrice)
        parcel.writeString(couponId)
        parcel.writeString(dataStatus)
        parcel.writeInt(if (discountAmount != null) 1 else 0)
        if (discountAmount != null) {
            parcel.writeDouble(discountAmount)
        }
        parcel.writeInt(if (ecMemberId != null) 1 else 0)
        if (ecMemberId != null) {
            parcel.writeInt(ecMemberId)
        }
        // The nested detail is written inline with flags 0, right after its flag. Reading it back
        // depends on EcOrderDetail.CREATOR consuming exactly what its writeToParcel produced.
        parcel.writeInt(if (ecOrderDetail != null) 1 else 0)
        ecOrderDetail?.writeToParcel(parcel, 0)
        parcel.writeString(ehkStatus)
        parcel.writeDouble(estimateAmount)
        parcel.writeString(failureCause)
        parcel.writeString(failurePay)
        parcel.writeString(goodsAmount)
        parcel.writeString(goodsIdCount)
        parcel.writeInt(if (goodsPrice != null) 1 else 0)
        if (goodsPrice != null) {
            parcel.writeDouble(goodsPrice)
        }
        parcel.writeLong(id)
        parcel.writeInt(isComment)
        parcel.writeString(logisticsCode)
        parcel.writeString(logisticsCompany)
        parcel.writeLong(memberId)
        parcel.writeString(orderAmount)
        // A null list writes only 0. An empty list writes 1 then size 0, so empty and null stay
        // distinct after the round trip.
        parcel.writeInt(if (orderGoodsList != null) 1 else 0)
        if (orderGoodsList != null) {
            // The element count comes before the elements so the reader knows how many OrderGoods
            // to rebuild. Each element is written inline with no per-item null flag.
            parcel.writeInt(orderGoodsList.size)
            for (i in orderGoodsList) {
                i.writeToParcel(parcel, 0)
            }
        }
        parcel.writeString(orderNo)
        parcel.writeInt(orderStatus)
        parcel.writeString(parentMemberId)
        parcel.writeString(payReqeustData)
        parcel.writeString(payResponseData)
        parcel.writeString(payTime)
        parcel.writeString(payUrl)
        parcel.writeString(rebatePlan)
        parcel.writeString(receiverMobile)
        parcel.writeString(receiverName)
        parcel.writeString(shareCostAmount)
        parcel.writeString(shareJoinAmount)
        parcel.writeString(shareMemberId)
        parcel.writeString(shareParentMemberId)
        parcel.writeString(shipCostPrice)
        parcel.writeInt(if (shipPrice != null) 1 else 0)
        if (shipPrice != null) {
            parcel.writeDouble(shipPrice)
        }
        parcel.writeString(shipTime)
        parcel.writeInt(if (showServices != null) 1 else 0)
        if (showServices != null) {
            parcel.writeInt(showServices)
        }
        parcel.writeString(smNumber)
        parcel.writeString(smPhone)
        parcel.writeString(smShopName)
        parcel.writeString(sumGoodsAmount)
        parcel.writeInt(supplie)
        parcel.writeString(totalCostTaxes)
        parcel.writeDouble(totalPrice)
        parcel.writeInt(if (totalTaxes != null) 1 else 0)
        if (totalTaxes != null) {
            parcel.writeDouble(totalTaxes)
        }
        parcel.writeInt(if (transferStatus != null) 1 else 0)
        if (transferStatus != null) {
            parcel.writeInt(transferStatus)
        }
        parcel.writeString(transferTime)
        parcel.writeInt(if (type != null) 1 else 0)
        if (type != null) {
            parcel.writeInt(type)
        }
        parcel.writeString(wholesaleCostAmount)
        parcel.writeString(wholesaleCostPrice)
        parcel.writeString(wxPayUrl)
        parcel.writeString(yjAmount)
        parcel.writeString(yjPrice)
        parcel.writeString(mainOrderNo)
        parcel.writeString(orderPaymentType)
        parcel.writeString(logisticsCodeAndCompany)
        // limitAddressId defaults to 0L but may still be null, so it uses a presence flag. An
        // explicit null is kept as null and does not become the default.
        parcel.writeInt(if (limitAddressId != null) 1 else 0)
        if (limitAddressId != null) {
            parcel.writeLong(limitAddressId)
        }
        parcel.writeString(tips)
        parcel.writeInt(isEntity)
    }

    // Returns 0, meaning the parcel carries no file descriptors.
    override fun describeContents() = 0

    // Android finds this object by the CREATOR name when it rebuilds an Order from a Parcel, for
    // example from Intent extras.
    companion object CREATOR : Parcelable.Creator<Order> {
        /**
         * Arguments are evaluated left to right, which gives the read order. The two non-null
         * Strings, addTime and orderNo, are read with !!, so a null in either slot throws
         * NullPointerException instead of producing an Order.
         */
        override fun createFromParcel(source: Parcel) = Order(
            source.readString()!!,
            source.readString(),
            source.readString(),
            source.readDouble(),
            source.readString(),
            source.readString(),
            if (source.readInt() != 0) source.readDouble() else null,
            source.readString(),
            source.readString(),
            source.readString(),
            if (source.readInt() != 0) source.readDouble() else null,
            if (source.readInt() != 0) source.readInt() else null,
            if (source.readInt() != 0) EcOrderDetail.CREATOR.createFromParcel(source) else null,
            source.readString(),
            source.readDouble(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            if (source.readInt() != 0) source.readDouble() else null,
            source.readLong(),
            source.readInt(),
            source.readString(),
            source.readString(),
            source.readLong(),
            source.readString(),
            if (source.readInt() != 0) {
                // Runs only when the presence flag was non-zero. The count read here drives the
                // loop, so a count that differs from the number of written elements throws off
                // every read after the list.
                val size = source.readInt()
                // The ArrayList is created with the read count as its initial capacity, so adding
                // the elements needs no resizing.
                val orderGoodsList = ArrayList<OrderGoods>(size)
                for (i in 0 until size) {
                    orderGoodsList.add(OrderGoods.CREATOR.createFromParcel(source))
                }
                orderGoodsList
            } else {
                null
            },
            source.readString()!!,
            source.readInt(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            if (source.readInt() != 0) source.readDouble() else null,
            source.readString(),
            if (source.readInt() != 0) source.readInt() else null,
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readInt(),
            source.readString(),
            source.readDouble(),
            if (source.readInt() != 0) source.readDouble() else null,
            if (source.readInt() != 0) source.readInt() else null,
            source.readString(),
            if (source.readInt() != 0) source.readInt() else null,
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            if (source.readInt() != 0) source.readLong() else null,
            source.readString(),
            source.readInt()
        )

        /**
         * Lets the framework allocate typed Order arrays. Every slot starts as null and is filled
         * later by createFromParcel.
         */
        override fun newArray(size: Int) = arrayOfNulls<Order>(size)
    }
}
