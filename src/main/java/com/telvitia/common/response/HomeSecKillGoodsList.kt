package com.telvitia.common.response

import com.telvitia.common.bean.Goods
import com.telvitia.common.bean.SdActivity

/**
 *  首页数据返回
 */
data class HomeSecKillGoodsList(
    val activityGoods: List<Goods>?,
    val count:Int,
    val sdActivity: SdActivity,
    val sysDate: String
) : BaseResponse()
