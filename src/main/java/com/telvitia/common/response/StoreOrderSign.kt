package com.telvitia.common.response

/**
 * 获取可核销订单列表
 */
data class StoreOrderSign(
    val add_time: String, //创建时间
    val confirm_time: String, //确认收货时间
    val id: Long, //订单id
    val is_auto_sign: Int, //自动签字
    val logistics_code: String?,
    val logistics_code_and_company: String?,
    val order_no: String, //订单编号
    val order_status: Int, //订单状态
    val total_price: Double //订单总金额
)
