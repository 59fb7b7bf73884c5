/*
 * Data holder of an integer total and a Double totalRpAmount, with no logic.
 */
package com.telvitia.common.response

data class TrainRebateSumData(
    val total: Int,
    val totalRpAmount: Double
)
