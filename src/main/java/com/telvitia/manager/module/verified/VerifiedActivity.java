/*
 * Collects a person's real name, ID number and photos of both sides of an ID card, then submits
 * them for verification. Tapping either photo slot records which slot was chosen, makes sure
 * storage permissions are granted and opens a one-image picker. The picked path is uploaded
 * through the presenter, tagged with the slot's view id. toUpload stores the returned URL for that
 * slot and, once both URLs exist, asks the presenter to read the card, whose answer can prefill
 * the name and number fields. submit checks every input before handing them to the presenter, and
 * toVerified reports success to the caller and closes the screen.
 */
package com.telvitia.manager.module.verified;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.telvitia.R;
import com.telvitia.base.CommonActivity;
import com.telvitia.common.response.IdCardCodeAndName;
import app.util.ImageLoader;
import app.verified.VerifiedPresenter;
import app.verified.VerifiedView;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.SelectionCreator;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.util.List;

@Route(path = "/manager/verified/verifiedActivity")
public final class VerifiedActivity extends CommonActivity implements VerifiedView {
    /**
     * firstUrl and secondUrl hold the uploaded URLs for the ivA and ivB slots; each stays null
     * until toUpload receives that slot's result.
     */
    private String firstUrl;
    /**
     * View id of the slot tapped last, so selectPic knows which slot the picked image belongs to.
     */
    private int imageId;
    public VerifiedPresenter presenter;
    private String secondUrl;
    /**
     * Sent as the type argument of submitCard; no shown code changes it from 1.
     */
    private int type = 1;

    /**
     * Opens this app's details page in the system settings so the user can grant the storage
     * permissions there.
     */
    private final void goSettings() {
        Intent intent = new Intent();
        intent.addFlags(268435456);
        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        intent.setData(Uri.fromParts("package", "com.telvitia", null));
        startActivity(intent);
    }

    private final void initView() {
        ((ImageView) findViewById(R.id.ivA)).setOnClickListener(view -> {
            this.imageId = view.getId();
            requestPermissions();
        });
        ((ImageView) findViewById(R.id.ivB)).setOnClickListener(view -> {
            this.imageId = view.getId();
            requestPermissions();
        });
        ((Button) findViewById(R.id.btnSubmit)).setOnClickListener(view -> submit());
    }

    private final void requestPermissions() {
        PackageManager packageManager = getPackageManager();
        boolean z = true;
        // checkPermission returns 0 when granted; z ends true only if both read and write storage
        // are granted.
        if (!(packageManager.checkPermission("android.permission.READ_EXTERNAL_STORAGE", "com.telvitia") == 0)) {
            z = false;
        }
        if (!(PackageManager.PERMISSION_GRANTED == packageManager.checkPermission("android.permission.WRITE_EXTERNAL_STORAGE", "com.telvitia"))) {
            z = false;
        }
        if (z) {
            selectImage();
        } else {
            // Request code 2 is the one matched in onRequestPermissionsResult.
            ActivityCompat.requestPermissions(this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"}, 2);
        }
    }

    private final void selectImage() {
        // The picker accepts images only, allows taking a photo with the camera and limits the
        // choice to one item; forResult uses request code 1, which onActivityResult checks.
        SelectionCreator selectionCreator = Matisse.from(this).choose(MimeType.ofImage());
        selectionCreator.countable(true);
        selectionCreator.capture(true);
        selectionCreator.captureStrategy(new CaptureStrategy(true, "telvitia"));
        selectionCreator.maxSelectable(1);
        selectionCreator.gridExpectedSize(getResources().getDimensionPixelSize(2131165429));
        selectionCreator.restrictOrientation(-1);
        selectionCreator.thumbnailScale(0.85f);
        selectionCreator.imageEngine(new GlideEngine());
        selectionCreator.showPreview(false);
        selectionCreator.forResult(1);
    }

    private final void selectPic(Intent intent) {
        List<String> selectedItems = Matisse.obtainPathResult(intent);
        // Only the first path is used; if imageId matches neither slot, nothing is uploaded and no
        // loading is shown.
        if (!selectedItems.isEmpty()) {
            String photoPath = selectedItems.get(0);
            if (this.imageId == ((ImageView) findViewById(R.id.ivA)).getId()) {
                // The loading shown here is hidden again in toUpload, onError or onFailure.
                showLoading();
                VerifiedPresenter verifiedPresenter = this.presenter;
                ImageView imageView = (ImageView) findViewById(R.id.ivA);
                verifiedPresenter.uploadImage(photoPath, imageView.getId());
            } else if (this.imageId == ((ImageView) findViewById(R.id.ivB)).getId()) {
                showLoading();
                VerifiedPresenter verifiedPresenter2 = this.presenter;
                ImageView imageView2 = (ImageView) findViewById(R.id.ivB);
                verifiedPresenter2.uploadImage(photoPath, imageView2.getId());
            }
        }
    }

    private final void submit() {
        EditText editText = (EditText) findViewById(R.id.editRealName);
        String name = editText.getText().toString();
        EditText editText2 = (EditText) findViewById(R.id.editIdCard);
        String editText3 = editText2.getText().toString();
        // Checks run in the order name, ID number, front image, back image; the first empty one
        // shows a toast and stops, so submitCard runs only when all four are filled.
        if (TextUtils.isEmpty(name)) {
            Toast.makeText(this, "真实姓名不能为空", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(editText3)) {
            Toast.makeText(this, "证件号不能为空", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(this.firstUrl)) {
            Toast.makeText(this, "请选择证件正面照", Toast.LENGTH_SHORT).show();
        } else {
            if (TextUtils.isEmpty(this.secondUrl)) {
                Toast.makeText(this, "请选择证件反面照", Toast.LENGTH_SHORT).show();
                return;
            }
            showLoading();
            VerifiedPresenter verifiedPresenter = this.presenter;
            verifiedPresenter.submitCard(name, this.type, editText3, this.firstUrl, this.secondUrl);
        }
    }

    public final VerifiedPresenter getPresenter() {
        return this.presenter;
    }

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        // -1 is RESULT_OK; a cancelled pick or a result for any other request code is ignored.
        if (i == 1 && i2 == -1 && intent != null) {
            selectPic(intent);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(2131492978);
        ((Toolbar) findViewById(R.id.toolBar)).setNavigationOnClickListener(view -> finish());
        initView();
    }

    @Override
    public void onError(Throwable th) {
        super.onError(th);
        hideLoading();
    }

    @Override
    public void onFailure(int i, String str) {
        super.onFailure(i, str);
        hideLoading();
    }

    @Override
    public void onRequestPermissionsResult(int i, String[] strArr, int[] iArr) {
        super.onRequestPermissionsResult(i, strArr, iArr);
        if (i == 2) {
            boolean z = true;
            int i2 = 0;
            int length = iArr.length;
            // Stops at the first result equal to -1, the denied value; an empty results array
            // leaves z true.
            while (true) {
                if (i2 >= length) {
                    break;
                } else if (iArr[i2] == -1) {
                    z = false;
                    break;
                } else {
                    i2++;
                }
            }
            if (!z) {
                // With any denial the dialog offers a cancel button, which only dismisses, or a
                // settings button, which dismisses and opens the app's settings page.
                new AlertDialog.Builder(this).setTitle("提示").setMessage("授权失败，功能无法使用！").setNegativeButton("取消", DismissOnClickListener.INSTANCE).setPositiveButton("去设置", (dialogInterface, which) -> {
                    if (dialogInterface != null) {
                        dialogInterface.dismiss();
                    }
                    goSettings();
                }).create().show();
            } else {
                // Re-checks the permissions: if both are now granted the picker opens, otherwise
                // they are requested again.
                requestPermissions();
            }
        }
    }

    public final void setPresenter(VerifiedPresenter verifiedPresenter) {
        this.presenter = verifiedPresenter;
    }

    @Override
    public void toIdCardCodeAndName(IdCardCodeAndName idCardCodeAndName) {
        // A null field leaves what the user typed untouched, so a partial answer still fills the
        // other field.
        if (idCardCodeAndName.getIdCardName() != null) {
            ((EditText) findViewById(R.id.editRealName)).setText(idCardCodeAndName.getIdCardName());
        }
        if (idCardCodeAndName.getIdCardCode() != null) {
            ((EditText) findViewById(R.id.editIdCard)).setText(idCardCodeAndName.getIdCardCode());
        }
    }

    @Override
    public void toUpload(String str, int i) {
        hideLoading();
        // i is the view id that selectPic passed to uploadImage, and it tells which slot this URL
        // belongs to.
        if (i == ((ImageView) findViewById(R.id.ivA)).getId()) {
            this.firstUrl = str;
            ImageLoader.loadImage$default(ImageLoader.INSTANCE, this, (ImageView) findViewById(R.id.ivA), str, false, 8, null);
            TextView textView = (TextView) findViewById(R.id.tvA);
            textView.setText("上传成功");
        } else if (i == ((ImageView) findViewById(R.id.ivB)).getId()) {
            this.secondUrl = str;
            ImageLoader.loadImage$default(ImageLoader.INSTANCE, this, (ImageView) findViewById(R.id.ivB), str, false, 8, null);
            TextView textView2 = (TextView) findViewById(R.id.tvB);
            textView2.setText("上传成功");
        }
        // Example: uploading the front sets only firstUrl, so nothing more happens; uploading the
        // back then makes both non-empty and triggers verifyIdCard. Replacing either photo later
        // triggers it again.
        if (!TextUtils.isEmpty(this.firstUrl) && !TextUtils.isEmpty(this.secondUrl)) {
            VerifiedPresenter verifiedPresenter = this.presenter;
            String str2 = this.firstUrl;
            String str3 = this.secondUrl;
            verifiedPresenter.verifyIdCard(str2, str3);
        }
    }

    @Override
    public void toVerified() {
        hideLoading();
        Toast.makeText(this, "证件信息已经提交，审核时间为1~3个工作日", Toast.LENGTH_SHORT).show();
        // -1 is RESULT_OK, telling the calling screen that the submission went through.
        setResult(-1);
        finish();
    }
}
