/*
 * Wraps one PageResponse of FeedBack items in a BaseResponse subtype.
 */
package com.telvitia.common.response

data class GetFeedbackList(val page: PageResponse<FeedBack>) : BaseResponse()
