/*
 * Response with one integer count, plus whatever BaseResponse supplies.
 */
package com.telvitia.common.response

data class InsertGoodsCart(
    val count:Int
) : BaseResponse()
