/*
 * Adds shared screen plumbing to every subclass. It looks up the toolbar whenever a layout is set
 * and keeps added presenters so onDestroy can detach them. It owns one lazily built loading dialog
 * that showLoading, updateDialog and hideLoading all act on. Touch-down events are dropped while
 * ClickThrottle.INSTANCE.isDoubleClick() returns true. Failures whose message contains "token失效"
 * clear the login state and route to the main screen, and other messages become toasts.
 */
package com.telvitia.base;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import com.telvitia.R;
import com.eldevik.framework.base.BaseDagger2Activity;
import com.eldevik.framework.base.BasePresenter;

import com.alibaba.android.arouter.launcher.ARouter;

import app.util.ClickThrottle;
import app.cache.UserSession;

import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.Iterator;

public abstract class CommonActivity extends BaseDagger2Activity {

    /** The screen's toolbar, for the screens that keep it here; found when the layout is set. */
    public androidx.appcompat.widget.Toolbar toolbar;

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Null when the layout has no R.id.toolbar view.
        toolbar = findViewById(R.id.toolbar);
    }

    private Dialog progressDialog = null;

    /**
     * 存放Presenter实例
     */
    private ArrayList<BasePresenter> presenterList;

    public void onEnd() {
    }

    public final void addPresenter(BasePresenter presenter) {
        if (this.presenterList == null) {
            this.presenterList = new ArrayList<>();
        }

        ArrayList<BasePresenter> presenters = this.presenterList;
        if (presenters != null) {
            presenters.add(presenter);
        }

    }

    /**
     * 在这里销毁Presenter
     */
    @Override
    public void onDestroy() {
        Iterator<BasePresenter> iterator;
        if (this.presenterList != null) {
            iterator = this.presenterList.iterator();

            while (iterator.hasNext()) {
                BasePresenter presenter = iterator.next();
                // Each presenter is detached once, and the list itself is not cleared.
                presenter.onDetachView();
            }
        }

        // Dismisses the dialog before dropping the reference, so its window is not left attached
        // to a finishing activity.
        hideLoading();
        this.progressDialog = null;
        super.onDestroy();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Action 0 is ACTION_DOWN. Returning true consumes it, so the whole gesture never reaches
        // child views.
        if (ev != null && ev.getAction() == 0 && ClickThrottle.INSTANCE.isDoubleClick()) {
            return true;
        } else {
            return super.dispatchTouchEvent(ev);
        }
    }

    @Override
    public void showLoading() {
        // Built once and reused by later calls. Back presses and outside touches can't cancel it,
        // so only hideLoading or onDestroy closes it.
        if (this.progressDialog == null) {
            Dialog dialog = new Dialog((Context) this);
            dialog.setContentView(R.layout.dialog_progress);
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawableResource(17170445);
            }

            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            progressDialog = dialog;
        }

        Dialog dialog = this.progressDialog;
        if (dialog != null) {
            dialog.show();
        }

    }

    public final void updateDialog(String status) {
        Dialog dialog = this.progressDialog;
        if (dialog != null) {
            // Does nothing until showLoading has built the dialog.
            TextView tvStatus = (TextView) dialog.findViewById(R.id.tv_loading);
            if (tvStatus != null) {
                tvStatus.setText(status);
            }
        }

    }

    @Override
    public void hideLoading() {
        Dialog dialog = this.progressDialog;
        if (dialog != null) {
            dialog.dismiss();
        }

    }

    @Override
    public void onFailure(int code, String message) {
        if (StringsKt.contains(message != null ? message : "", "token失效", false)) {
            UserSession.Companion.getInstance().clearLoginState();
            // Routes to the main screen with exit set to 2, then finishes this activity.
            ARouter.getInstance().build("/main/mainActivity").withInt("exit", 2).navigation();
            finish();
        } else {
            showToast((String) message);
        }
    }

    /**
     * Reads metrics from the given context's resources, not necessarily this activity's.
     */
    public final DisplayMetrics getDisplayMetrics(Context context) {
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        return metrics;
    }

    @Override
    public void onUnknownError(int code, String message) {
        this.showToast((String) message);
    }

    public final void showToast(String msg) {
        // 同时包含“供应商编号”和“不能为空”的提示不显示
        if (msg == null || !StringsKt.contains(msg, "供应商编号", false)
                || !StringsKt.contains(msg, "不能为空", false)) {
            // For example, "供应商编号不能为空" is suppressed while "供应商编号错误" still shows, and a null msg
            // shows an empty toast.
            Toast toast = Toast.makeText((Context) this, (msg == null ? "" : msg), Toast.LENGTH_SHORT);
            toast.setGravity(17, 0, 0);
            toast.show();
        }

    }
}
