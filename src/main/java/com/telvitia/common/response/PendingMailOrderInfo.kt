/*
 * Pairs one MailOrders record with its list of MailOrdersGoods in a BaseResponse.
 */
package com.telvitia.common.response

data class PendingMailOrderInfo(
    val mailOrders: MailOrders,
    val mailOrdersGoodsList: List<MailOrdersGoods>
) : BaseResponse()
