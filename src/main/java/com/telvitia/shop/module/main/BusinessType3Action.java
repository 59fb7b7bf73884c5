/*
 * Confirm handler that opens the business screen with int extra type 3, chosen in
 * MainActivity.checkJoin when the agreement value is 0.
 */
package com.telvitia.shop.module.main;

import com.alibaba.android.arouter.launcher.ARouter;

import app.dialog.DialogHelper;

public final class BusinessType3Action implements DialogHelper.ConfirmListener {
    @Override
    public void onConfirm() {
        ARouter.getInstance().build("/manager/businessActivity").withInt("type", 3).navigation();
    }
}
