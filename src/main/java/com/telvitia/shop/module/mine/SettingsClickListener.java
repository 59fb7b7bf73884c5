/*
 * Stateless singleton click handler: it passes the clicked view to CommonUtils.disableTemporarily,
 * then opens the settings route through ARouter.
 */
package com.telvitia.shop.module.mine;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;

import app.util.CommonUtils;

public final class SettingsClickListener implements View.OnClickListener {
    public static final SettingsClickListener INSTANCE;

    @Override
    public final void onClick(View it){
        CommonUtils.instance.disableTemporarily(it);
        ARouter.getInstance().build("/settings/settingsActivity").navigation();
    }

    static {
        INSTANCE = new SettingsClickListener();
    }
}
