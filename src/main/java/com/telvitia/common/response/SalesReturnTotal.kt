/*
 * Carries three Double amounts as a flat BaseResponse with no nested types.
 */
package com.telvitia.common.response

data class SalesReturnTotal (
    val alreadyRebate:Double,
    val orderTotalPrice:Double,
    val returnAmount:Double
): BaseResponse()
