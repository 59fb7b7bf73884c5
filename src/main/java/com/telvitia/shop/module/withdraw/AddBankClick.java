/*
 * Shared click listener that opens the bank-card route "/withdraw/bank/bankActivity"; it keeps no
 * state, so one instance can serve any number of views.
 */
package com.telvitia.shop.module.withdraw;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;

public final class AddBankClick implements View.OnClickListener {

    public static final AddBankClick instance = new AddBankClick();

    @Override
    public final void onClick(View it) {
        ARouter.getInstance().build("/withdraw/bank/bankActivity").navigation();
    }
}
