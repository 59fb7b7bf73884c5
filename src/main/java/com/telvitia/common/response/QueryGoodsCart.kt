/*
 * Cart query response holding non-null Cart and CartData lists and a system date string.
 */
package com.telvitia.common.response

import com.telvitia.common.bean.Cart

data class QueryGoodsCart(
    val cartList: List<Cart>,
    val `data`: List<CartData>,
    val sysDate: String
) : BaseResponse()
