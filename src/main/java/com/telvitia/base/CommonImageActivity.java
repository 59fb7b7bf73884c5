/*
 * Serves screens that pick images. requestPermissions checks storage and camera access and either
 * opens the Matisse picker through onAlbum or asks for the permissions with request code 2. When
 * that request returns with no denial, requestPermissions runs again and now opens the picker,
 * while any denial shows a dialog that can open the app's settings page. The picker starts with
 * request code 1, and a successful result reaches onImageResult, the hook subclasses override.
 * selectNumber, 6 unless changed through setSelectNumber, caps how many images can be picked.
 */
package com.telvitia.base;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.telvitia.R;

import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.SelectionCreator;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.util.Objects;

public abstract class CommonImageActivity extends CommonActivity {
    private int selectNumber = 6;

    public final void requestPermissions() {
        PackageManager pm = getPackageManager();
        // The checks name the fixed package "com.telvitia", so they only match when that is the
        // installed package.
        boolean read = pm.checkPermission("android.permission.READ_EXTERNAL_STORAGE", "com.telvitia") == PackageManager.PERMISSION_GRANTED;
        boolean write = pm.checkPermission("android.permission.WRITE_EXTERNAL_STORAGE", "com.telvitia") == PackageManager.PERMISSION_GRANTED;
        boolean camera = pm.checkPermission("android.permission.CAMERA", "com.telvitia") == PackageManager.PERMISSION_GRANTED;
        // The picker opens only when all three are granted. Otherwise all three are requested
        // again, including any already granted.
        if (read && write && camera) {
            onAlbum();
        } else {

            ActivityCompat.requestPermissions(this, new String[]{
                    "android.permission.WRITE_EXTERNAL_STORAGE",
                    "android.permission.READ_EXTERNAL_STORAGE",
                    "android.permission.CAMERA"

            }, 2);
        }
    }

    public void onImageResult(Intent data) {
    }


    public void setSelectNumber(int selectNumber) {
        this.selectNumber = selectNumber;
    }

    public void onAlbum() {
        int select = getSelectNumber();
        if (select > 0) {
            // select is handed to maxSelectable, and the builder is only created when select is positive.
            SelectionCreator instance = Matisse.from(this).choose(MimeType.ofImage());
            instance.countable(true);
            instance.capture(true);
            // The second argument is the FileProvider authority Matisse uses to store camera
            // captures.
            instance.captureStrategy(new CaptureStrategy(true, "telvitia"));
            instance.maxSelectable(select);
            instance.gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.px400));
            instance.restrictOrientation(-1);
            instance.thumbnailScale(0.85f);
            instance.imageEngine(new GlideEngine());
            instance.showPreview(false);
            // Request code 1 is the one onActivityResult checks.
            instance.forResult(1);
        }
    }
    public int getSelectNumber() {
        return this.selectNumber;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode -1 is Activity.RESULT_OK, so cancelled picks and null data never reach
        // onImageResult.
        if (requestCode == 1 && resultCode == -1) {
            if (data != null) {
                onImageResult(data);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 2) {
            boolean isAllowAll = true;
            // An empty grantResults, as when the request is interrupted, leaves isAllowAll true.
            // requestPermissions then runs again, re-checks, and asks anew if anything is still
            // missing.
            int length = grantResults.length;

            for (int index = 0; index < length; ++index) {
                int res = grantResults[index];
                if (res == PackageManager.PERMISSION_DENIED) {
                    isAllowAll = false;
                    break;
                }
            }

            if (!isAllowAll) {
                (new AlertDialog.Builder(this)).setTitle((CharSequence) "提示")
                        .setMessage((CharSequence) "授权失败，功能无法使用！")
                        .setNegativeButton((CharSequence) "取消", (DialogInterface.OnClickListener) DismissClickListener.INSTANCE)
                        .setPositiveButton((CharSequence) "去设置", (DialogInterface.OnClickListener) (new DialogInterface.OnClickListener() {
                            @Override
                            public final void onClick(DialogInterface dialogInterface, int i) {
                                // Closes the dialog before leaving for the settings screen.
                                if (dialogInterface != null) {
                                    dialogInterface.dismiss();
                                }

                                goSettings();
                            }
                        })).create().show();
            } else {
                requestPermissions();
            }
        }


    }


    /**
     * 动态授权，检测是否有对应的权限
     *
     * @return <br/>
     * true:是Android M 以上手机，并且权限已经有保存<br/>
     * false:是Android M 以上手机，权限没有保存<br/>
     * true:非Android M 以上手机
     */
    public final boolean checkDangerousPermissions(Activity activity,
                                                   String[] permissions) {
        // Runtime permissions start at API 23, and older devices grant them at install, so the
        // answer is true.
        if (Build.VERSION.SDK_INT < 23) {
            return true;
        }
        // An empty array returns true. A null entry throws NullPointerException, while a null
        // activity throws only once a granted permission reaches the rationale check.
        for (String permission : permissions) {
            Objects.requireNonNull(permission);
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
            Objects.requireNonNull(activity);
            // A granted permission whose rationale should still be shown also counts as not held.
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                return false;
            }
        }
        return true;
    }

    private final void goSettings() {
        Intent intent = new Intent();
        intent.addFlags(268435456);
        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        // Opens the app details settings screen for the fixed package "com.telvitia".
        Uri uri = Uri.fromParts("package", "com.telvitia", (String) null);
        intent.setData(uri);
        CommonImageActivity.this.startActivity(intent);
    }

}
