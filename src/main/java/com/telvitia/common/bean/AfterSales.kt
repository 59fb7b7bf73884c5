/*
 * Plain holder for one after-sales record, linked to an order by orderId and orderNo. Several
 * fields are typed Any, so callers must cast them before use.
 */
package com.telvitia.common.bean

data class AfterSales(
    val createTime: String,
    val id: Long,
    val imgs: String?,
    val isRemind: Int,
    val memberId: Int,
    val number: Any,
    val orderId: Long,
    val orderNo: String,
    val reason: String?,
    val remark: Any,
    val status: Int,
    val statusString: Any,
    val type: Int,
    val typeString: Any,
    val updateTime: Any,
    val wechat: String
)
