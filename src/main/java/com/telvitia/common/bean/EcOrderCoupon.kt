package com.telvitia.common.bean

/**
 * A shop coupon held by the member. status 1 and 2 mark a coupon that can no longer be used, and
 * loginStatus 1 disables it as well. sdMemberId is the shop that issued it; it can only be used in
 * that shop.
 */
data class EcOrderCoupon(
    val addTime: String?,
    val amount: Double,
    val id: Int,
    val invalidTime: String?,
    val loginStatus: Int,
    val sdMemberId: Long,
    val shopName: String?,
    val status: Int,
    val wechatName: String?
)
