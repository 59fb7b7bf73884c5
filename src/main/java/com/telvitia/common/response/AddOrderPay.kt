/*
 * Bundles an Order with its orderNo and a resultData string.
 */
package com.telvitia.common.response

import com.telvitia.common.bean.Order

data class AddOrderPay(
    val resultData: String,
    val order: Order,
    val orderNo: String
) : BaseResponse()
