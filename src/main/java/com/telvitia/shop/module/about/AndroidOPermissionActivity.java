/*
 * Opens the system setting that lets this package install from unknown sources and, when the user
 * returns, reports to a static callback whether installs are now allowed, then finishes. The
 * callback must be stored through Companion.setInstallCallback before this screen starts. It is
 * cleared as the result arrives, so each stored callback is called at most once.
 */
package com.telvitia.shop.module.about;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import com.telvitia.base.CommonActivity;

import app.util.ApkInstaller;

/**
 * Asks the user, on Android O and later, to let this app install packages, then tells the
 * callback that ApkInstaller set before starting this screen, and closes.
 */
public final class AndroidOPermissionActivity extends CommonActivity {
    public static final Companion Companion = new Companion();
    private static final int INSTALL_PERMISSION_CODE = 1;
    /**
     * Static so that it can be set before this activity exists; it holds the callback until the
     * settings screen returns.
     */
    private static ApkInstaller.InstallCallback installCallback;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, Uri.parse("package:" + getPackageName()));
        startActivityForResult(intent, INSTALL_PERMISSION_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == INSTALL_PERMISSION_CODE) {
            ApkInstaller.InstallCallback callback = installCallback;
            // Cleared before the call, so a later result finds null and calls nothing.
            installCallback = null;
            if (callback != null) {
                // The grant is read back from the package manager rather than from resultCode.
                if (getPackageManager().canRequestPackageInstalls()) {
                    callback.onGranted();
                } else {
                    callback.onDenied();
                }
            }
            // Finishes whether or not a callback was waiting; this screen has no view of its own
            // to stay on.
            finish();
        }
    }

    public static final class Companion {
        public final void setInstallCallback(ApkInstaller.InstallCallback callback) {
            installCallback = callback;
        }
    }
}
