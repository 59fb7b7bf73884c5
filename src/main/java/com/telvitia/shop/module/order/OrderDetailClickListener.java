/*
 * Goods row click listener that opens the order detail screen through ARouter for the order it was
 * built with. It passes that order's id as orderId and ignores the clicked position.
 */
package com.telvitia.shop.module.order;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.telvitia.common.bean.Order;

import app.picker.ItemClickListener;

import kotlin.jvm.internal.Intrinsics;

public final class OrderDetailClickListener implements ItemClickListener {
    public final Order order;

    public OrderDetailClickListener(Order order) {

        this.order = order;
    }

    @Override
    public void onItemClick(View v, int position) {
        Intrinsics.checkNotNullParameter(v, "v");
        ARouter.getInstance().build("/order/detail/orderDetailActivity").withLong("orderId", order.getId()).navigation();
    }
}
