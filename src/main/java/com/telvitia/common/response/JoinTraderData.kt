/*
 * Holds three amount totals, used as the data of JoinTraderTotal.
 */
package com.telvitia.common.response

data class JoinTraderData(
    val alreadyTopReturnAmount: Double,
    val topReturnAmount: Double,
    val totalAmount: Double
)
