/*
 * Shared click listener that opens the balance route "/withdraw/balance/balanceActivity"; it holds
 * no state, so its single instance can be attached to any number of views.
 */
package com.telvitia.shop.module.withdraw;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;

public final class BalanceClick implements View.OnClickListener {

    public static final BalanceClick instance = new BalanceClick();

    @Override
    public final void onClick(View it) {
        ARouter.getInstance().build("/withdraw/balance/balanceActivity").navigation();
    }
}
