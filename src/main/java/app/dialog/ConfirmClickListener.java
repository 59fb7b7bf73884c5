/*
 * Click handler for a dialog's confirming button: it runs the optional confirm callback, then
 * dismisses the dialog it was created with.
 */
package app.dialog;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class ConfirmClickListener implements View.OnClickListener {
   public final DialogHelper.ConfirmListener listener;
   public final AlertDialog dialog;

   @Override
   public final void onClick(View v) {
      DialogHelper.ConfirmListener confirmListener = this.listener;
      // A null listener is allowed, and the dialog is still dismissed.
      if (confirmListener != null) {
         confirmListener.onConfirm();
      }

      this.dialog.dismiss();
   }

   public ConfirmClickListener(DialogHelper.ConfirmListener confirmListener, AlertDialog dialog) {
      this.listener = confirmListener;
      this.dialog = dialog;
   }
}
