/*
 * Immutable red packet record; only orderNo and shipTime can be null.
 */
package com.telvitia.common.bean

data class RedPacket(
    val addTime: String,
    val amount: Double,
    val ecMemberId: Long,
    val id: Long,
    val orderNo: String?,
    val shipTime: String?,
    val status: Int,
    val type: Int
)
