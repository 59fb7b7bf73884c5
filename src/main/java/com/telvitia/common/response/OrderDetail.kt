/*
 * Holds one order's fields as immutable values, with snake_case and camelCase property names side
 * by side.
 */
package com.telvitia.common.response

/**
 * eoShareMemberId, shareMemberId and shareParentMemberId may be null, unlike parentMemberId; every
 * id field except orderId is a Long.
 */
data class OrderDetail(
        val add_time: String,
        val balanceDeduction: Double,
        val ecName: String,
        val eoShareMemberId: Long?,
        val estimateAmount: Double,
        val id:Long,
        val member_id: Long,
        val order_no: String,
        val order_status: Int,
        val parentMemberId: Long,
        val physicalStoreStatus: Int,
        val shareMemberId: Long?,
        val shareParentMemberId: Long?,
        val shopName: String,
        val smShopName: String,
        val total_price: Double,
        val type: Int,

        val afterSalesCount: Int,
        val orderId: Int,
        val statusString: String
)
