/*
 * Dialog button listener that only dismisses its dialog and tolerates a null dialog; one shared
 * instance is reused.
 */
package com.telvitia.manager.module.customer;

import android.content.DialogInterface;

public final class DismissListener implements DialogInterface.OnClickListener {
   public static final DismissListener instance = new DismissListener();

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      if (dialog != null) {
         dialog.dismiss();
      }

   }
}
