/*
 * Dialog cancel listener whose onCancel does nothing when called.
 */
package com.telvitia.shop.module.order.confirm;

import app.dialog.DialogHelper;

public final class CancelCallback implements DialogHelper.CancelListener {
    @Override
    public void onCancel() {

    }
}
