/*
 * Bundles four non-null Goods lists in a BaseResponse subtype, with a newSdMemberId that may be
 * null.
 */
package com.telvitia.common.response

import com.telvitia.common.bean.Goods

data class HomePageGoods(
    val hotGoodsList: List<Goods>,
    val newGoodsList: List<Goods>,
    val recordList: List<Goods>,
    val supplieList: List<Goods>,
    val newSdMemberId: Long?
) : BaseResponse()
