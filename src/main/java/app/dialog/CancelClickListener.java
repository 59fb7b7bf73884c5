/*
 * Click handler for a dialog's left button: it runs the optional cancel callback, then dismisses
 * the dialog it was created with.
 */
package app.dialog;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class CancelClickListener implements View.OnClickListener {
   public final DialogHelper.CancelListener listener;
   public final AlertDialog dialog;

   @Override
   public final void onClick(View v) {
      DialogHelper.CancelListener cancelListener = this.listener;
      // A null listener is allowed, and the dialog is still dismissed.
      if (cancelListener != null) {
         cancelListener.onCancel();
      }

      this.dialog.dismiss();
   }

   public CancelClickListener(DialogHelper.CancelListener cancelListener, AlertDialog dialog) {
      this.listener = cancelListener;
      this.dialog = dialog;
   }
}
