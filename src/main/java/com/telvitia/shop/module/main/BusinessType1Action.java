/*
 * Confirm handler that opens the business screen with int extra type 1, chosen in
 * MainActivity.checkJoin when submitData is 0.
 */
package com.telvitia.shop.module.main;

import com.alibaba.android.arouter.launcher.ARouter;

import app.dialog.DialogHelper;

public final class BusinessType1Action implements DialogHelper.ConfirmListener {
    @Override
    public void onConfirm() {
        ARouter.getInstance().build("/manager/businessActivity").withInt("type", 1).navigation();
    }
}
