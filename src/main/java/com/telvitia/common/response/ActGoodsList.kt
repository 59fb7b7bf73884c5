/*
 * Response holding a list of activity goods and two counts.
 */
package com.telvitia.common.response

data class ActGoodsList(
    val activityGoodsList: List<ActivityGoods>,
    val count: Int,
    val joinActGoodsCount: Int
) : BaseResponse()
