/*
 * Lets a merchant edit the shop name, WeChat ID and WeChat QR code image. onCreate injects
 * sdMember, then initView pre-fills the fields and wires the delete, pick-image and submit
 * buttons. Picking runs requestPermissions, then selectImage (request code 1), then
 * onActivityResult and selectPic, which uploads the image; toUpload then stores the returned URL.
 * The shared qrUrl holds the current code: it is cleared by delete, replaced by an upload and sent
 * on submit. A successful update returns RESULT_OK and closes the screen.
 */
package com.telvitia.manager.module.customer;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.telvitia.R;
import com.telvitia.base.CommonActivity;
import com.telvitia.common.bean.SdMember;

import app.util.ImageLoader;
import app.manager.customer.CustomerPresenter;
import app.manager.customer.CustomerView;
import com.alibaba.android.arouter.launcher.ARouter;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.SelectionCreator;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import kotlin.text.Regex;

import java.util.List;

@Route(path = "/manager/customer/customerManagerActivity")
public final class CustomerManagerActivity extends CommonActivity implements CustomerView {
   /**
    * Null or empty means no QR code; submit then needs a WeChat ID.
    */
   private String qrUrl;
   public CustomerPresenter presenter;
   /**
    * Filled by ARouter.inject in onCreate; null when the caller passed no member.
    */
   @Autowired
   public SdMember sdMember;

   /**
    * Opens the system app-details page for the package "com.telvitia" so the user can grant
    * storage access by hand.
    */
   private final void goSettings() {
      Intent intent = new Intent();
      intent.addFlags(268435456);
      intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
      intent.setData(Uri.fromParts("package", "com.telvitia", null));
      this.startActivity(intent);
   }

   private final void initView() {
      SdMember member = this.sdMember;
      if (member != null) {
         ((EditText)this.findViewById(R.id.editName)).setText(member.getShopName());
         if (!TextUtils.isEmpty(member.getWechatNumber())) {
            ((EditText)this.findViewById(R.id.editWechat)).setText(member.getWechatNumber());
         }

         // Copied even when empty; the empty check below decides whether an image is shown.
         this.qrUrl = member.getQrCodeUrl();
         if (!TextUtils.isEmpty(member.getQrCodeUrl())) {
            ImageLoader.loadImage$default(ImageLoader.INSTANCE, this, (ImageView)this.findViewById(R.id.image), member.getQrCodeUrl(), false, 8, null);
            ImageView image = (ImageView)this.findViewById(R.id.image);
            // FIT_XY fills the frame for a real code; the placeholder set on delete uses CENTER
            // instead.
            image.setScaleType(ImageView.ScaleType.FIT_XY);
            ImageView deleteButton = (ImageView)this.findViewById(R.id.ivDelete);
            deleteButton.setVisibility(View.VISIBLE);
         }
      }

      ((ImageView)this.findViewById(R.id.ivDelete)).setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View view) {
            // After this, submit succeeds only if a WeChat ID is entered.
            CustomerManagerActivity.this.qrUrl = null;
            ((ImageView)CustomerManagerActivity.this.findViewById(R.id.image)).setImageResource(2131624043);
            ImageView image = (ImageView)CustomerManagerActivity.this.findViewById(R.id.image);
            image.setScaleType(ImageView.ScaleType.CENTER);
            ImageView deleteButton = (ImageView)CustomerManagerActivity.this.findViewById(R.id.ivDelete);
            deleteButton.setVisibility(View.GONE);
         }
      });
      ((ImageView)this.findViewById(R.id.image)).setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View view) {
            CustomerManagerActivity.this.requestPermissions();
         }
      });
      ((Button)this.findViewById(R.id.btnSubmit)).setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View view) {
            EditText editText = (EditText)CustomerManagerActivity.this.findViewById(R.id.editName);
            String shopName = editText.getText().toString();
            editText = (EditText)CustomerManagerActivity.this.findViewById(R.id.editWechat);
            String wechat = editText.getText().toString();
            String message;
            CustomerManagerActivity activity;
            // Checks run in order: the name is required; a WeChat ID is optional, but if given it
            // must match the pattern; at least one of ID or QR code must be present.
            if (TextUtils.isEmpty(shopName)) {
               message = "商城名称不能为空";
               activity = CustomerManagerActivity.this;
            } else if (TextUtils.isEmpty(wechat) || new Regex("^([a-zA-Z])[-_a-zA-Z0-9]{5,19}$").matches(wechat)) {
               if (TextUtils.isEmpty(wechat) && TextUtils.isEmpty(CustomerManagerActivity.this.qrUrl)) {
                  message = "微信号或微信二维码必须填一项";
                  activity = CustomerManagerActivity.this;
               } else {
                  // toUpdateQrCodeAndShopName or onEnd hides this loading indicator.
                  CustomerManagerActivity.this.showLoading();
                  CustomerManagerActivity.this.getPresenter().updateShopInfo(shopName, CustomerManagerActivity.this.qrUrl, wechat);
                  return;
               }
            } else {
               message = "微信号格式不正确";
               activity = CustomerManagerActivity.this;
            }

            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
         }
      });
   }

   private final void requestPermissions() {
      PackageManager packageManager = this.getPackageManager();
      // Zero is PackageManager.PERMISSION_GRANTED; both read and write access are needed before
      // the picker opens.
      boolean canRead = packageManager.checkPermission("android.permission.READ_EXTERNAL_STORAGE", "com.telvitia") == 0;
      boolean canWrite = packageManager.checkPermission("android.permission.WRITE_EXTERNAL_STORAGE", "com.telvitia") == 0;
      if (canRead && canWrite) {
         this.selectImage();
      } else {
         // Request code 2 is matched in onRequestPermissionsResult.
         ActivityCompat.requestPermissions(this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"}, 2);
      }

   }

   private final void selectImage() {
      // Configures the picker for one image with camera capture allowed and preview off; request
      // code 1 is matched in onActivityResult.
      SelectionCreator creator = Matisse.from(this).choose(MimeType.ofImage());
      creator.countable(true);
      creator.capture(true);
      creator.captureStrategy(new CaptureStrategy(true, "telvitia"));
      creator.maxSelectable(1);
      creator.gridExpectedSize(this.getResources().getDimensionPixelSize(2131165429));
      creator.restrictOrientation(-1);
      creator.thumbnailScale(0.85F);
      creator.imageEngine(new GlideEngine());
      creator.showPreview(false);
      creator.forResult(1);
   }

   private final void selectPic(Intent data) {
      List<String> selected = Matisse.obtainPathResult(data);
      // An empty selection does nothing; otherwise the first path is previewed at once, and qrUrl
      // changes only when toUpload receives the uploaded URL.
      if (!selected.isEmpty()) {
         String uri = selected.get(0);
         ImageLoader.loadImage$default(ImageLoader.INSTANCE, this, (ImageView)this.findViewById(R.id.image), uri, false, 8, null);
         this.showLoading();
         this.presenter.uploadQrCode(uri);
      }

   }

   public final CustomerPresenter getPresenter() {
      return this.presenter;
   }

   @Override
   public void onActivityResult(int requestCode, int resultCode, Intent data) {
      super.onActivityResult(requestCode, resultCode, data);
      if (requestCode == 1) {
         // -1 is Activity.RESULT_OK, so a cancelled pick or missing data is ignored.
         if (resultCode == -1) {
            if (data != null) {
               this.selectPic(data);
            }
         }
      }
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Must run before initView, which reads sdMember.
      ARouter.getInstance().inject(this);
      this.setContentView(2131492911);
      ((Toolbar)this.findViewById(R.id.toolbar)).setNavigationOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View view) {
            CustomerManagerActivity.this.finish();
         }
      });
      this.initView();
   }

   @Override
   public void onEnd() {
      this.hideLoading();
   }

   @Override
   public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
      super.onRequestPermissionsResult(requestCode, permissions, grantResults);
      if (requestCode == 2) {
         // Scans for any -1 (PackageManager.PERMISSION_DENIED). An empty result array counts as
         // all granted.
         int length = grantResults.length;

         // true only if no permission was denied
         boolean allGranted;
         checkGrants: {
            int index = 0;

            while(true) {
               if (index >= length) {
                  allGranted = true;
                  break checkGrants;
               }

               if (grantResults[index] == -1) {
                  break;
               }

               ++index;
            }

            allGranted = false;
         }

         if (allGranted) {
            // Re-runs the check, which now opens the picker if access was really granted.
            this.requestPermissions();
         } else {
            // Explains that authorization failed and the feature cannot be used; "取消" only
            // dismisses, and "去设置" opens the app settings page.
            AlertDialog dialog = (new AlertDialog.Builder(this)).setTitle("提示").setMessage("授权失败，功能无法使用！").setNegativeButton("取消", DismissListener.instance).setPositiveButton("去设置", new DialogInterface.OnClickListener() {
               @Override
               public final void onClick(DialogInterface dialogInterface, int which) {
                  if (dialogInterface != null) {
                     dialogInterface.dismiss();
                  }

                  CustomerManagerActivity.this.goSettings();
               }
            }).create();
            dialog.show();
         }
      }

   }

   public final void setPresenter(CustomerPresenter presenter) {
      this.presenter = presenter;
   }

   @Override
   public void toUpdateQrCodeAndShopName() {
      this.hideLoading();
      Toast.makeText(this, "信息更新成功", Toast.LENGTH_SHORT).show();
      // RESULT_OK tells the caller the shop information changed.
      this.setResult(-1);
      this.finish();
   }

   @Override
   public void toUpload(String url) {
      // The uploaded URL becomes the value sent on submit, and the delete button is shown so it
      // can be removed.
      this.qrUrl = url;
      ImageView deleteButton = (ImageView)this.findViewById(R.id.ivDelete);
      deleteButton.setVisibility(View.VISIBLE);
   }
}
