/*
 * Response that carries a single rate value on top of BaseResponse.
 */
package com.telvitia.common.response

data class EcGoodsRate(
    // 比例
    val rate: Double,
) : BaseResponse()
