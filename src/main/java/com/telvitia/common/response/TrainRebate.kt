/*
 * Immutable data holder with an id, number, period, amount, time and integer status.
 */
package com.telvitia.common.response

data class TrainRebate(
    val id: Int,
    val number: String,
    val period: String,
    val rpAmount: Double,
    val rpTime: String,
    val status: Int
)
