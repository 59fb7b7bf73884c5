/*
 * Holds one feedback record with its content, images, contact details, read and reply states.
 * imageUrls, replyContent and responseTime are typed Any, so callers must check their runtime type
 * before use.
 */
package com.telvitia.common.response

data class FeedBack(
    val addTime: String,
    val adminReadStatus: Int,
    val content: String,
    val dataStatus: Int,
    val ecMemberId: Int,
    val emName: String,
    val id: Long,
    val imageUrl: String,
    val imageUrls: Any,
    val number: String,
    val phone: String,
    val replyContent: Any,
    val replyStatus: Int,
    val responseTime: Any,
    val sdMemberId: Int,
    val type: Int,
    val userReadStatus: Int,
    val wechatNumber: String
)
