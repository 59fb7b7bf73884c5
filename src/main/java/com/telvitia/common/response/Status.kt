package com.telvitia.common.response

/**
 * 优惠券状态
 * userd: 已使用优惠券
 * noUserd: 可使用优惠券
 * invalid: 无效优惠券
 */
data class Status(
    val invalid: Int,
    val noUserd: Int,
    val oneself: Int,
    val userd: Int,
)
