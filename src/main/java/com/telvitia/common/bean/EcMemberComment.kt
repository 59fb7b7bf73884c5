/*
 * Holds one member comment as an immutable value, with generated equals, hashCode, copy and
 * componentN functions covering all twenty-one properties.
 */
package com.telvitia.common.bean

/**
 * Every property is non-null, so the five Any-typed ones accept any object except null.
 */
data class EcMemberComment(
    val addTime: String,
    val comments: String,
    val dataStatus: Boolean,
    val ecGoodsId: Int,
    val ecMemberId: Int,
    val ecOrderGoodsId: Int,
    val goodsId: Long,
    val goodsJanCode: Any,
    val goodsName: Any,
    val headPhotosUrl: String,
    val id: Int,
    val imageUrl: String,
    val isAnonymous: Int,
    val level: Int,
    val levelname: Any,
    val name: String,
    val number: Any,
    val orderNo: Any,
    val toplevel: Any,
    val updateTime: String,
    val videoUrl: String
)
