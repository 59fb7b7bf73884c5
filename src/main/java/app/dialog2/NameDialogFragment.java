/*
 * Centered dialog that asks for a name and reports it to a MerchantInviter.InviteListener.
 * Submitting a non-empty name calls onSelected and closes; the close icon first shows a confirm
 * dialog, and confirming calls onCancel and closes. onStart gives the window a transparent
 * background and a width tied to the screen size. An instance without a listener dismisses itself
 * as soon as it starts.
 */
package app.dialog2;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import com.telvitia.R;

import app.dialog.DialogHelper;
import app.goods.MerchantInviter;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class NameDialogFragment extends DialogFragment {

  public final MerchantInviter.InviteListener listener;

  /**
   * listener may be null; onStart checks for this and dismisses.
   */
  public NameDialogFragment(MerchantInviter.InviteListener listener) {
    this.listener = listener;
  }

  /**
   * Used by the framework when the fragment is recreated; such an instance has no listener and closes itself.
   */
  public NameDialogFragment() {
    this(null);
  }

  public HashMap viewCache;

  public void _$_clearFindViewByIdCache() {
    HashMap cache = this.viewCache;
    if (cache != null) {
      cache.clear();
    }
  }

  /**
   * Works like the date dialog's cache: findViewById runs once per id, and null comes back while
   * there is no root view.
   */
  public View _$_findCachedViewById(int id) {
    if (this.viewCache == null) {
      this.viewCache = new HashMap();
    }

    View view = (View) this.viewCache.get(id);
    if (view == null) {
      View root = this.getView();
      if (root == null) {
        return null;
      }

      view = root.findViewById(id);
      this.viewCache.put(id, view);
    }
    return view;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(inflater, "inflater");
    Dialog dialog = getDialog();
    // Throws if the fragment has no dialog, for example when it is added as a plain fragment.
    Intrinsics.checkNotNull(dialog);
    //去掉对话框的标题
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    View view = inflater.inflate(2131492989, container, false);
    return view;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    _$_clearFindViewByIdCache();
  }

  @Override
  public void onStart() {
    super.onStart();
    // Dismissing and returning here skips the window setup for an instance that has nowhere to
    // report.
    if (listener == null) {
      dismiss();
      return;
    }
    Dialog dialog = getDialog();
    Intrinsics.checkNotNull(dialog);
    Intrinsics.checkNotNullExpressionValue(dialog, "dialog!!");
    //这是获取Window对象
    Window window = dialog.getWindow();
    Intrinsics.checkNotNull(window);
    //设置透明背景
    window.setBackgroundDrawable(new ColorDrawable(0));
    // dm keeps zero sizes if the activity, window manager or display is unavailable.
    DisplayMetrics dm = new DisplayMetrics();
    Activity activity = getActivity();
    if (activity != null) {
      WindowManager manager = activity.getWindowManager();
      if (manager != null) {
        Display display = manager.getDefaultDisplay();
        if (display != null) {
          display.getMetrics(dm);
        }
      }
    }
    //拿到属性管理，重新设置attributes，达到自己的目的
    WindowManager.LayoutParams lp = window.getAttributes();
    lp.gravity = Gravity.CENTER;
    // Leaves 256 pixels of total side margin, so a 1080-pixel-wide screen gives an 824-pixel
    // dialog.
    lp.width = dm.widthPixels - 256;
    //将对话框的高度设置为自适应
    lp.height = -2;
    //然后将属性重新设到window中就ok啦
    window.setAttributes(lp);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(view, "view");
    ((TextView) _$_findCachedViewById(R.id.btnSubmit)).setOnClickListener(new View.OnClickListener() {
      @Override
      public final void onClick(View v) {
        EditText editName = (EditText) _$_findCachedViewById(R.id.editName);
        String name = editName.getText().toString();
        // An empty field shows a toast and keeps the dialog open; text made only of spaces still
        // counts as a name.
        if (TextUtils.isEmpty(name)) {
          Toast.makeText(getContext(), "名称不能为空", Toast.LENGTH_SHORT).show();
          return;
        }
        listener.onSelected(name);
        dismiss();
      }
    });

    ((ImageView) _$_findCachedViewById(R.id.ivClose)).setOnClickListener(new View.OnClickListener() {
      @Override
      public final void onClick(View v) {
        DialogHelper instance = DialogHelper.instance;
        Context context = view.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "view.context");
        // Declining the confirm dialog leaves the name dialog open.
        DialogHelper.showConfirmDialog$default(instance, context, null, "取消注册将放弃成为加盟商", null, null, new DialogHelper.ConfirmListener() {
          @Override
          public void onConfirm() {
            // onCancel runs before dismiss, so the listener hears of the cancellation while the
            // dialog is still attached.
            listener.onCancel();
            dismiss();
          }
        }, null, null, 218, null);
      }
    });
  }
}
