/*
 * Settings screen registered at "/settings/settingsActivity". onCreate wires each row and button
 * to an action, fills avatar and name from the member cached in UserSession, and shows the cache
 * size. Logout and cache clearing both go through DialogHelper confirmation dialogs, and their
 * onConfirm callbacks do the actual work. The unsubscribe row checks UserSession's unsubscribed
 * flag. While that flag is false, the row opens a non-cancelable custom dialog whose submit button
 * sets it. The about, feedback and user rows navigate through shared listener singletons.
 */
package com.telvitia.shop.module.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.telvitia.R;
import com.telvitia.base.CommonActivity;
import com.telvitia.common.bean.EcMember;
import com.telvitia.common.response.GetMemberInfo;

import app.dialog.DialogHelper;
import app.util.CacheCleaner;
import app.util.ImageLoader;
import app.cache.UserSession;

import kotlin.jvm.internal.Intrinsics;

@Route(path = "/settings/settingsActivity")
public final class SettingsActivity extends CommonActivity {

    /**
     * Builds the unsubscribe dialog from layout_request_unsubscribe. The view is inflated with a
     * null parent because it is placed into the dialog window afterwards, not into this activity's
     * hierarchy.
     */
    private final void requestLogout() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = LayoutInflater.from(this).inflate(R.layout.layout_request_unsubscribe, null);
        Intrinsics.checkNotNullExpressionValue(view, "inflater.inflate(R.layou…equest_unsubscribe, null)");
        // Back presses and outside taps do not close the dialog, so only tvSubmit or tvCancel can
        // end it.
        builder.setCancelable(false);
        AlertDialog dialog = builder.create();
        Intrinsics.checkNotNullExpressionValue(dialog, "builder.create()");
        // show() must come before the window content is replaced. AlertDialog installs its own
        // content when first shown, which would overwrite a view set earlier.
        dialog.show();
        Window window = dialog.getWindow();
        // If getWindow() returns null, the button listeners below are still attached, but to a
        // view that is never displayed.
        if (window != null) {
            window.setContentView(view);
        }
        ((TextView) view.findViewById(R.id.tvSubmit)).setOnClickListener(new UnsubscribeConfirmListener(dialog));
        ((TextView) view.findViewById(R.id.tvCancel)).setOnClickListener(new DialogDismissListener(dialog));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        ((Toolbar) findViewById(R.id.toolbar)).setNavigationOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                SettingsActivity.this.finish();
            }
        });
        ((Button) findViewById(R.id.btnLogout)).setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                // mask 218: the title and the other unset options keep their defaults
                DialogHelper.showConfirmDialog$default(DialogHelper.instance, SettingsActivity.this, null, "是否退出登录？", null, null, new DialogHelper.ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        // On confirm, the session is logged out and the main activity is opened
                        // with the int extra "exit" set to 2. Only then is this activity finished,
                        // so it does not stay on the back stack.
                        UserSession.Companion.getInstance().logout();
                        ARouter.getInstance().build("/main/mainActivity").withInt("exit", 2).navigation();
                        SettingsActivity.this.finish();
                    }
                }, null, null, 218, null);
            }
        });
        // Member info may be absent. In that case avatar and name keep whatever the layout
        // defines.
        GetMemberInfo memberInfo = UserSession.Companion.getInstance().getMemberInfo();
        EcMember ecMember = memberInfo != null ? memberInfo.getEcMember() : null;
        if (ecMember != null) {
            ImageLoader imageLoader = ImageLoader.INSTANCE;
            ImageView imageView = (ImageView) findViewById(R.id.ivAvatar);
            Intrinsics.checkNotNullExpressionValue(imageView, "ivAvatar");
            imageLoader.loadImageOrPlaceholder(this, imageView, ecMember.getHeadPhotosUrl());
            TextView textView = (TextView) findViewById(R.id.tvName);
            Intrinsics.checkNotNullExpressionValue(textView, "tvName");
            textView.setText(ecMember.getName());
        }
        ((FrameLayout) findViewById(R.id.layoutUser)).setOnClickListener(UserClickListener.INSTANCE);
        TextView textView2 = (TextView) findViewById(R.id.tvSize);
        Intrinsics.checkNotNullExpressionValue(textView2, "tvSize");
        // The size is computed once here and is not refreshed on resume. It changes only when the
        // clear-cache confirmation overwrites it.
        textView2.setText(CacheCleaner.INSTANCE.getTotalCacheSize(this));
        ((FrameLayout) findViewById(R.id.layoutCache)).setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                // mask 216: the unset options keep their defaults
                DialogHelper.showConfirmDialog$default(DialogHelper.instance, SettingsActivity.this, "提示", "你确定要清除缓存吗？", null, null, new DialogHelper.ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        CacheCleaner.INSTANCE.clearAppCache(SettingsActivity.this);
                        TextView sizeView = (TextView) SettingsActivity.this.findViewById(R.id.tvSize);
                        Intrinsics.checkNotNullExpressionValue(sizeView, "tvSize");
                        // After clearing, the label is set to the literal "0 M" instead of calling
                        // getTotalCacheSize again.
                        sizeView.setText("0 M");
                    }
                }, null, null, 216, null);
            }
        });
        ((FrameLayout) findViewById(R.id.layoutAbout)).setOnClickListener(AboutClickListener.INSTANCE);
        ((FrameLayout) findViewById(R.id.layoutFeedback)).setOnClickListener(FeedbackClickListener.INSTANCE);
        ((FrameLayout) findViewById(R.id.unsubscribe)).setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                // UnsubscribeConfirmListener sets this flag. While it stays true, taps show the
                // toast instead of reopening the dialog.
                if (!UserSession.Companion.getInstance().isUnsubscribed()) {
                    SettingsActivity.this.requestLogout();
                } else {
                    // Duration 0 is Toast.LENGTH_SHORT.
                    Toast.makeText(SettingsActivity.this, "您的注销申请已提交,请等待反馈审核结果", 0).show();
                }
            }
        });
    }
}
