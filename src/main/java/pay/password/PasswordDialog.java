/*
 * Centered dialog that collects a new password, entered twice and exactly six characters long,
 * plus the old password when requireOldPassword is set. onViewCreated shows or hides the
 * old-password field and wires the close and submit buttons. Submit hides the keyboard and runs
 * validate; only when validate passes does it hand the old and new text to the PasswordListener
 * and dismiss. validate shows a toast for the first problem it finds. onStart sizes and centers
 * the window each time the dialog starts.
 */
package pay.password;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import com.telvitia.R;

import app.util.CommonUtils;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class PasswordDialog extends DialogFragment {

  public interface PasswordListener {

    void onPasswordSubmitted(String oldPassword, String newPassword);
  }

  /**
   * Decides whether editOld is visible and whether validate requires it to be non-empty.
   */
  public final boolean requireOldPassword;

  public PasswordListener listener;

  public HashMap viewCache;

  public PasswordDialog(boolean requireOldPassword, PasswordListener listener) {
    Intrinsics.checkNotNullParameter(listener, "listener");
    this.requireOldPassword = requireOldPassword;
    this.listener = listener;
  }

  /**
   * Static bridges that the button callbacks use to reach validate and listener.
   */
  public static final boolean access$validate(PasswordDialog dialog) {
    return dialog.validate();
  }

  public static final PasswordListener access$getListener$p(PasswordDialog dialog) {
    return dialog.listener;
  }

  public void _$_clearFindViewByIdCache() {
    if (viewCache != null) {
      viewCache.clear();
    }
  }

  public View _$_findCachedViewById(int viewId) {
    if (viewCache == null) {
      viewCache = new HashMap();
    }

    View cachedView = (View) viewCache.get(viewId);
    if (cachedView == null) {
      View rootView = getView();
      if (rootView == null) {
        return null;
      }

      cachedView = rootView.findViewById(viewId);
      viewCache.put(viewId, cachedView);
    }
    return cachedView;
  }

  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(inflater, "inflater");
    return inflater.inflate(2131493169, container, false);
  }

  public void onDestroyView() {
    super.onDestroyView();
    _$_clearFindViewByIdCache();
  }

  public void onStart() {
    super.onStart();
    Dialog dialog = getDialog();
    Intrinsics.checkNotNull(dialog);
    Intrinsics.checkNotNullExpressionValue(dialog, "dialog!!");
    Window window = dialog.getWindow();
    Intrinsics.checkNotNull(window);
    // A ColorDrawable with colour 0 is fully transparent, so only the layout's own background
    // shows.
    window.setBackgroundDrawable(new ColorDrawable(0));
    DisplayMetrics displayMetrics = new DisplayMetrics();
    Activity activity = getActivity();
    // Metrics are filled only when the activity, its window manager and the default display are
    // all present.
    if (activity != null) {
      WindowManager windowManager = activity.getWindowManager();
      if (windowManager != null) {
        Display display = windowManager.getDefaultDisplay();
        if (display != null) {
          display.getMetrics(displayMetrics);
        }
      }
    }

    // Centered, 256px narrower than the screen, wrapping its content in height
    WindowManager.LayoutParams attributes = window.getAttributes();
    attributes.gravity = 17;
    // On a screen 1080 pixels wide the dialog is 824 pixels wide.
    attributes.width = displayMetrics.widthPixels - 256;
    attributes.height = -2;
    window.setAttributes(attributes);
  }

  public void onViewCreated(View view, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(view, "view");
    EditText editOld;
    // Both branches look up the same field. GONE also removes the space the field would take.
    if (requireOldPassword) {
      editOld = (EditText) _$_findCachedViewById(R.id.editOld);
      Intrinsics.checkNotNullExpressionValue(editOld, "editOld");
      editOld.setVisibility(View.VISIBLE);
    } else {
      editOld = (EditText) _$_findCachedViewById(R.id.editOld);
      Intrinsics.checkNotNullExpressionValue(editOld, "editOld");
      editOld.setVisibility(View.GONE);
    }

    ((ImageView) _$_findCachedViewById(R.id.ivClose)).setOnClickListener(new View.OnClickListener() {
      public final void onClick(View clickedView) {
        PasswordDialog.this.dismiss();
      }
    });
    ((Button) _$_findCachedViewById(R.id.btnSubmit)).setOnClickListener(new View.OnClickListener() {
      public final void onClick(View clickedView) {
        // The keyboard hides on every tap, whether or not validation passes.
        CommonUtils.instance.hideKeyboard(requireContext(), clickedView);
        if (access$validate(PasswordDialog.this)) {
          PasswordListener listener = access$getListener$p(PasswordDialog.this);
          EditText editOld = (EditText) _$_findCachedViewById(R.id.editOld);
          Intrinsics.checkNotNullExpressionValue(editOld, "editOld");
          // editOld's text is read even when the field is hidden, so the listener then receives
          // its current text.
          String oldPassword = editOld.getText().toString();
          EditText editPassword = (EditText) _$_findCachedViewById(R.id.editPassword);
          Intrinsics.checkNotNullExpressionValue(editPassword, "editPassword");
          listener.onPasswordSubmitted(oldPassword, editPassword.getText().toString());
          // The dialog dismisses only after a successful submission; a failed check keeps it open
          // with its input.
          PasswordDialog.this.dismiss();
        }
      }
    });
  }

  /**
   * Checks in order and stops at the first failure: old password empty (only when required), new
   * password empty, length not exactly 6, confirmation empty, confirmation different. For example,
   * with requireOldPassword false, "12345" fails the length check and the confirmation is never
   * read, while "123456" entered twice returns true.
   */
  public final boolean validate() {
    EditText editOld = (EditText) _$_findCachedViewById(R.id.editOld);
    Intrinsics.checkNotNullExpressionValue(editOld, "editOld");
    String oldPasswordText = editOld.getText().toString();
    EditText editPassword = (EditText) _$_findCachedViewById(R.id.editPassword);
    Intrinsics.checkNotNullExpressionValue(editPassword, "editPassword");
    String passwordText = editPassword.getText().toString();
    EditText editSec = (EditText) _$_findCachedViewById(R.id.editSec);
    Intrinsics.checkNotNullExpressionValue(editSec, "editSec");
    String confirmText = editSec.getText().toString();
    Context context;
    String message;
    if (requireOldPassword && TextUtils.isEmpty(oldPasswordText)) {
      context = getContext();
      message = "请输入旧密码";
    } else if (TextUtils.isEmpty(passwordText)) {
      context = getContext();
      message = "请输入密码";
    } else if (passwordText.length() != 6) {
      context = getContext();
      message = "密码长度必须为六位";
    } else {
      // This case shows its toast and returns at once; the other failures share the toast at the
      // end.
      if (TextUtils.isEmpty(confirmText)) {
        Toast.makeText(getContext(), "请确认密码", Toast.LENGTH_SHORT).show();
        return false;
      }

      if (!Intrinsics.areEqual(passwordText, confirmText)) {
        context = getContext();
        message = "两次密码不一致";
      } else {
        return true;
      }
    }

    Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    return false;
  }
}
