/*
 * Immutable pair of integer counts, orderCount and receiveCount, with data-class equality.
 */
package com.telvitia.common.response

data class Count(
    val orderCount: Int,
    val receiveCount: Int
)
