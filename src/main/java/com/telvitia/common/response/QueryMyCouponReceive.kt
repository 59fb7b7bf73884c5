/*
 * Response model for a member's coupon query, carrying coupon counts, both member ids, a total
 * cost amount and coupon lists.
 */
package com.telvitia.common.response

data class QueryMyCouponReceive(
    val data: QueryMyCouponData,
    val drawCoupon: Int,
    val ecMemberId: String,
    val listNew: List<MyCouponData>,
    val sdMemberId: String,
    val totleCostAmount: Double,
    val usedCoupon: Int,
    val imageList: List<Any>,
    val list: List<Any>
) : BaseResponse()  // 已领取
