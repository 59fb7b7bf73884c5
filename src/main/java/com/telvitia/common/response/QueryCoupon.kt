/*
 * Response for a coupon query, extending BaseResponse, with a nullable EcOrderCoupon and Status,
 * integer counts and flags, and a system date string.
 */
package com.telvitia.common.response

import com.telvitia.common.bean.EcOrderCoupon

data class QueryCoupon(
    val ecOrderCoupon: EcOrderCoupon?,
    val rebatePlan: Int,
    val sysDate: String,
    val luckDrawNum: Int,
    val status: Status?,
    val tipsNum: Int,
    val isCanGet: Int
) : BaseResponse()
