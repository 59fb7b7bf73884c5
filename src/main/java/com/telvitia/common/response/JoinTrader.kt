/*
 * One trader entry listed by JoinTraderList, holding shop names, status and amount totals.
 */
package com.telvitia.common.response

data class JoinTrader(
    val id: Long,
    val nowNumber: Any,
    val number: String,
    val parentMemberId: Int,
    val physicalStoreStatus: Int,
    val shareMemberId: Any,
    val shopName: String,
    val smShopName: String,
    val topRebateMoney: Double,
    val topRebateShareMoney: Double,
    val totalAmount: Double,
    val totalShareAmount: Double
)
