/*
 * Dialog button listener that just dismisses the dialog it was clicked in.
 */
package com.telvitia.shop.module.share

import android.content.DialogInterface

object DismissClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog?.dismiss()
    }
}
