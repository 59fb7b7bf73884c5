package com.telvitia.common.response

/**
 * 获取评论列表
 */
data class SelectCommentList(
    val page: Page
) : BaseResponse()
