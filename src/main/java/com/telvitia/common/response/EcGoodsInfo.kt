/*
 * BaseResponse subtype wrapping one EcGoodsInfoX in a property named like its own class.
 */
package com.telvitia.common.response

data class EcGoodsInfo(
    val EcGoodsInfo: EcGoodsInfoX
) : BaseResponse()
