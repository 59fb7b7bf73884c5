/*
 * Click handler shared through the single INSTANCE. It hands the tapped view to
 * CommonUtils.disableTemporarily and then opens the balance screen route through ARouter.
 */
package com.telvitia.manager.module.finance;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;

import app.util.CommonUtils;

public final class BalanceClickListener implements View.OnClickListener {
    public static final BalanceClickListener INSTANCE = new BalanceClickListener();

    BalanceClickListener() {
    }

    @Override
    public final void onClick(View view) {
        // The view goes to disableTemporarily before navigation starts.
        CommonUtils commonUtils = CommonUtils.instance;
        commonUtils.disableTemporarily(view);
        ARouter.getInstance().build("/withdraw/balance/balanceActivity").navigation();
    }
}
