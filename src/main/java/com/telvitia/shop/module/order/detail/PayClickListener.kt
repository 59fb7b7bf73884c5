/*
 * Opens the payment route for one order. It passes totalPrice as a string, plus orderNo, id and
 * supplie, all read from the OrderInfo captured at construction.
 */
package com.telvitia.shop.module.order.detail

import android.view.View

import com.alibaba.android.arouter.launcher.ARouter
import com.telvitia.common.response.OrderInfo

class PayClickListener(private val info: OrderInfo) : View.OnClickListener {

    override fun onClick(v: View) {
        val order = info.orders
        ARouter.getInstance().build("/pay/payActivity")
            .withString("amount", java.lang.String.valueOf(order.totalPrice))
            .withString("orderNo", order.orderNo)
            .withLong("orderId", order.id)
            .withInt("supplie", order.supplie)
            .navigation()
    }
}
