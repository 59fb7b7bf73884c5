package com.telvitia.common.bean

/**
 * desc:商品搜索出来的商品列表的约购对象
 */
data class SdAppointAskToBuyEntity(
        val addTime: String,
        val id: Int,
        val number: Any,
        val price: Double,
        val sdGoodsId: Int,
        val sdMemberId: Int,
        val type: Int,
        val updateTime: String
)
