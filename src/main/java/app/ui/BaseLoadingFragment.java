/*
 * Fragment base that shows one loading dialog, which it creates lazily, and reports failures as
 * toasts. When a failure message contains "token失效", it clears the login session, routes to
 * /main/mainActivity and finishes the activity. The dialog is built on the first showLoading and
 * reused by later calls and by updateDialog. onDestroyView dismisses and drops it.
 */
package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;
import com.eldevik.framework.base.BaseDagger2Fragment;
import com.eldevik.framework.base.BaseView;

import app.cache.UserSession;

import kotlin.text.StringsKt;

import java.util.HashMap;

public class BaseLoadingFragment extends BaseDagger2Fragment implements BaseView {

    private HashMap _$_findViewCache;
    private Dialog progressDialog;

    public final Dialog getProgressDialog() {
        return this.progressDialog;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The dialog is dismissed before its reference is dropped, so it is not left on screen.
        // The next showLoading then builds a new one from the fragment's current context.
        hideLoading();
        this.progressDialog = null;
        _$_clearFindViewByIdCache();
    }

    public void _$_clearFindViewByIdCache() {
        if (this._$_findViewCache != null) {
            this._$_findViewCache.clear();
        }
    }

    @Override
    public void onNetworkError(int code, String message) {

    }

    @Override
    public void onFailure(int code, String message) {
        // A null message counts as empty, and the match is case-sensitive.
        if (StringsKt.contains(message != null ? message : "", "token失效", false)) {
            UserSession.Companion.getInstance().clearLoginState();
            // The route carries the int extra exit = 2, and the host activity is finished after
            // navigating.
            ARouter.getInstance().build("/main/mainActivity").withInt("exit", 2).navigation();
            this.requireActivity().finish();
        } else {
            this.showToast(message);
        }

    }

    @Override
    public void onError(Throwable throwable) {
    }

    @Override
    public void onEnd() {

    }

    @Override
    public void showLoading() {
        if (this.progressDialog == null) {
            Context context = this.getContext();
            // Without a context, as when the fragment is detached, no dialog is built and nothing
            // is shown.
            if (context != null) {
                Dialog dialog = new Dialog(context);
                dialog.setContentView(2131493260);
                Window window = dialog.getWindow();
                if (window != null) {
                    window.setBackgroundDrawableResource(17170445);
                }

                this.progressDialog = dialog;
            }
        }

        Dialog dialog = this.progressDialog;
        if (dialog != null) {
            dialog.show();
        }

    }

    @Override
    public void hideLoading() {
        Dialog dialog = this.progressDialog;
        if (dialog != null) {
            dialog.dismiss();
        }

    }

    public final void updateDialog(String status) {
        Dialog dialog = this.progressDialog;
        if (dialog != null) {
            // Does nothing if no dialog exists yet or its layout has no view with this id.
            TextView statusView = (TextView) dialog.findViewById(2131297424);
            if (statusView != null) {
                statusView.setText(status);
            }
        }

    }

    public final void showToast(String message) {
        // requireContext throws IllegalStateException when the fragment is detached; a null
        // message shows as an empty toast.
        Toast toast = Toast.makeText(this.requireContext(), message == null ? "" : message, 0);
        toast.setGravity(17, 0, 0);
        toast.show();
    }

    public View _$_findCachedViewById(int id) {
        throw null;
    }
}
