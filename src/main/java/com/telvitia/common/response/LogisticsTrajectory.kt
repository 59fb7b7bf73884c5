/*
 * Response whose only own field is a non-null result string, extending BaseResponse.
 */
package com.telvitia.common.response

data class LogisticsTrajectory(
    val result: String
) : BaseResponse()
