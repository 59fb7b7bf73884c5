/*
 * Immutable holder for order counts, growth counts, two Double price totals and trial/formal
 * counts.
 */
package com.telvitia.common.response

data class CombinedMap(
    val downTotalPrice: Double,
    val formalSmCount: Int,
    val growthFormalSmCount: Int,
    val orderCount: Int,
    val orderGrowthCount: Int,
    val totalPrice: Double,
    val trialSmCount: Int
)
