/*
 * Holds a single stateless dialog-button listener that closes the dialog it was clicked in, and
 * does nothing if the dialog is null.
 */
package com.telvitia.shop.module.score.submit;

import android.content.DialogInterface;

public final class DismissDialogClickListener implements DialogInterface.OnClickListener {
   public static final DismissDialogClickListener INSTANCE = new DismissDialogClickListener();

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      if (dialog != null) {
         dialog.dismiss();
      }

   }
}
