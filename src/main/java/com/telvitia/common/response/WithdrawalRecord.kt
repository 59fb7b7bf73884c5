/*
 * Immutable record of add_time, a Double amount, an id and an integer status.
 */
package com.telvitia.common.response

data class WithdrawalRecord(
    val add_time: String,
    val amount: Double,
    val id: Int,
    val status: Int
)
