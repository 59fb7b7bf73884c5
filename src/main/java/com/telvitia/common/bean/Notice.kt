/*
 * Immutable data holder for a notice record, with title, content, begin and end times and status
 * flags; only remark may be null.
 */
package com.telvitia.common.bean

data class Notice(
    val addTime: String,
    val beginTime: String,
    val content: String,
    val contentType: Int,
    val dataStatus: Boolean,
    val display: Int,
    val endTime: String,
    val id: Int,
    val newBeginTime: String,
    val remark: String?,
    val status: Boolean,
    val title: String,
    val type: Int
)
