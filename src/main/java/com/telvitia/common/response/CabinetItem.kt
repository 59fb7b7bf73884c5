/*
 * Immutable response model for one cabinet item; goodsMainPhotoUrl and onTime may be null, so
 * readers must handle absence.
 */
package com.telvitia.common.response

data class CabinetItem(
    val addTime: String,
    val attribute: Int,
    val cabinetId: Int,
    val dataStatus: Int,
    val goodsId: Long,
    val goodsJanCode: String,
    val goodsMainPhotoUrl: String?,
    val goodsName: String,
    val id: Int,
    val onCount: Int,
    val onTime: String?,
    val status: Int,
    val updateTime: String
)
