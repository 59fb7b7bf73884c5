/*
 * Dialog button listener that only dismisses the dialog it was clicked in and ignores a null
 * dialog; it is shared as a single INSTANCE.
 */
package com.telvitia.manager.module.verified;

import android.content.DialogInterface;

public final class DismissOnClickListener implements DialogInterface.OnClickListener {
    public static final DismissOnClickListener INSTANCE = new DismissOnClickListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        if (dialogInterface != null) {
            dialogInterface.dismiss();
        }
    }
}
