/*
 * Dialog button listener shared through one static instance; a click only dismisses the dialog,
 * and a null dialog is ignored.
 */
package com.telvitia.manager.module.detail.upload;

import android.content.DialogInterface;

public final class CancelDialogListener implements DialogInterface.OnClickListener {
    public static final CancelDialogListener INSTANCE = new CancelDialogListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
