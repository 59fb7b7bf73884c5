/*
 * Response model carrying a list of orders, the server's date string and a total count.
 */
package com.telvitia.common.response

import com.telvitia.common.bean.Order

data class QueryOrderList(
    val orderDetailList : List<Order>,
    val sysDate : String,
    val total : Int
) : BaseResponse()
