/*
 * Immutable record of one balance change, with its amount, resulting balance, member ids and
 * timestamps; several fields are typed Any.
 */
package com.telvitia.common.bean

data class Balance(
    val addTime: String,
    val asktobuyNo: String?,
    val balance: Double,
    val changeAmount: Double,
    val dataStatus: Int,
    val ecMemberId: Int,
    val id: Int,
    val orderCouponId: Any,
    val orderNo: String?,
    val redPacketId: Any,
    val remark: Any,
    val sdMemberId: Int,
    val type: Int,
    val updateTime: Any
)
