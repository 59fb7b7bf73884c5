/*
 * Click handler shared through the single INSTANCE. It hands the tapped view to
 * CommonUtils.disableTemporarily and then opens the withdraw screen route through ARouter, and
 * FinanceManagerActivity attaches it to its withdraw button.
 */
package com.telvitia.manager.module.finance;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;

import app.util.CommonUtils;

public final class WithdrawClickListener implements View.OnClickListener {
    public static final WithdrawClickListener INSTANCE = new WithdrawClickListener();

    WithdrawClickListener() {
    }

    @Override
    public final void onClick(View view) {
        CommonUtils commonUtils = CommonUtils.instance;
        commonUtils.disableTemporarily(view);
        ARouter.getInstance().build("/withdraw/withdrawActivity").navigation();
    }
}
