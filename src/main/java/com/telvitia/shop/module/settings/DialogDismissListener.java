/*
 * Click listener that dismisses the AlertDialog given to its constructor. SettingsActivity
 * attaches it to the cancel button of its unsubscribe dialog.
 */
package com.telvitia.shop.module.settings;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class DialogDismissListener implements View.OnClickListener {
    public final AlertDialog dialog;

    public DialogDismissListener(AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
