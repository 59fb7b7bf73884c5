/*
 * Shows a confirm dialog asking whether the user agrees to become a franchisee. Agreeing opens a
 * NameDialogFragment that receives the caller's InviteListener. Refusing goes to the same listener
 * through its cancel callback.
 */
package app.goods

import android.content.Context
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import app.dialog.DialogHelper
import app.dialog2.NameDialogFragment

object MerchantInviter {
    class InviteConfirmListener(private val listener: InviteListener,
                                private val context: Context) : DialogHelper.ConfirmListener {
        override fun onConfirm() {
            val nameDialog: DialogFragment = NameDialogFragment(listener)
            // The cast throws unless the context passed to showInviteDialog is a FragmentActivity.
            nameDialog.show((context as FragmentActivity).supportFragmentManager, "")
        }
    }

    interface InviteListener : DialogHelper.CancelListener {
        fun onSelected(item: String)
    }

    // 显示加盟邀请的确认框
    fun showInviteDialog(context: Context, listener: InviteListener) {
        val confirmListener: DialogHelper.ConfirmListener = InviteConfirmListener(listener, context)
        // InviteListener extends CancelListener, so one object serves both the name selection and
        // the refusal.
        val cancelListener: DialogHelper.CancelListener? = listener
        DialogHelper.instance.showConfirmDialog(context, "提示", "您已被邀请成为加盟商，是否同意？", "拒绝", "同意", confirmListener, cancelListener, null)
    }
}
