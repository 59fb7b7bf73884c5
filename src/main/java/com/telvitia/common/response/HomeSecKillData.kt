/*
 * Pairs a list of Goods with an integer count and one SdActivity; unlike the other responses here,
 * it does not extend BaseResponse.
 */
package com.telvitia.common.response

import com.telvitia.common.bean.Goods
import com.telvitia.common.bean.SdActivity

data class HomeSecKillData(val activityGoods: List<Goods>, val count: Int, val sdActivity: SdActivity)
