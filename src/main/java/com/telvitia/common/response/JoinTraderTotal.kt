/*
 * Wraps a single JoinTraderData summary as a BaseResponse.
 */
package com.telvitia.common.response

data class JoinTraderTotal(
    val data: JoinTraderData
):BaseResponse()
