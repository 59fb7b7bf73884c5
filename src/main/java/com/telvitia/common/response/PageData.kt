/*
 * Holds one page of EcOrderCoupon items with its page position, page size and overall totals.
 */
package com.telvitia.common.response

import com.telvitia.common.bean.EcOrderCoupon

data class PageData(
    val currPage: Int,
    val list: List<EcOrderCoupon>,
    val pageSize: Int,
    val totalCount: Int,
    val totalPage: Int,

    )
