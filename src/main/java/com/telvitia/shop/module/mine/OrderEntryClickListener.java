/*
 * Routes clicks on the four-cell order grid by position, because those entries carry no route.
 * Positions 0, 1 and 2 open the order list with "current" set to 1, 4 and 7, and position 3 opens
 * the score page. Any other position returns without navigating. The positions follow the entry
 * order set in MineFragment.onCreate.
 */
package com.telvitia.shop.module.mine;

import android.view.View;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;

import app.picker.ItemClickListener;

public final class OrderEntryClickListener implements ItemClickListener {
    @Override
    public void onItemClick(View v, int position){
        Postcard postcard;
        switch(position) {
        case 0:
            postcard = ARouter.getInstance().build("/order/orderListActivity").withInt("current", 1);
            break;
        case 1:
            postcard = ARouter.getInstance().build("/order/orderListActivity").withInt("current", 4);
            break;
        case 2:
            postcard = ARouter.getInstance().build("/order/orderListActivity").withInt("current", 7);
            break;
        case 3:
            postcard = ARouter.getInstance().build("/score/scoreActivity");
            break;
        default:
            return;
        }

        postcard.navigation();
    }
}
