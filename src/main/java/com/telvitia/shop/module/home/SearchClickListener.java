/*
 * Shared click handler that opens the "/search/searchActivity" route with no extras.
 */
package com.telvitia.shop.module.home;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;

public final class SearchClickListener implements View.OnClickListener {
    public static final SearchClickListener instance = new SearchClickListener();

    @Override
    public final void onClick(View view) {
        ARouter.getInstance().build("/search/searchActivity").navigation();
    }
}
