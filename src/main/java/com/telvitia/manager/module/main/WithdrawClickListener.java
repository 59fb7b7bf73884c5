/*
 * Opens the withdraw screen through ARouter on any click. BusinessActivity attaches the shared
 * INSTANCE to the tvUserAmount text in its header.
 */
package com.telvitia.manager.module.main;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;

public final class WithdrawClickListener implements View.OnClickListener {
    public static final WithdrawClickListener INSTANCE = new WithdrawClickListener();

    @Override
    public final void onClick(View view) {
        ARouter.getInstance().build("/withdraw/withdrawActivity").navigation();
    }
}
