/*
 * Plain pair of coupon counts; unlike the response types beside it, this class does not extend
 * BaseResponse.
 */
package com.telvitia.common.response

data class QueryMyCouponData(
    val orderCount: Int,
    val receiveCount: Int
)
