/*
 * Holds one red packet record with its amount, member ids and status codes. The name, orderNo and
 * packetList fields are typed Any, so callers must cast them before use.
 */
package com.telvitia.common.bean

data class EcRedPacket(
    val addTime: String,
    val amount: Double,
    val dataStatus: Int,
    val ecMemberId: Int,
    val id: Int,
    val invitees: Int,
    val name: Any,
    val orderNo: Any,
    val packetListAllAmount: Any,
    val packetListAlreadyNumber: Any,
    val packetListName: Any,
    val packetListNoAlreadyNumber: Any,
    val packetListNumber: Any,
    val packetListPullNumber: Any,
    val sdMemberId: Int,
    val status: Int,
    val type: Int,
    val updateTime: String
)
