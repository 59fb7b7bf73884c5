/*
 * Same shape as JoinOrderList, but it holds JoinOrderItem2 rows and JoinOrderSumData2 totals.
 */
package com.telvitia.common.response

data class JoinOrderList2(
    val list: List<JoinOrderItem2>,
    val sumData: JoinOrderSumData2
):BaseResponse()
