/*
 * Immutable data holder for one inviter record, with member ids, optional order fields and a list
 * of RedPacket entries.
 */
package com.telvitia.common.bean

data class Inviter(
    val addTime: String,
    val couponSdMemberId: Long,
    val ecMemberId: Long,
    val headPhotosUrl: String,
    val inviter: Long,
    val inviterName: String,
    val name: String,
    val orderInfo: String?,
    val orderNo: String?,
    val redPacketList: List<RedPacket>,
    val sdMemberId: Int
)
