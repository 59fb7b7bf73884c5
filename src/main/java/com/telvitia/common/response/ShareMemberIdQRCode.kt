package com.telvitia.common.response

/**
 * 获取个人分享码
 */
data class ShareMemberIdQRCode(
    val ShareQRCode: String //base64位
) : BaseResponse()
