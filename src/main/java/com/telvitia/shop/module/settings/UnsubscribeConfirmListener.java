/*
 * Click listener for the submit button of the unsubscribe dialog. It dismisses the dialog, then
 * sets UserSession's unsubscribed flag, which makes SettingsActivity show a toast instead of the
 * dialog.
 */
package com.telvitia.shop.module.settings;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.cache.UserSession;

public final class UnsubscribeConfirmListener implements View.OnClickListener {
    public final AlertDialog dialog;

    public UnsubscribeConfirmListener(AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.dialog.dismiss();
        UserSession.Companion.getInstance().setUnsubscribed(true);
    }
}
