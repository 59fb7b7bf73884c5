package com.telvitia.common.response

/**
 * 物販商品
 */
data class MailOrdersGoods(
    val addTime: String,
    val dataStatus: Boolean,
    val goodsAmount: Int,
    val goodsImgUrl: String,
    val goodsJanCode: String,
    val goodsName: String,
    val id: Long,
    val orderId: Int,
    val salePrice: Double,
    val type: Int,
    val jpySalePrice: String,
    val specs: String
)
