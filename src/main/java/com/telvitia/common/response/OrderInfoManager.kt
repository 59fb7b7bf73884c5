/*
 * Parcelable response pairing one Order with its OrderGoods list, nullable logistics,
 * orderServiceId and afterSalesCount.
 */
package com.telvitia.common.response

import android.os.Parcelable
import com.telvitia.common.bean.Order
import com.telvitia.common.bean.OrderGoods
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize writes only the primary-constructor properties, so fields inherited from BaseResponse
 * are not carried through a Parcel.
 */
@Parcelize
data class OrderInfoManager(
        val ecOrderGoodsList: List<OrderGoods>,
        val ecOrders: Order,
        val logistics: String?,
        val logisticsList: List<LogisticsData>?,
        val orderServiceId: Long,
        val afterSalesCount: Int
) : BaseResponse(), Parcelable
