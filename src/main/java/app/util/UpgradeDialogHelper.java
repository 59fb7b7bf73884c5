/*
 * Presents an app-upgrade prompt for a Version inside a FragmentActivity. showUpgradeDialog
 * decides by version.getType(): 0 shows a short "already latest" toast, and any other value opens
 * a non-cancelable AlertDialog built from a custom layout with the version number and the HTML
 * remark. Its right button hands off to showUpgradeFragment, which shows UpgradeDialog tagged
 * "upgrade". What its left button does depends on the type again.
 */
package app.util;

import android.text.Html;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import app.dialog.UpgradeDialog;

import com.telvitia.common.bean.Version;
import com.telvitia.shop.R;

import kotlin.jvm.internal.Intrinsics;

/**
 *  升级 对话框
 */
public final class UpgradeDialogHelper {

    public FragmentActivity activity;

    public final FragmentActivity getActivity() {
        return this.activity;
    }

    public UpgradeDialogHelper(FragmentActivity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.activity = activity;
    }

    public final void showUpgradeFragment(Version version) {
        UpgradeDialog.Companion.newInstance(version).show(activity.getSupportFragmentManager(), "upgrade");
    }

    public final void showUpgradeDialog(final Version version) {
        Intrinsics.checkNotNullParameter(version, "version");
        if (version.getType() == 0) {
            Toast.makeText(activity, "当前已是最新版本", Toast.LENGTH_SHORT).show();
        } else {
            final AlertDialog dialog = (new AlertDialog.Builder(activity, R.style.MyDialog)).create();
            Intrinsics.checkNotNullExpressionValue(dialog, "AlertDialog.Builder(acti….style.MyDialog).create()");
            // Not cancelable, so a back press or an outside tap does not close it; the user has to
            // choose a button.
            boolean setCance = false;
            dialog.setCancelable(setCance);
            dialog.show();
            Window window = dialog.getWindow();
            Intrinsics.checkNotNull(window);
            // The layout is set on the window after show(), replacing the content the dialog
            // builds when first shown. The lookups below rely on this layout containing tvTitle,
            // tvMsg, btnLeft and btnRight.
            window.setContentView(2131493099);
            window.setLayout(-2, -2);
            window.setGravity(17);
            TextView tvTitle = (TextView)window.findViewById(R.id.tvTitle);
            TextView tvMsg = (TextView)window.findViewById(R.id.tvMsg);
            Button btnLeft = (Button)window.findViewById(R.id.btnLeft);
            Button btnRight = (Button)window.findViewById(R.id.btnRight);
            Intrinsics.checkNotNullExpressionValue(tvTitle, "tvTitle");
            StringBuilder titleBuilder;
            String titlePrefix = "新版本:";
            titleBuilder = new StringBuilder();
            tvTitle.setText(titleBuilder.append(titlePrefix).append(version.getVersion()).toString());
            Intrinsics.checkNotNullExpressionValue(tvMsg, "tvMsg");
            // Html.fromHtml renders markup in the remark, such as line breaks or bold text, as
            // styled text.
            tvMsg.setText(Html.fromHtml(version.getRemark()));
            btnLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    // Type 1 only closes the dialog, and type 2 closes it, finishes the activity
                    // and ends the process. Any other non-zero type leaves the dialog open.
                    if (version.getType() == 1) {
                        dialog.dismiss();
                    } else if (version.getType() == 2) {
                        dialog.dismiss();
                        UpgradeDialogHelper.this.getActivity().finish();
                        System.exit(0);
                        throw new RuntimeException("System.exit returned normally, while it was supposed to halt JVM.");
                    }

                }
            });
            btnRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    UpgradeDialogHelper.this.showUpgradeFragment(version);
                    dialog.dismiss();
                }
            });

        }
    }
}
