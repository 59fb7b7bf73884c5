/*
 * Pairs one AskToBuyGoodsInfo bean with rows of this package's AskBuyGoodsInfo, which is a
 * separate type.
 */
package com.telvitia.common.response

import com.telvitia.common.bean.AskToBuyGoodsInfo

data class AskToBuyGoodsInfoList(
        val asktobuyGoodsInfo: AskToBuyGoodsInfo,
        val list: List<AskBuyGoodsInfo>
) : BaseResponse()
