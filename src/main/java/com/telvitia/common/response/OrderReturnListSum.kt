/*
 * Response carrying one non-null OrderReturnSumData as its only property.
 */
package com.telvitia.common.response

data class OrderReturnListSum(
    val sumData: OrderReturnSumData
) : BaseResponse()
