/*
 * Immutable response model for a cabinet and its item list; only goodsId may be null.
 */
package com.telvitia.common.response

data class Cabinet(
    val addTime: String,
    val cabinetNo: String,
    val dataStatus: Int,
    val goodsCount: Int,
    val goodsId: Long?,
    val id: Long,
    val items: List<CabinetItem>,
    val onTime: String,
    val status: Int,
    val updateTime: String
)
