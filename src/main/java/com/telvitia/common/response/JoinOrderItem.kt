/*
 * Plain data holder outside BaseResponse; nowNumber is typed Any, so callers must cast it.
 */
package com.telvitia.common.response

data class JoinOrderItem(
    val endTime: String,
    val formalNextLevel: Int,
    val id: Long,
    val nextLevel: Int,
    val nikeName: String,
    val nowNumber: Any,
    val number: String,
    val startTime: String,
    val totalPrice: Double
)
