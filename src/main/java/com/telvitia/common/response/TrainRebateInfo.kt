/*
 * Response extending BaseResponse that pairs a TrainRebate list with one TrainRebateSumData.
 */
package com.telvitia.common.response

data class TrainRebateInfo(
    val list: List<TrainRebate>,
    val sumData: TrainRebateSumData
) : BaseResponse()
