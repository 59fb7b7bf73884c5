/*
 * Shows an About screen as a fixed list of five rows. Tapping one of the first four opens a
 * bundled HTML page through the web route, and tapping the fifth asks the presenter for version
 * data. The presenter reports back through toCheckVersion and onEnd. A newer version starts a
 * permission check, and onPermission then shows the upgrade dialog for the stored Version. The
 * version field is the state shared by those two callbacks, and onDestroy clears the helpers so
 * that a callback arriving later does nothing.
 */
package com.telvitia.shop.module.about;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.telvitia.R;
import com.telvitia.base.CommonActivity;
import com.telvitia.common.bean.Version;
import com.eldevik.framework.base.BaseAdapter;
import com.eldevik.load.ItemClickSupport;
import com.eldevik.load.RecyclerManager;

import app.about.AboutPresenter;
import app.about.AboutView;
import app.decoration.SpacingItemDecoration;
import app.util.PermissionHelper;
import app.util.UpgradeDialogHelper;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.ArrayList;
import java.util.List;

/**
 * The ARouter annotation registers this path, so other screens reach this one by route string
 * rather than by class.
 */
@Route(path = "/about/aboutActivity")
public final class AboutActivity extends CommonActivity implements AboutView, PermissionHelper.PermissionListener {
    public final PermissionHelper getPermissionUtils() {
        return this.permissionUtils;
    }

    public final AboutPresenter getPresenter() {
        return this.presenter;
    }

    public final Version getVersion() {
        return this.version;
    }

    public final UpgradeDialogHelper getVersionUtils() {
        return this.versionUtils;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        // Both helpers are created before any listener can fire, because the permission callbacks
        // below reach them only through null checks.
        this.versionUtils = new UpgradeDialogHelper(this);
        this.permissionUtils = new PermissionHelper(this);
        ((Toolbar) findViewById(R.id.toolbar)).setNavigationOnClickListener((View.OnClickListener) new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                AboutActivity.this.finish();
            }
        });
        this.adapter = new AboutAdapter();
        // Row order is a contract with the click listener below, which picks an action by index 0
        // to 4, so moving a row means changing both. The first four rows use the default-argument
        // constructor with mask 2, which gives a null subtitle, so the adapter hides their second
        // line.
        List dataList = new ArrayList();
        dataList.add(new AboutItem("蓝帆简介", null, 2, null));
        dataList.add(new AboutItem("服务条款", null, 2, null));
        dataList.add(new AboutItem("隐私权相关政策", null, 2, null));
        dataList.add(new AboutItem("证件信息", null, 2, null));
        dataList.add(new AboutItem("检查更新", "当前版本 V1.2.4"));
        AboutAdapter aboutAdapter = this.adapter;
        aboutAdapter.setDataList(dataList);
        // The manager wraps the RecyclerView and takes the layout manager, the adapter and the
        // item-click listener, so the rows get tap handling without per-holder listeners.
        RecyclerManager recyclerUtil = new RecyclerManager((RecyclerView) findViewById(R.id.aboutRecycleView));
        recyclerUtil.setLayoutManager(new LinearLayoutManager((Context) this));
        ((RecyclerView) findViewById(R.id.aboutRecycleView)).addItemDecoration(new SpacingItemDecoration(1));
        ((RecyclerView) findViewById(R.id.aboutRecycleView)).setNestedScrollingEnabled(false);
        AboutAdapter aboutAdapter2 = this.adapter;
        recyclerUtil.setAdapter(aboutAdapter2);
        recyclerUtil.setOnItemClickListener((ItemClickSupport.OnItemClickListener) new ItemClickSupport.OnItemClickListener() {
            @Override
            public final void onItemClicked(RecyclerView recyclerView, int position, View itemView) {
                // The nested checks map each position to one action: 0 opens the intro page, 1 the
                // terms, 2 the privacy page and 3 the certificate page, each with the row's own
                // title; 4 starts the version check; any other position does nothing. For example,
                // tapping the third row gives position 2, which opens privacy.html titled as that
                // row.
                if (position != 0) {
                    if (position != 1) {
                        if (position != 2) {
                            if (position != 3) {
                                if (position == 4) {
                                    // Loading is shown before the request and hidden again in
                                    // onEnd, so the presenter must call onEnd once it has
                                    // finished.
                                    AboutActivity.this.showLoading();
                                    // This class never creates the presenter; it reads the public
                                    // field, which must be assigned through setPresenter or
                                    // directly before a tap on this row.
                                    AboutActivity.this.getPresenter().loadVersion();
                                    return;
                                }
                                return;
                            }
                            ARouter.getInstance().build("/web/webActivity").withString("title", "证件信息").withString("url", "file:///android_asset/about/certificate.html").navigation();
                            return;
                        }
                        ARouter.getInstance().build("/web/webActivity").withString("title", "隐私权相关政策").withString("url", "file:///android_asset/about/privacy.html").navigation();
                        return;
                    }
                    ARouter.getInstance().build("/web/webActivity").withString("title", "服务条款").withString("url", "file:///android_asset/about/server.html").navigation();
                    return;
                }
                ARouter.getInstance().build("/web/webActivity").withString("title", "蓝帆简介").withString("url", "file:///android_asset/about/join.html").navigation();
            }
        });
    }

    @Override
    public void onDestroy() {
        // After these are nulled, a late permission result or upgrade callback sees null and skips
        // its work instead of touching a finishing activity.
        this.versionUtils = null;
        this.permissionUtils = null;
        super.onDestroy();
    }

    @Override
    public void onEnd() {
        hideLoading();
    }

    @Override
    public void onPermission() {
        // The dialog needs both a Version stored by toCheckVersion and a live helper; if either is
        // missing, nothing is shown.
        Version version = this.version;
        UpgradeDialogHelper versionUtils;
        if (version != null && (versionUtils = this.versionUtils) != null) {
            versionUtils.showUpgradeDialog(version);
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The system result is passed on to the helper, which decides whether permissions were
        // granted and can then lead to onPermission.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionHelper permissionUtils = this.permissionUtils;
        if (permissionUtils != null) {
            permissionUtils.onPermissionResult(requestCode, permissions, grantResults);
        }

    }

    public final void setPermissionUtils(PermissionHelper permissionUtils) {
        this.permissionUtils = permissionUtils;
    }

    public final void setPresenter(AboutPresenter presenter) {
        this.presenter = presenter;
    }

    public final void setVersion(Version version) {
        this.version = version;
    }

    public final void setVersionUtils(UpgradeDialogHelper versionUtils) {
        this.versionUtils = versionUtils;
    }

    @Override
    public void toCheckVersion(Version version) {
        // The version is stored before branching, so that onPermission can read it once the
        // permission request completes.
        this.version = version;
        // Type 0 is answered with the "already up to date" toast; any other type asks for
        // permissions first, and the dialog appears later through onPermission.
        if (version.getType() == 0) {
            Toast.makeText((Context) this, (CharSequence) "当前已是最新版本", Toast.LENGTH_SHORT).show();
        } else {
            PermissionHelper permissionUtils = this.permissionUtils;
            if (permissionUtils != null) {
                permissionUtils.checkAndRequestPermissions();
            }
        }

    }

    private AboutAdapter adapter;
    public AboutPresenter presenter;
    private Version version;
    private UpgradeDialogHelper versionUtils;
    private PermissionHelper permissionUtils;

    /**
     * Immutable title and optional subtitle for one row; a null or empty subtitle means the row
     * shows only its title.
     */
    public static final class AboutItem {
        public final String title;
        public final String subtitle;

        public final String getTitle() {
            return this.title;
        }

        public final String getSubtitle() {
            return this.subtitle;
        }

        public AboutItem(String title, String subtitle) {
            this.title = title;
            this.subtitle = subtitle;
        }

        // Default-argument form: bit 2 of the mask leaves the subtitle empty
        public AboutItem(String title, String subtitle, int mask, DefaultConstructorMarker marker) {
            this(title, (mask & 2) != 0 ? null : subtitle);
        }
    }

    /**
     * Looks up the title and content views once per inflated row, so binding does not repeat
     * findViewById.
     */
    public static final class AboutItemViewHolder extends RecyclerView.ViewHolder {
        public final TextView getTitleView() {
            return this.titleView;
        }

        public final TextView getContentView() {
            return this.contentView;
        }

        public AboutItemViewHolder(View view) {
            super(view);
            View found = view.findViewById(R.id.tvTitle);
            this.titleView = (TextView) found;
            found = view.findViewById(R.id.tvContent);
            this.contentView = (TextView) found;
        }

        public TextView titleView;
        public TextView contentView;
    }

    /**
     * Builds rows from about_item and fills them from the item list held by BaseAdapter.
     */
    public static final class AboutAdapter extends BaseAdapter<AboutItemViewHolder, AboutItem> {
        @Override
        public AboutItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.about_item, parent, false);
            return new AboutItemViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(AboutItemViewHolder holder, int position) {
            // getData reads the list set in onCreate, so the position here is the same index the
            // click listener uses.
            AboutItem item = (AboutItem) this.getData(position);
            String title = item.getTitle();
            TextView titleView = holder.getTitleView();
            titleView.setText((CharSequence) title);
            String subtitle = item.getSubtitle();
            // Both branches set visibility because holders
            // are reused, so a row without a subtitle must hide what an earlier row showed. A null
            // or empty subtitle counts as absent.
            if (TextUtils.isEmpty((CharSequence) subtitle)) {
                holder.getContentView().setVisibility(View.GONE);
            } else {
                holder.getContentView().setText((CharSequence) subtitle);
                holder.getContentView().setVisibility(View.VISIBLE);
            }

        }
    }
}
