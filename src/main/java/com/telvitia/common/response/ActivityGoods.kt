/*
 * Data record for one goods entry in an activity, carrying prices, inventory and several ids.
 * sd_act_goods_id is its only nullable field.
 */
package com.telvitia.common.response

data class ActivityGoods(
    val actId: Long,
    val ag_market_price: Double,
    val ag_retail_price: Double,
    val ag_sale_price: Double,
    val ecGoodsId: Long,
    val goods_jan_code: String,
    val goods_main_photo_url: String,
    val goods_name: String,
    val sale_inventory: Int,
    val sdActGoodsId: Long,
    val sdGoodsId: Long,
    val sdMemberId: Long,
    val sd_act_goods_id: Long?,
    val taxes_price: Double,
    val wholesaleCostAmount: Double
)
