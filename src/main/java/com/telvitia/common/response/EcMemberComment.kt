/*
 * Holds one member's comment on an ordered item as immutable values, with equality compared over
 * every field.
 */
package com.telvitia.common.response

/**
 * Only videoUrl may be null; the Any fields accept any non-null value, so readers must cast them
 * before use.
 */
data class EcMemberComment(
    val addTime: String,
    val comments: String,
    val dataStatus: Boolean,
    val ecGoodsId: Long,
    val ecMemberId: Long,
    val ecOrderGoodsId: Long,
    val goodsId: Long,
    val goodsJanCode: Any,
    val goodsName: Any,
    val headPhotosUrl: String,
    val id: Long,
    val imageUrl: String,
    val isAnonymous: Int,
    val level: Int,
    val levelname: Any,
    val name: String,
    val number: Any,
    val orderNo: Any,
    val toplevel: Any,
    val updateTime: String,
    val videoUrl: String?
)
