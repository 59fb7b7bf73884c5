/*
 * Carries JoinTrader entries plus an Int total inside a BaseResponse.
 */
package com.telvitia.common.response

data class JoinTraderList(
    val list: List<JoinTrader>,
    val total: Int
):BaseResponse()
