/*
 * Builds and shows three custom AlertDialogs from inflated layouts: a two-button confirm dialog, a
 * one-button understand dialog and a one-button warning dialog. Each method inflates its layout
 * and sets title, message and button text only for non-null arguments, so a null keeps the
 * layout's own text. It then creates and shows the dialog and replaces the window content with the
 * inflated view. Button taps go to the small click-listener classes, which run the optional
 * callback and then dismiss. Each $default companion replaces the arguments selected by its bit
 * mask and calls the matching method.
 */
package app.dialog;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.telvitia.R;

public final class DialogHelper {

    /**
     * Shared single instance; the class has no instance fields, so one object serves every caller.
     */
    public static final DialogHelper instance = new DialogHelper();

    /**
     * Shows a dialog with a cancel button on the left and a confirm button on the right. A null
     * cancelable leaves the cancel settings as create() made them.
     */
    public  void showConfirmDialog(final Context context,
                                   String title,
                                   String message,
                                   String cancelText,
                                   String confirmText,
                                   final ConfirmListener confirmListener,
                                   final CancelListener cancelListener,
                                   Boolean cancelable) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // Inflated with no parent because the view becomes the window's content after the dialog
        // is shown.
        View v = LayoutInflater.from(context).inflate(2131492988, null);
        View vv = v.findViewById(R.id.tvMessage);
        TextView tvMessage = (TextView) vv;
        vv = v.findViewById(R.id.tvLeft);
        TextView tvLeft = (TextView) vv;
        vv = v.findViewById(R.id.tvRight);
        TextView tvRight = (TextView) vv;
        vv = v.findViewById(R.id.tvTitle);
        TextView tvTitle = (TextView) vv;
        if (title != null) {
            tvTitle.setText(title);
        }
        if (message != null) {
            // The message is parsed as HTML, so tags in it are rendered rather than shown as text.
            tvMessage.setText(Html.fromHtml(message));
        }

        if (cancelText != null) {
            tvLeft.setText(cancelText);
        }

        if (confirmText != null) {
            tvRight.setText(confirmText);
        }

        // The builder gets no view or buttons; the custom view is put on the window afterwards.
        AlertDialog dialog = builder.create();
        // The one value drives both back-press cancelling and cancelling on an outside touch.
        if (cancelable != null) {
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(cancelable);
        }

        // AlertDialog installs its own content when it is first shown, so the custom view is set
        // on the window after show(); set earlier, it would be replaced.
        dialog.show();
        Window window = dialog.getWindow();
        if (window != null) {
            window.setContentView(v);
        }

        // Both buttons close the dialog, even when their callback is null.
        tvLeft.setOnClickListener(new CancelClickListener(cancelListener, dialog));
        tvRight.setOnClickListener(new ConfirmClickListener(confirmListener, dialog));
    }

    // Applies default values to the arguments whose bits are set in flags.
    public static void showConfirmDialog$default(DialogHelper helper, Context context, String title, String message, String cancelText, String confirmText, ConfirmListener confirmListener, CancelListener cancelListener, Boolean cancelable, int flags, Object marker) {
        // Bit 2 selects title, 4 message, 8 cancelText, 16 confirmText, 32 confirmListener, 64
        // cancelListener and 128 cancelable. For example, flags 6 nulls the title and the message.
        if ((flags & 2) != 0) {
            title = null;
        }

        if ((flags & 4) != 0) {
            message = null;
        }

        if ((flags & 8) != 0) {
            cancelText = null;
        }

        if ((flags & 16) != 0) {
            confirmText = null;
        }

        if ((flags & 32) != 0) {
            confirmListener = null;
        }

        if ((flags & 64) != 0) {
            cancelListener = null;
        }

        // A null cancelable keeps the dialog's created cancel settings.
        if ((flags & 128) != 0) {
            cancelable = null;
        }

        helper.showConfirmDialog(context, title, message, cancelText, confirmText, confirmListener, cancelListener, cancelable);
    }

    /**
     * Callback for the confirming button of each of the three dialogs.
     */
    public interface ConfirmListener {
        void onConfirm();
    }

    /**
     * Callback for the confirm dialog's left button.
     */
    public interface CancelListener {
        void onCancel();
    }

    /**
     * Shows a single-button dialog whose message is rendered as HTML; the button runs the optional
     * listener and then dismisses.
     */
    public  void showUnderstandDialog(Context context, String title, String message, ConfirmListener listener, boolean notCancelable) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View v = LayoutInflater.from(context).inflate(2131492990, null);
        View view = v.findViewById(R.id.tvMessage);
        TextView tvMessage = (TextView) view;
        view = v.findViewById(R.id.tvRight);
        TextView tvRight = (TextView) view;
        view = v.findViewById(R.id.tvTitle);
        TextView tvTitle = (TextView) view;
        if (title != null) {
            tvTitle.setText(title);
        }

        if (message != null) {
            tvMessage.setText(Html.fromHtml(message));
        }

        AlertDialog dialog = builder.create();
        // Only true changes anything; false keeps the created dialog's cancel settings rather than
        // forcing cancelling on.
        if (notCancelable) {
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
        }

        // The content is swapped after show() for the same reason as in the confirm dialog.
        dialog.show();
        Window window = dialog.getWindow();
        if (window != null) {
            window.setContentView(v);
        }

        tvRight.setOnClickListener(new UnderstandClickListener(listener, dialog));
    }

    // Applies default values to the arguments whose bits are set in flags.
    public static void showUnderstandDialog$default(DialogHelper helper, Context context, String title, String message, ConfirmListener listener, boolean notCancelable, int flags, Object marker) {
        // Same bit layout. For example, flags 20 (4 + 16) nulls the message and sets notCancelable to
        // false.
        if ((flags & 2) != 0) {
            title = null;
        }

        if ((flags & 4) != 0) {
            message = null;
        }

        if ((flags & 8) != 0) {
            listener = null;
        }

        if ((flags & 16) != 0) {
            notCancelable = false;
        }

        helper.showUnderstandDialog(context, title, message, listener, notCancelable);
    }

    /**
     * Like the understand dialog, but the message is set as plain text, so markup shows literally,
     * and the button label can be replaced.
     */
    public  void showWarningDialog(Context context, String title, String message, String confirmText, ConfirmListener listener, boolean notCancelable) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View v = LayoutInflater.from(context)
                .inflate(2131492992, null);
        View tvView = v.findViewById(R.id.tvMessage);
        TextView tvMessage = (TextView) tvView;
        tvView = v.findViewById(R.id.tvRight);
        TextView tvRight = (TextView) tvView;
        tvView = v.findViewById(R.id.tvTitle);
        TextView tvTitle = (TextView) tvView;
        if (title != null) {
            tvTitle.setText(title);
        }

        if (message != null) {
            tvMessage.setText(message);
        }

        AlertDialog dialog = builder.create();
        dialog.show();
        Window window = dialog.getWindow();
        if (window != null) {
            window.setContentView(v);
        }

        // The label can be set after the content swap because tvRight belongs to the inflated view
        // that is now the window content.
        if (confirmText != null) {
            tvRight.setText(confirmText);
        }

        // Unlike the other two dialogs, these flags are set after show(); they still take effect,
        // since they are checked only on later back presses and outside touches.
        if (notCancelable) {
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
        }

        tvRight.setOnClickListener(new WarningClickListener(listener, dialog));
    }

    // Applies default values to the arguments whose bits are set in flags.
    public static void showWarningDialog$default(DialogHelper helper, Context context, String title, String message, String confirmText, ConfirmListener listener, boolean notCancelable, int flags, Object marker) {
        // For example, flags 40 (8 + 32) nulls confirmText and sets notCancelable to false.
        if ((flags & 2) != 0) {
            title = null;
        }

        if ((flags & 4) != 0) {
            message = null;
        }

        if ((flags & 8) != 0) {
            confirmText = null;
        }

        if ((flags & 16) != 0) {
            listener = null;
        }

        if ((flags & 32) != 0) {
            notCancelable = false;
        }

        helper.showWarningDialog(context, title, message, confirmText, listener, notCancelable);
    }



}
