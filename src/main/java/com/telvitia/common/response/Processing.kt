/*
 * Describes one goods line by goodsJanCode, goodsName and an integer num.
 */
package com.telvitia.common.response

data class Processing(
    val goodsJanCode: String,
    val goodsName: String,
    val num: Int
)
