/*
 * Combines required AskToBuyGoodsInfo with an SdAppointAskToBuyEntity that may be null.
 */
package com.telvitia.common.response

import com.telvitia.common.bean.AskToBuyGoodsInfo
import com.telvitia.common.bean.SdAppointAskToBuyEntity

data class AgainAskToBuyGoods(
    val asktobuyGoodsInfo: AskToBuyGoodsInfo,
    val sdAppointAsktobuyEntity: SdAppointAskToBuyEntity?
) : BaseResponse()
