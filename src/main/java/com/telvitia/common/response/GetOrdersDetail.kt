/*
 * Wraps one non-null Order from the bean package in a BaseResponse subtype.
 */
package com.telvitia.common.response

import com.telvitia.common.bean.Order

data class GetOrdersDetail(val orders: Order) : BaseResponse()
