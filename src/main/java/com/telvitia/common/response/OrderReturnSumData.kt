/*
 * Plain holder of three Double totals, not extending BaseResponse.
 */
package com.telvitia.common.response

data class OrderReturnSumData(
        val alreadyRebate: Double,
        val costAmount: Double,
        val totalPrice: Double
)
