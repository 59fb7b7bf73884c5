/*
 * Response wrapping one EcMemberFeedbackInfo under a property named like its type.
 */
package com.telvitia.common.response

data class FeedbackInfo(
    val EcMemberFeedbackInfo: EcMemberFeedbackInfo
) : BaseResponse()
