/*
 * Shared click handler that opens the "/direct/directActivity" route with the int extra "supplie"
 * set to 2.
 */
package com.telvitia.shop.module.home;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;

public final class DirectClickListener implements View.OnClickListener {
    public static final DirectClickListener instance = new DirectClickListener();

    @Override
    public final void onClick(View view) {
        ARouter.getInstance().build("/direct/directActivity").withInt("supplie", 2).navigation();
    }
}
