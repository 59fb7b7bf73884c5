/*
 * Plain holder of Int counts and Double amounts, nested in SalesJoinTrader rather than extending
 * BaseResponse itself.
 */
package com.telvitia.common.response

data class SalesProprietary(
    val formalCount: Int,
    val growthCount: Int,
    val subordinateTotal: Double,  //	- 下家总费用
    val total: Double,  //	- 总费用
    val totalCount: Int,
    val trialCount: Int,
    val costAmount: Double,
    val wholesaleCostAmount: Double
)
