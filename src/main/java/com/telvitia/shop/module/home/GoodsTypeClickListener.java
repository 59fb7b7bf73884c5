/*
 * Shared click handler for the home page's goods image slots. It opens the goods list route with a
 * goodsType chosen by the clicked view's id.
 */
package com.telvitia.shop.module.home;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.telvitia.R;

public final class GoodsTypeClickListener implements View.OnClickListener {
    public static final GoodsTypeClickListener instance = new GoodsTypeClickListener();

    @Override
    public final void onClick(View view) {
        // Both hot slots map to goodsType 3 and both new slots to 4; any other id opens nothing.
        switch (view.getId()) {
            // Hot goods (the listener is set on these image slots only)
            case R.id.ivPopularA:
            case R.id.ivPopularB:
                ARouter.getInstance().build("/goods/goodsActivity").withInt("goodsType", 3).navigation();
                return;
            // New goods
            case R.id.ivNewsA:
            case R.id.ivNewsB:
                ARouter.getInstance().build("/goods/goodsActivity").withInt("goodsType", 4).navigation();
                return;
            default:
                return;
        }
    }
}
