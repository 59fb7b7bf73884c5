/*
 * One row of a return listing; transferTime is its only nullable field.
 */
package com.telvitia.common.response

data class OrderReturn(
    val costAmount: Double,
    val id: Long,
    val orderNo: String,
    val orderStatus: Int,
    val totalPrice: Double,
    val transferStatus: Int,
    val transferTime: String?,
    val type: Int
)
