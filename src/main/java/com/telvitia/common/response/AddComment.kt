/*
 * Response carrying only the Long commentId, built on BaseResponse.
 */
package com.telvitia.common.response

data class AddComment(
    val commentId: Long
) : BaseResponse()
