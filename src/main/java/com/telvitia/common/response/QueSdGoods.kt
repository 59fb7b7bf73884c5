/*
 * Holds a required SdGoodsEntity and a nullable SdAppointAskToBuyEntity in a BaseResponse.
 */
package com.telvitia.common.response

import com.telvitia.common.bean.SdAppointAskToBuyEntity

data class QueSdGoods(
    val sdAppointAsktobuy: SdAppointAskToBuyEntity?,
    val sdGoodsEntity: SdGoodsEntity
) : BaseResponse()
