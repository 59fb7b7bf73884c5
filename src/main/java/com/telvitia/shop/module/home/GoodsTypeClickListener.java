package com.telvitia.shop.module.home;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.telvitia.R;

public final class GoodsTypeClickListener implements View.OnClickListener {
    public static final GoodsTypeClickListener instance = new GoodsTypeClickListener();

    @Override
    public final void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivBless:
            case R.id.tvBless:
                ARouter.getInstance().build("/goods/goodsActivity").withInt("goodsType", 3).navigation();
                return;
            case R.id.ivProduct:
            case R.id.tvProduct:
                ARouter.getInstance().build("/goods/goodsActivity").withInt("goodsType", 4).navigation();
                return;
            default:
                return;
        }
    }
}
