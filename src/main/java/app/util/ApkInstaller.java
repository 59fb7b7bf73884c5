/*
 * Installs an APK file by handing it to the system package installer through a VIEW intent. On API
 * 26 and up, installApkWithPermissionCheck first checks whether the app may request package
 * installs. If it may not, it stores an InstallCallback in AndroidOPermissionActivity's companion
 * and starts that activity, whose onGranted continues into installApk. Companion.getInstance
 * lazily creates one shared instance kept in the static instance field.
 */
package app.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.telvitia.shop.module.about.AndroidOPermissionActivity;

import java.io.File;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * APK安装工具类
 */
public final class ApkInstaller {

    // 安装结果回调
    public interface InstallCallback {
        void onGranted();
        void onDenied();
    }

    public static final Companion Companion = new Companion(null);
    public static ApkInstaller instance;

    public ApkInstaller() {
    }

    public ApkInstaller(DefaultConstructorMarker marker) {
        this();
    }

    /**
     * Without the install-from-this-source permission on API 26+, installation waits until the
     * permission activity reports back through the stored callback; otherwise installApk runs at
     * once.
     */
    public final void installApkWithPermissionCheck(final Context context, final File apkFile) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(apkFile, "apkFile");
        // Android 8.0 上安装应用需要用户把'允许安装此来源'打开
        if (Build.VERSION.SDK_INT >= 26 && !context.getPackageManager().canRequestPackageInstalls()) {
            // 动态申请权限
            InstallCallback installCallback = new InstallCallback() {
                @Override
                public void onGranted() {
                    ApkInstaller.this.installApk(context, apkFile);
                }

                @Override
                public void onDenied() {
                    Toast.makeText(context, 2131820595, Toast.LENGTH_LONG).show();
                }
            };
            // The callback is stored before the activity starts so the activity can find it when
            // the user answers.
            AndroidOPermissionActivity.Companion.setInstallCallback(installCallback);
            context.startActivity(new Intent(context, AndroidOPermissionActivity.class));
        } else {
            this.installApk(context, apkFile);
        }
    }

    public final void installApk(Context context, File apkFile) {
        Log.i("版本version", "安装");
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        intent.addFlags(1);
        intent.addFlags(268435456);
        Uri uriFromFile;
        // The authority "telvitia" must match a FileProvider declared in the manifest, and the APK
        // must lie under one of that provider's configured paths, or getUriForFile throws
        // IllegalArgumentException.
        if (Build.VERSION.SDK_INT >= 24) {
            // Android 7.0以上不允许file://格式的uri出现在intent中，需要用FileProvider来创建content://格式的uri
            uriFromFile = FileProvider.getUriForFile(context, "telvitia", apkFile);
        } else {
            uriFromFile = Uri.fromFile(apkFile);
        }
        intent.setDataAndType(uriFromFile, "application/vnd.android.package-archive");
        context.startActivity(intent);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Creates the instance on the first call and returns that same object afterwards; the
         * public constructors still allow separate instances.
         */
        public final ApkInstaller getInstance() {
            if (ApkInstaller.instance == null) {
                ApkInstaller.instance = new ApkInstaller((DefaultConstructorMarker)null);
            }
            return ApkInstaller.instance;
        }
    }
}
