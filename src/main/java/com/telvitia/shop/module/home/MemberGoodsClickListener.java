/*
 * Shared click handler that logs the tap, then opens the goods list titled "会员商品" with goodsType
 * 12.
 */
package com.telvitia.shop.module.home;

import android.util.Log;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;

public final class MemberGoodsClickListener implements View.OnClickListener {
    public static final MemberGoodsClickListener instance = new MemberGoodsClickListener();

    @Override
    public final void onClick(View view) {
        Log.i("查看更多：", "666");
        ARouter.getInstance().build("/goods/goodsActivity").withString("title", "会员商品").withInt("goodsType", 12).navigation();
    }
}
