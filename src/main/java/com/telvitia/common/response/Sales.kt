/*
 * Holds one sales record; shareMemberId is its only nullable field, so callers must null-check it.
 */
package com.telvitia.common.response

data class Sales(
    val id: Long,
    val memberName: String,
    val sdMemberId: Long,
    val selesReturn: Double,
    val selesTotal: Double,
    val shareMemberId: Long?,
    val shopName: String,
    val type: Int
)
