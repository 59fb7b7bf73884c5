/*
 * Shared click handler that opens the "/store/storeActivity" route with no extras.
 */
package com.telvitia.shop.module.home;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;

public final class StoreClickListener implements View.OnClickListener {
    public static final StoreClickListener instance = new StoreClickListener();

    @Override
    public final void onClick(View view) {
        ARouter.getInstance().build("/store/storeActivity").navigation();
    }
}
