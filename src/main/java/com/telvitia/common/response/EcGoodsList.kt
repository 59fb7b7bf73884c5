/*
 * Paged response that pairs a page of EcGoods with statistics and a separate total count.
 */
package com.telvitia.common.response

import com.telvitia.common.bean.EcGoods
import com.telvitia.common.bean.GoodsStatistical

data class EcGoodsList(
    val goodsStatistical: GoodsStatistical,
    val list: List<EcGoods>,
    val total: Int
): BaseResponse()
