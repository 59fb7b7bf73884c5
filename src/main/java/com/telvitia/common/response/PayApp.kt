/*
 * Wraps one ResultData value in a BaseResponse subclass.
 */
package com.telvitia.common.response

data class PayApp(
    val resultData: ResultData
) : BaseResponse()
