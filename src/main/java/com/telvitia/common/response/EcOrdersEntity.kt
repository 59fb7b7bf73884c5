/*
 * Holds one ordered goods entry with its order and goods ids, name, spec, photo and comment flags.
 */
package com.telvitia.common.response

data class EcOrdersEntity(
    val commentId: Long,
    val ecGoodsId: Long,
    val ecOrderGoodsId: Long,
    val goodsId: Long,
    val goodsMainPhotoUrl: String,
    val goodsName: String,
    val goodsSpec: String,
    val goodsSpecUnit: String,
    val isComment: Int,
    val orderId: Long
)
