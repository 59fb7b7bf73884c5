/*
 * Pairs two "already" Double amounts with matching sum totals; only sumCount is an Int.
 */
package com.telvitia.common.response

data class SalesResumeReturnTotal(
    val alreadyPurchaseCostPrice: Double,
    val alreadyTransAmount: Double,
    val sumCount: Int,
    val sumPurchaseCostPrice: Double,
    val sumTransAmount: Double
)
