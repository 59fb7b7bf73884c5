/*
 * Holds a flat record of thirty read-only properties, with no behaviour beyond the equality,
 * hashing, copy and toString that Kotlin generates for a data class.
 */
package com.telvitia.common.bean

/**
 * Properties typed Any are non-nullable, so each needs a non-null value, and generated equality
 * compares all thirty properties in order.
 */
data class CardInfo(
    val addTime: String,
    val agreement: Int,
    val cartCode: String,
    val cartName: String,
    val closeAnnouncement: Int,
    val currentMemberId: Any,
    val dataStatus: Boolean,
    val firstShowServiceInfo: Int,
    val formerMemberId: Any,
    val headPhotosUrl: String,
    val id: Int,
    val inviter: Any,
    val inviter_qr_img: Any,
    val isOpenStore: Boolean,
    val lastLoginTime: String,
    val loginCounts: Int,
    val loginIp: String,
    val name: String,
    val openMallStatus: Int,
    val openid: String,
    val openstoreDeadline: Any,
    val phone: Any,
    val sdMemberId: Int,
    val shareMemberId: Any,
    val txAmount: Double,
    val txPwd: String,
    val unlockApplyReason: Any,
    val unlockApplyTime: Any,
    val unlockStatus: Int,
    val updateTime: String
)
