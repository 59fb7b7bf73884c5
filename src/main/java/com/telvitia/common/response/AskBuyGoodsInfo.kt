/*
 * Holds one goods row with ids, price, quantity and Int status codes. It is a plain data class and
 * not a BaseResponse. Dates stay as unparsed Strings.
 */
package com.telvitia.common.response

data class AskBuyGoodsInfo(
        val addTime: String,
        val asktobuyId: Long,
        val dataStatus: Int,
        val id: Long,
        val newAsktobuyId: Long,
        val nohinDate: String,
        val price: Double,
        val quantity: Int,
        val status: Int
)
