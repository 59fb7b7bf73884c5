/*
 * Holds a summed price and an Int count, used as JoinOrderList's sumData.
 */
package com.telvitia.common.response

data class JoinOrderSumData(
    val sumTotalPrice: Double,
    val total: Int
)
