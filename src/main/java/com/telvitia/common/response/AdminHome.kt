/*
 * Gathers Int counters, a Double balance, shop name, expiry date and goods and order statistics
 * into one BaseResponse subtype.
 */
package com.telvitia.common.response

import com.telvitia.common.bean.GoodsStatistical
import com.telvitia.common.bean.OrderStatistical

/**
 * Only physicalStoreNum is nullable; every other property has a non-null type.
 */
data class AdminHome(
    val asktobuyCount: Int,
    val balance: Double,
    val data: Count,
    val delistingNotice: Int,
    val drawCoupon: Int,
    val ecMemberCount: Int,
    val expireDate: String,
    val goodsStatistical: GoodsStatistical,
    val orderStatistical: OrderStatistical,
    val sdMemberCount: Int,
    val shopName: String,
    val untreatedOrder: Int,
    val afterSalesCount: Int,
    val usedCoupon: Int,
    val physicalStoreNum: PhysicalStoreNum?
) : BaseResponse()
