/*
 * One page of Balance records plus its page number, size and totals.
 */
package com.telvitia.common.bean

data class BalancePage(
    val currPage: Int,
    val list: List<Balance>,
    val pageSize: Int,
    val totalCount: Int,
    val totalPage: Int
)
