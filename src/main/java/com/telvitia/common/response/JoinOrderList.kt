/*
 * Wraps a list of JoinOrderItem rows and their JoinOrderSumData totals in a BaseResponse.
 */
package com.telvitia.common.response

data class JoinOrderList(
    val list: List<JoinOrderItem>,
    val sumData: JoinOrderSumData
):BaseResponse()
