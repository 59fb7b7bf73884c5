/*
 * Click listener that opens the ARouter route "/settings/user/userActivity". SettingsActivity
 * attaches the single stateless INSTANCE to its user row.
 */
package com.telvitia.shop.module.settings;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;

public final class UserClickListener implements View.OnClickListener {
    public static final UserClickListener INSTANCE = new UserClickListener();

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ARouter.getInstance().build("/settings/user/userActivity").navigation();
    }
}
