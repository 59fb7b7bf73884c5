/*
 * Goods list response with GoodsParent items, a total count, a system date and a newSdMemberId
 * typed as Any.
 */
package com.telvitia.common.response

data class QueryGoodsList2(
    val list: List<GoodsParent>,
    val newSdMemberId: Any,
    val sysDate: String,
    val total: Int
) : BaseResponse()
