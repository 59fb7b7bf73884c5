package com.telvitia.common.response

/**
 *  首页数据返回
 */
data class HomeSecKillGoods(
    val data: List<HomeSecKillData>,
    val startList:List<HomeSecKillData>,
    val hasNotStartList:List<HomeSecKillData>,
    val isTips :Int,
    val sysDate: String
) : BaseResponse()
