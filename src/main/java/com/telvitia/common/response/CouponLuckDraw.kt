/*
 * Extends BaseResponse, pairing one non-null EcOrderCoupon with an integer rebatePlan value.
 */
package com.telvitia.common.response

import com.telvitia.common.bean.EcOrderCoupon

data class CouponLuckDraw(
    val ecOrderCoupon: EcOrderCoupon,
    val rebatePlan: Int
) : BaseResponse()
