/*
 * Response wrapping OrderReturn rows with a separately supplied total count.
 */
package com.telvitia.common.response

data class OrderReturnList(
    val list: List<OrderReturn>,
    val total: Int
) : BaseResponse()
