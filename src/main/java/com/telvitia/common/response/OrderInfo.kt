/*
 * BaseResponse subclass holding one Order, nullable logistics fields, and two non-null
 * OrderGoodsComment lists.
 */
package com.telvitia.common.response

import com.telvitia.common.bean.Order

data class OrderInfo(
    val logistics: String?,
    val logisticsList: List<LogisticsData>?,
    val orderGoodsCommentNoList: List<OrderGoodsComment>,
    val orderGoodsIsCommentYesList: List<OrderGoodsComment>,
    val orders: Order
) : BaseResponse()
