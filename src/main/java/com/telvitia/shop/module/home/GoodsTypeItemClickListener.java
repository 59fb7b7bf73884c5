/*
 * Item click handler that opens the goods list with goodsType 5, ignoring the clicked view and its
 * position.
 */
package com.telvitia.shop.module.home;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;

import app.picker.ItemClickListener;

public final class GoodsTypeItemClickListener implements ItemClickListener {

    @Override
    public void onItemClick(View view, int position) {
        ARouter.getInstance().build("/goods/goodsActivity").withInt("goodsType", 5).navigation();
    }
}
