/*
 * Immutable activity record with all fields non-null and every time, including join end and
 * release, stored as a String.
 */
package com.telvitia.common.bean

data class SdActivity(
    val acBeginTime: String,
    val acContent: String,
    val acEndTime: String,
    val acJoinEndTime: String,
    val acTitle: String,
    val acType: Int,
    val addTime: String,
    val dataStatus: Boolean,
    val id: Long,
    val releaseStatus: Int,
    val releaseTime: String
)
