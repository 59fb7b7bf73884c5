/*
 * Holds three amount figures and an Int count, used as JoinOrderList2's sumData.
 */
package com.telvitia.common.response

data class JoinOrderSumData2(
    val alreadySumCostAmount: Double,
    val sumCostAmount: Double,
    val total: Int,
    val totalAmont: Double
)
