/*
 * Order list response with OrderDetail entries and a total count held as a separate field.
 */
package com.telvitia.common.response

data class QueryManagerOrderList(
    val orderDetailList: List<OrderDetail>,
    val total: Int
) : BaseResponse()
