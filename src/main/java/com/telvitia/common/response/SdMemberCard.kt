/*
 * Describes one member card: its name, type, photos, status, expiry and owning member id.
 */
package com.telvitia.common.response

/**
 * cardFrontal, cardName, content and createTime are the only non-nullable strings.
 */
data class SdMemberCard(
    val addTime: String?,
    val cardFrontal: String,
    val cardName: String,
    val cardNo: String?,
    val cardPhoto: String?,
    val cardReverse: String?,
    val cardStatus: String?,
    val cardType: Int,
    val content: String,
    val createTime: String,
    val expireDate: String?,
    val formalAgent: String?,
    val id: Int,
    val number: String?,
    val sdMemberId: Int,
    val status: Int?,
    val wechatNikeName: String?
)
