/*
 * Shared dialog listener that dismisses the dialog it was clicked in, whatever button was pressed.
 * The static block builds INSTANCE once for all callers.
 */
package com.telvitia.base;

import android.content.DialogInterface;

public final class DismissClickListener implements DialogInterface.OnClickListener {
    public static final DismissClickListener INSTANCE;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (dialog != null) {
            dialog.dismiss();
        }

    }

    static {
        DismissClickListener listener = new DismissClickListener();
        INSTANCE = listener;
    }
}
