/*
 * Holds one signed order; it does not extend BaseResponse, and QuerySignOrdersList uses it as the
 * element type of its page.
 */
package com.telvitia.common.response

data class QuerySignOrder(
    val addTime: String,
    val confirmTime: Any,
    val id: Long,//已签收订单Id
    val isAutoSign: Int,
    val logisticsCode: String?,//物流编号
    val logisticsCodeAndCompany: String?,//物流信息
    val orderNo: String,//订单编号
    val orderStatus: Int,//订单状态
    val totalPrice: Double//支付总额
)
