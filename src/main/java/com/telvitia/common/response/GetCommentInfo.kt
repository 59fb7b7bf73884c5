/*
 * Wraps one non-null EcMemberComment in a BaseResponse subtype.
 */
package com.telvitia.common.response

data class GetCommentInfo(val ecMemberComment: EcMemberComment) : BaseResponse()
