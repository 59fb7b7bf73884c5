/*
 * Carries one member feedback record, with its reply and read-status fields, as immutable values.
 */
package com.telvitia.common.response

/**
 * Only reply_content is nullable; every other field must be supplied when building a record.
 */
data class EcMemberFeedbackInfo(
    val add_time: String,
    val admin_read_status: Int,
    val content: String,
    val data_status: Int,
    val ec_member_id: Int,
    val id: Int,
    val image_url: String,
    val phone: String,
    val reply_content: String?,
    val reply_status: Int,
    val response_time: String,
    val sd_member_id: Int,
    val type: Int,
    val user_read_status: Int,
    val wechat_number: String
)
