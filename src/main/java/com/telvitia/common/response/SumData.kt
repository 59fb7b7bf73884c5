package com.telvitia.common.response

/**
 * 获取返积分提示成功
 */
data class SumData(
    val alreadyRebate: Double,//已返佣总价
    val sumPurchaseCostPrice: Double, //总成本
    val totalPrice: Double//总价 分
)
