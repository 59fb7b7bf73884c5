package com.telvitia.common.bean

/**
 * One message in an after-sales conversation. type 0 is a message sent by this side (the sold
 * detail screen adds its own reply as type 0); any other type comes from the other side.
 */
data class ChatRecord(
    val addTime: String,
    val content: String,
    val type: Int
)
