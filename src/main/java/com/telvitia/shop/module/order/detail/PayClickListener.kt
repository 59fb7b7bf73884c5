package com.telvitia.shop.module.order.detail

import android.view.View

import com.alibaba.android.arouter.launcher.ARouter
import com.telvitia.common.response.OrderInfo

/**
 * The OrderInfo is captured when the listener is built, so payment uses the amounts as they were
 * at that load.
 */
class PayClickListener(private val info: OrderInfo) : View.OnClickListener {

    override fun onClick(v: View) {
        val order = info.getOrders()
        ARouter.getInstance().build("/pay/payActivity")
            .withString("amount", java.lang.String.valueOf(order.getTotalPrice()))
            .withString("orderNo", order.getOrderNo())
            .withLong("orderId", order.getId())
            .withInt("supplie", order.getSupplie())
            .navigation()
    }
}
