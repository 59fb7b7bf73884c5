/*
 * Lets the user attach image, video or text material to an EcGoods item, with the mode chosen by
 * the routed "type" value (1 image, 2 video, 3 text). Route injection fills type and ecGoods, then
 * initView shows the matching layout and wires its counters and pickers. Picks pass a
 * storage-permission check before a Matisse picker opens, and the picked paths come back through
 * onActivityResult. On submit, each local file goes to UploadPresenter.uploadImage, toUpload
 * gathers the returned URLs, and once their count reaches imgNum the list is saved with
 * ecGoodsMaterialSave. Text mode saves directly, and toSave and onEnd end the flow.
 */
package com.telvitia.manager.module.detail.upload;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.telvitia.R;
import com.telvitia.base.CommonActivity;
import com.telvitia.common.bean.EcGoods;
import app.mediacache.MediaCache;
import app.picker.PhotoAdapter;
import com.google.android.exoplayer2.ui.PlayerView;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.SelectionCreator;
import com.zhihu.matisse.internal.entity.CaptureStrategy;
import com.zhihu.matisse.engine.impl.GlideEngine;

import app.goods.detail.upload.UploadPresenter;
import app.goods.detail.upload.UploadView;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/manager/detail/upload/uploadActivity")
public final class UploadActivity extends CommonActivity implements UploadView {

    /**
     * Paths from the most recent image-picker result.
     */
    private List<String> mSelected;
    /**
     * Local path of the chosen video; null until one is picked and again after the delete icon is
     * tapped.
     */
    private String videoUrl;
    /**
     * Number of uploaded URLs toUpload must collect before it submits: the count of selected
     * images, or 1 for a video.
     */
    private int imgNum;
    public UploadPresenter presenter;
    private PhotoAdapter imageAdapter;

    @Autowired
    public int type = 1;
    @Autowired
    public EcGoods ecGoods;
    /**
     * Image slots still free out of the adapter's maximum of 6. Picks lower it, deletes raise it,
     * and it caps how many the picker may return.
     */
    private int selectNumber = 6;
    /**
     * URLs returned by the presenter for the current submission; reset before each upload run so
     * earlier results are not counted.
     */
    private ArrayList<String> uploadedList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131492975);
        // Must run before initView, because the layout choice, title and submit action all branch
        // on the injected type.
        ARouter.getInstance().inject(this);
        ((Toolbar) findViewById(2131297258)).setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        initView();
        ((Button) findViewById(R.id.btnSubmit)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any type other than 1–3 makes the submit button do nothing.
                switch (type) {
                    case 1:
                        uploadImage();
                        break;
                    case 2:
                        uploadVideo();
                        break;
                    case 3:
                        submitTxt();
                        break;
                    default:
                        break;
                }
            }
        });
    }

    public final UploadPresenter getPresenter() {
        return presenter;
    }

    public final void setPresenter(UploadPresenter presenter) {
        this.presenter = presenter;
    }

    public final void initView() {
        updateTitle();
        // Shows only the layout for the current mode; an unknown type leaves the layouts as
        // inflated and runs no init step.
        switch (type) {
            case 1:
                ((ConstraintLayout) findViewById(R.id.layoutImage)).setVisibility(View.VISIBLE);
                ((ConstraintLayout) findViewById(R.id.layoutVideo)).setVisibility(View.GONE);
                ((ConstraintLayout) findViewById(R.id.layoutTxt)).setVisibility(View.GONE);
                initImage();
                break;
            case 2:
                ((ConstraintLayout) findViewById(R.id.layoutImage)).setVisibility(View.GONE);
                ((ConstraintLayout) findViewById(R.id.layoutVideo)).setVisibility(View.VISIBLE);
                ((ConstraintLayout) findViewById(R.id.layoutTxt)).setVisibility(View.GONE);
                initVideo();
                break;
            case 3:
                ((ConstraintLayout) findViewById(R.id.layoutImage)).setVisibility(View.GONE);
                ((ConstraintLayout) findViewById(R.id.layoutVideo)).setVisibility(View.GONE);
                ((ConstraintLayout) findViewById(R.id.layoutTxt)).setVisibility(View.VISIBLE);
                initText();
                break;
            default:
                break;
        }
    }

    private final void updateTitle() {
        String title;
        // Any unknown type gets the text-upload title.
        switch (type) {
            case 1:
                title = "上传图片";
                break;
            case 2:
                title = "上传视频";
                break;
            case 3:
                title = "上传文本";
                break;
            default:
                title = "上传文本";
                break;
        }
        ((Toolbar) findViewById(2131297258)).setTitle(title);
    }

    private final void initImage() {
        ((EditText) findViewById(R.id.editImageRemarks)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            // Shows the remark length against 1000, e.g. 12 characters display "12/1000".
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                ((TextView) findViewById(R.id.tvImageNumber)).setText(
                        ((EditText) findViewById(R.id.editImageRemarks)).getText().length() + "/1000");
            }

            public void afterTextChanged(Editable s) {}
        });
        imageAdapter = new PhotoAdapter();
        imageAdapter.setMaxCount(6);
        imageAdapter.setDataList(new ArrayList<>());
        // The grid starts with one empty item in first position.
        imageAdapter.getDataList().add(0, new PhotoAdapter.PhotoItem());
        ((RecyclerView) findViewById(R.id.imageRecyclerView)).setNestedScrollingEnabled(false);
        ((RecyclerView) findViewById(R.id.imageRecyclerView)).setAdapter(imageAdapter);
        imageAdapter.setListener(new PhotoAdapter.PhotoActionListener() {
            @Override
            public void onItemClick(final View view, final int position) {
                // Items with getCamera() true (set for every picked photo) open the preview at
                // that position, with the paths of all items; any other item starts the permission
                // check and image picker.
                if (imageAdapter.getData(position).getCamera()) {
                    ArrayList<String> imageList = new ArrayList<>();
                    for (PhotoAdapter.PhotoItem photo : imageAdapter.getDataList()) {
                        String path = photo.getPath();
                        if (path != null) {
                            imageList.add(path);
                        }
                    }
                    ARouter.getInstance().build("/preview/previewActivity").
                        withStringArrayList("imageList", imageList).withInt("position", position).navigation();
                } else {
                    UploadActivity.this.requestPermissions();
                }
            }

            @Override
            public void onDeleteClick(final View view, final int position) {
                imageAdapter.getDataList().remove(position);
                imageAdapter.notifyItemRemoved(position);
                selectNumber++;
                if (imageAdapter.getData(imageAdapter.getItemCount() - 1).getCamera()) {
                    imageAdapter.getDataList().add(new PhotoAdapter.PhotoItem());
                }
                imageAdapter.notifyDataSetChanged();
            }
        });
    }

    private final void initVideo() {
        ((EditText) findViewById(R.id.editVideoRemarks)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                ((TextView) findViewById(R.id.tvVideoNumber)).setText(
                        ((EditText) findViewById(R.id.editVideoRemarks)).getText().length() + "/1000");
            }

            public void afterTextChanged(Editable s) {}
        });
        ((ImageView) findViewById(R.id.ivVideo)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestPermissions();
            }
        });
        ((ImageView) findViewById(R.id.ivDelete)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the path makes uploadVideo show its "select a video" toast until
                // another video is picked.
                videoUrl = null;
                ((PlayerView) findViewById(R.id.playerView)).setVisibility(View.GONE);
                ((ImageView) findViewById(R.id.ivDelete)).setVisibility(View.GONE);
            }
        });
        ((FrameLayout) findViewById(R.id.layoutFull)).setOnClickListener(VideoClickListener.INSTANCE);
    }

    private final void initText() {
        ((EditText) findViewById(R.id.editText)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                ((TextView) findViewById(R.id.tvTxtNumber)).setText(
                        ((EditText) findViewById(R.id.editText)).getText().length() + "/1000");
            }

            public void afterTextChanged(Editable s) {}
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the one both pickers pass to forResult; any type other than 1 is
        // handled as a video pick.
        if (requestCode == 1 && resultCode == RESULT_OK && data != null) {
            if (type == 1) {
                selectPic(data);
            } else {
                selectVideo(data);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 2) {
            // -1 is PackageManager.PERMISSION_DENIED; one denied permission is enough to show the
            // settings dialog.
            boolean hasPermissionDismiss = false;
            for (int grantResult : grantResults) {
                if (grantResult == -1) {
                    hasPermissionDismiss = true;
                    break;
                }
            }
            if (hasPermissionDismiss) {
                new AlertDialog.Builder(this).setTitle("提示").setMessage("授权失败，功能无法使用！").setNegativeButton("取消", CancelDialogListener.INSTANCE).setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        goSettings();
                    }
                }).create().show();
            } else {
                // With nothing denied, the check runs again, now finds both permissions granted
                // and opens the picker for the current type. An empty result array also lands
                // here, so the request is made again.
                requestPermissions();
            }
        }
    }

    /**
     * Opens the system details page for the "com.telvitia" package so the user can grant the denied
     * permissions by hand.
     */
    private final void goSettings() {
        Intent settingIntent = new Intent();
        settingIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        settingIntent.setAction(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        settingIntent.setData(Uri.fromParts("package", "com.telvitia", null));
        startActivity(settingIntent);
    }

    private final void requestPermissions() {
        // Both read and write external storage must be granted for the package before a picker
        // opens; otherwise both are requested with code 2, which onRequestPermissionsResult
        // handles.
        boolean readPermission;
        boolean writePermission;
        PackageManager packageManager = getPackageManager();
        String permission = "android.permission.READ_EXTERNAL_STORAGE";
        readPermission = packageManager.checkPermission(permission, "com.telvitia")
            == PackageManager.PERMISSION_GRANTED;
        String permission2 = "android.permission.WRITE_EXTERNAL_STORAGE";
        writePermission = packageManager.checkPermission(permission2, "com.telvitia")
            == PackageManager.PERMISSION_GRANTED;
        if (readPermission && writePermission) {
            // Text mode (type 3) opens no picker even with permissions granted.
            if (type == 2) {
                selectVideo();
            } else if (type == 1) {
                selectImage();
            }
        } else {
            ActivityCompat.requestPermissions(this, new String[]{
                    "android.permission.WRITE_EXTERNAL_STORAGE",
                    "android.permission.READ_EXTERNAL_STORAGE"
            }, 2);
        }
    }

    private final void uploadVideo() {
        String url = videoUrl;
        if (TextUtils.isEmpty(url)) {
            Toast.makeText(this, "请选择视频", Toast.LENGTH_SHORT).show();
        } else {
            // A video counts as a single upload, so the first URL passed to toUpload triggers
            // submitVideo. The video file goes through the same presenter upload call as images.
            imgNum = 1;
            uploadedList = new ArrayList<>();
            showLoading();
            updateDialog("上传中...");
            presenter.uploadImage(videoUrl);
        }
    }

    private final void uploadImage() {
        // Only items with a path are uploaded, so empty items never reach the presenter.
        ArrayList<String> selected = new ArrayList<>();
        for (PhotoAdapter.PhotoItem photo : imageAdapter.getDataList()) {
            String path1 = photo.getPath();
            if (path1 != null) {
                selected.add(path1);
            }
        }
        imgNum = selected.size();
        if (imgNum == 0) {
            Toast.makeText(this, "请选择图片", Toast.LENGTH_SHORT).show();
        } else {
            uploadedList = new ArrayList<>();
            showLoading();
            updateDialog("上传中...");
            // Each image is uploaded on its own; toUpload counts the replies against imgNum before
            // anything is saved.
            for (String image : selected) {
                presenter.uploadImage(image);
            }
        }
    }

    private final void selectImage() {
        // With no free slots the picker is not opened at all.
        if (selectNumber > 0) {
            int size = getResources().getDimensionPixelSize(2131165429);
            SelectionCreator creator = Matisse.from(this).choose(MimeType.ofImage());
            creator.countable(true);
            creator.capture(true);
            creator.captureStrategy(new CaptureStrategy(true, "telvitia"));
            // Limits this pick to the remaining slots, e.g. with 4 photos already chosen only 2
            // more may be picked.
            creator.maxSelectable(selectNumber);
            creator.gridExpectedSize(size);
            creator.restrictOrientation(-1);
            creator.thumbnailScale(0.85f);
            creator.imageEngine(new GlideEngine());
            creator.showPreview(false);
            creator.forResult(1);
        }
    }

    private final void selectVideo() {
        int size = getResources().getDimensionPixelSize(2131165429);
        SelectionCreator creator = Matisse.from(this).choose(MimeType.ofVideo());
        // A single video, with no counter and no camera capture, unlike the image picker.
        creator.countable(false);
        creator.capture(false);
        creator.autoHideToolbarOnSingleTap(true);
        creator.showSingleMediaType(true);
        creator.captureStrategy(new CaptureStrategy(true, "telvitia"));
        creator.maxSelectable(1);
        creator.gridExpectedSize(size);
        creator.restrictOrientation(-1);
        creator.thumbnailScale(0.85f);
        creator.imageEngine(new GlideEngine());
        creator.showPreview(false);
        creator.forResult(1);
    }

    private final void selectVideo(Intent data) {
        List<String> video = Matisse.obtainPathResult(data);
        // The first path becomes videoUrl and is played through the shared MediaCache player; an
        // empty result hides the player and delete icon without clearing an earlier videoUrl.
        if (!video.isEmpty()) {
            videoUrl = video.get(0);
            ((PlayerView) findViewById(R.id.playerView)).setVisibility(View.VISIBLE);
            ((ImageView) findViewById(R.id.ivDelete)).setVisibility(View.VISIBLE);
            MediaCache.holder.obtain(this).play(video.get(0));
        } else {
            ((PlayerView) findViewById(R.id.playerView)).setVisibility(View.GONE);
            ((ImageView) findViewById(R.id.ivDelete)).setVisibility(View.GONE);
        }
    }

    private final void selectPic(Intent data) {
        mSelected = Matisse.obtainPathResult(data);
        List<String> list1 = mSelected;
        if (list1 != null) {
            for (String path : list1) {
                PhotoAdapter.PhotoItem photo = new PhotoAdapter.PhotoItem();
                // Each photo is inserted at index 0, so new picks appear first and the empty item
                // stays last; String.valueOf turns a null path into the text "null".
                photo.setPath(String.valueOf(path));
                photo.setCamera(true);
                imageAdapter.getDataList().add(0, photo);
                selectNumber--;
            }
            // When the slots run out the last entry, the empty item, is removed: from 6 free
            // slots, picking 4 leaves 2 and keeps it, and picking 2 more reaches 0 and drops it.
            if (selectNumber <= 0) {
                imageAdapter.getDataList().remove(imageAdapter.getItemCount() - 1);
            }
            imageAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void toUpload(String url) {
        uploadedList.add(url);
        if (uploadedList.size() == imgNum) {
            updateDialog("正在提交...");
            switch (type) {
                case 1:
                    submitImage();
                    break;
                case 2:
                    submitVideo();
                    break;
                default:
                    break;
            }
        }
    }

    private final void submitImage() {
        String content = ((EditText) findViewById(R.id.editImageRemarks)).getText().toString();
        EcGoods ecGoods = this.ecGoods;
        // Nothing is saved without the routed goods, whose id ties the material to an item.
        if (ecGoods != null) {
            // mask 4: the text argument takes its default value
            presenter.ecGoodsMaterialSave(ecGoods.getGoods_id(), type, null, uploadedList, content);
        }
    }

    private final void submitVideo() {
        String content = ((EditText) findViewById(R.id.editVideoRemarks)).getText().toString();
        EcGoods ecGoods = this.ecGoods;
        if (ecGoods != null) {
            // mask 4: the text argument takes its default value
            presenter.ecGoodsMaterialSave(ecGoods.getGoods_id(), type, null, uploadedList, content);
        }
    }

    private final void submitTxt() {
        String txt = ((EditText) findViewById(R.id.editText)).getText().toString();
        // Blank text shows a toast and sends nothing; unlike the file modes, no upload step comes
        // before the save.
        if (TextUtils.isEmpty(txt)) {
            Toast.makeText(this, "内容不能为空", Toast.LENGTH_SHORT).show();
        } else {
            EcGoods ecGoods = this.ecGoods;
            if (ecGoods != null) {
                showLoading();
                // mask 24: the list and remarks arguments take their default values
                presenter.ecGoodsMaterialSave(ecGoods.getGoods_id(), type, txt, null, null);
            }
        }
    }

    @Override
    public void toSave(int id) {
        Toast.makeText(this, "提交成功", Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public void onEnd() {
        hideLoading();
    }

    @Override
    public void onResume() {
        // The shared MediaCache player is attached only while the screen is in the foreground and
        // detached in onPause, and onDestroy releases it before the activity is torn down.
        super.onResume();
        ((PlayerView) findViewById(R.id.playerView)).setPlayer(MediaCache.holder.obtain(this).getPlayer());
    }

    @Override
    public void onPause() {
        super.onPause();
        ((PlayerView) findViewById(R.id.playerView)).setPlayer(null);
    }

    @Override
    public void onDestroy() {
        MediaCache.holder.obtain(this).release();
        super.onDestroy();
    }
}
