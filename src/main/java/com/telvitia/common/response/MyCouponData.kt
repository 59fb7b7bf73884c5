/*
 * Holds one coupon record as immutable values; being a data class, it gets value-based equals,
 * hashCode, toString and copy.
 */
package com.telvitia.common.response

/**
 * inviter is typed Any, so readers must cast it; inviterName and orderInfo may be null.
 */
data class MyCouponData(
        val addTime: String,
        val couponSdMemberId: Int,
        val ecMemberId: Int,
        val headPhotosUrl: String,
        val inviter: Any,
        val inviterName: String?,
        val inviterNum: Int,
        val memberId: Int,
        val name: String,
        val orderInfo: String?,
        val orderNo: String,
        val sdMemberId: Int
)
