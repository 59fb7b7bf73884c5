/*
 * Holds one sales row with prices and amounts as numbers and both times as unparsed Strings.
 * isPurchaseProfit is kept as a raw Int. It does not extend BaseResponse.
 */
package com.telvitia.common.response

data class AskToBuySales(
        val addTime: String,
        val goodsAmount: Int,
        val isPurchaseProfit: Int,
        val orderNo: String,
        val purchaseCostPrice: Double,
        val salePrice: Double,
        val source: String,
        val transAmount: Double,
        val transferTime: String
)
