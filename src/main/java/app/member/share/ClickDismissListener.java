/*
 * Shared, stateless click handler that dismisses the dialog it is attached to, whichever button
 * was pressed; a null dialog is ignored.
 */
package app.member.share;

import android.content.DialogInterface;

public final class ClickDismissListener implements DialogInterface.OnClickListener {

    public static final ClickDismissListener INSTANCE;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (dialog != null) dialog.dismiss();
    }

    static {
        INSTANCE = new ClickDismissListener();
    }
}
