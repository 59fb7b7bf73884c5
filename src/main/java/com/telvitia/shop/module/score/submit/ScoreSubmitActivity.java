/*
 * Lets the user rate a purchased item, write text, attach up to five photos and submit a review.
 * Tapping submit gathers the picked photo paths. With none, the review is sent at once. Otherwise
 * the presenter uploads each photo, and toUpload collects the returned URLs until their count
 * reaches imgNum, then sends the review. The presenter's reply arrives in toSubmit, which opens
 * the result screen with the new comment id. Photo picking runs through a permission check, the
 * Matisse picker and onActivityResult, while selectNumber and a trailing placeholder item in the
 * adapter keep track of the free slots.
 */
package com.telvitia.shop.module.score.submit;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.telvitia.R;
import com.telvitia.base.CommonActivity;
import app.picker.PhotoAdapter;
import app.util.DensityUtils;
import app.util.ImageLoader;
import com.telvitia.common.request.ScoreForm;
import com.telvitia.common.response.AddComment;
import com.image.upload.UrlList;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.SelectionCreator;
import com.zhihu.matisse.internal.entity.CaptureStrategy;
import com.zhihu.matisse.engine.impl.GlideEngine;

import score.submit.ScoreSubmitPresenter;
import score.submit.ScoreSubmitView;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

@Route(path = "/score/submit/scoreSubmitActivity")
public final class ScoreSubmitActivity extends CommonActivity implements ScoreSubmitView {
   /**
    * Holds picked photos, which have a path and the camera flag set, followed by at most one add
    * placeholder at the end, which has neither.
    */
   private PhotoAdapter imageAdapter;
   /**
    * Holds the paths from the most recent picker result.
    */
   private List<String> mSelected;
   /**
    * Collects the URLs returned so far for the current submission, and is null when the submission
    * has no photos.
    */
   private UrlList uploadedList;
   // how many more images may still be picked
   private int selectNumber = 5;
   /**
    * Holds the number of photos in the current submission, which toUpload compares against the
    * collected URL count.
    */
   private int imgNum;
   /**
    * Nothing in this class assigns the presenter, so it must be set through setPresenter or the
    * public field before a submit or upload runs.
    */
   public ScoreSubmitPresenter presenter;
   /**
    * May be null when the launch Intent had no form, and every read below guards against that.
    */
   @Autowired
   public ScoreForm scoreForm;

   public final ScoreSubmitPresenter getPresenter() {
      return this.presenter;
   }

   public final void setPresenter(ScoreSubmitPresenter presenter) {
      this.presenter = presenter;
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Injection fills scoreForm, and initData reads it two lines later, so the order matters.
      ARouter.getInstance().inject(this);
      setContentView(2131492961);
      ((Toolbar)this.findViewById(2131297258)).setNavigationOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View it) {
            ScoreSubmitActivity.this.finish();
         }
      });
      // initData wires the rating, text and submit views, and initImage sets up the photo grid.
      this.initData();
      this.initImage();
   }

   @Override
   public void onEnd() {
   }

   @Override
   public void onResume() {
      super.onResume();
   }

   @Override
   public void onFailure(int code, String msg) {
      // Hiding the loading dialog first means a failed upload or submit does not leave it on
      // screen.
      this.hideLoading();
      super.onFailure(code, msg);
   }

   /**
    * Called once for each finished upload. Only when the count of URLs equals imgNum is the review
    * sent, so with 3 photos the third call triggers comment(). If uploadedList is null, no upload
    * round is running and the URL is ignored.
    */
   @Override
   public synchronized void toUpload(String url) {
      if (this.uploadedList != null) {
         if (this.uploadedList != null) {
            this.uploadedList.addUrl(url);
         }

         UrlList list = this.uploadedList;
         if (list != null && list.size() == this.imgNum) {
            this.updateDialog("正在提交...");
            this.comment();
         }
      }
   }

   @Override
   public void toSubmit(AddComment addComment) {
      this.hideLoading();
      Toast.makeText(this, "评论提交成功", 0).show();
      if (this.scoreForm != null) {
         // The result screen only opens when a form was supplied. The activity finishes in either
         // case.
         ARouter.getInstance().build("/score/result/scoreResultActivity").withLong("commentId", addComment.getCommentId()).navigation();
      }

      this.finish();
   }

   /**
    * Builds the request from the current views. The three ids are null when scoreForm is missing.
    * The star count drops the fraction, so 3.5 becomes 3. The anonymous flag becomes 1 or 0. The
    * image argument is null when nothing was uploaded.
    */
   private final void comment() {
      EditText editText = (EditText)this.findViewById(R.id.editText);
      String msg = editText.getText().toString();
      Long spuId = this.scoreForm != null ? this.scoreForm.getEcGoodsId() : null;
      Long skuId = this.scoreForm != null ? this.scoreForm.getGoodsId() : null;
      Long orderId = this.scoreForm != null ? this.scoreForm.getEcOrderGoodsId() : null;
      RatingBar ratingBar = (AppCompatRatingBar)this.findViewById(R.id.ratingBar);
      int star = (int)ratingBar.getRating();
      CheckBox checkAnonymous = (CheckBox)this.findViewById(R.id.checkAnonymous);
      int anonymousState = checkAnonymous.isChecked() ? 1 : 0;
      this.updateDialog("请等待...");
      this.presenter.submitComment(spuId, skuId, orderId, star, anonymousState, msg, this.uploadedList != null ? this.uploadedList.toJsonArray() : null);
   }

   /**
    * Does nothing when no slots are left. Otherwise it opens the picker, capped at the remaining
    * slots, with request code 1, which onActivityResult matches.
    */
   private final void selectImage() {
      if (this.selectNumber > 0) {
         SelectionCreator creator = Matisse.from(this).choose(MimeType.ofImage());
         creator.countable(true);
         creator.capture(true);
         creator.captureStrategy(new CaptureStrategy(true, "telvitia"));
         creator.maxSelectable(this.selectNumber);
         creator.gridExpectedSize(this.getResources().getDimensionPixelSize(2131165429));
         creator.restrictOrientation(-1);
         creator.thumbnailScale(0.85F);
         creator.imageEngine(new GlideEngine());
         creator.showPreview(false);
         creator.forResult(1);
      }

   }

   /**
    * Opens the system details page for this app so the user can grant permissions there. The flag
    * starts that page in a new task.
    */
   private final void goSettings() {
      Intent intent = new Intent();
      intent.addFlags(268435456);
      intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
      Uri uri = Uri.fromParts("package", "com.telvitia", null);
      intent.setData(uri);
      this.startActivity(intent);
   }

   /**
    * checkPermission returns 0 for a granted permission. If all three are granted the picker
    * opens. Otherwise the permissions are requested with code 2, and onRequestPermissionsResult
    * calls this method again so the check is repeated.
    */
   private final void requestPermissions() {
      PackageManager pm = this.getPackageManager();
      boolean hasReadContactPermission = pm.checkPermission("android.permission.READ_EXTERNAL_STORAGE", "com.telvitia") == 0;
      boolean hasWriteContactPermission = pm.checkPermission("android.permission.WRITE_EXTERNAL_STORAGE", "com.telvitia") == 0;
      boolean hasCameraPermission = pm.checkPermission("android.permission.CAMERA", "com.telvitia") == 0;
      if (hasReadContactPermission && hasWriteContactPermission && hasCameraPermission) {
         this.selectImage();
      } else {
         ActivityCompat.requestPermissions(this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA"}, 2);
      }

   }

   /**
    * Sets up the photo grid with a single placeholder item and sends item clicks either to preview
    * or to photo picking.
    */
   private final void initImage() {
      DisplayMetrics displayMetrics = this.getDisplayMetrics(this);
      this.imageAdapter = new PhotoAdapter();
      // Each cell is a third of the screen width minus three spacings. For example, on a 1080 px
      // screen where 8dp is 24 px, each cell is 360 - 72 = 288 px.
      this.imageAdapter.setItemSize(displayMetrics.widthPixels / 3 - DensityUtils.INSTANCE.dp2px(this, 8.0F) * 3);
      this.imageAdapter.setSpacing(DensityUtils.INSTANCE.dp2px(this, 8.0F));
      this.imageAdapter.setDataList(new ArrayList());
      // The list is empty at this point, so the placeholder is both the first and the last item.
      this.imageAdapter.getDataList().add(0, new PhotoAdapter.PhotoItem());
      RecyclerView recyclerView = (RecyclerView)this.findViewById(R.id.imageRecyclerView);
      recyclerView.setNestedScrollingEnabled(false);
      RecyclerView imageRecyclerView = (RecyclerView)this.findViewById(R.id.imageRecyclerView);
      imageRecyclerView.setAdapter(this.imageAdapter);
      this.imageAdapter.setListener(new PhotoAdapter.PhotoActionListener() {
         @Override
         public void onItemClick(View view, int position) {
            // The camera flag marks a picked photo, so tapping one opens the preview, while
            // tapping the placeholder starts picking.
            if (((PhotoAdapter.PhotoItem)ScoreSubmitActivity.this.imageAdapter.getData(position)).getCamera()) {
               ArrayList<String> imageList = new ArrayList<>();
               Iterator iterator = ScoreSubmitActivity.this.imageAdapter.getDataList().iterator();

               while(iterator.hasNext()) {
                  PhotoAdapter.PhotoItem item = (PhotoAdapter.PhotoItem)iterator.next();
                  String path = item.getPath();
                  if (path != null) {
                     imageList.add(path);
                  }
               }

               // Photos always sit before the placeholder, so the adapter position is also the
               // right index into the path-only list passed to preview.
               ARouter.getInstance().build("/preview/previewActivity").withStringArrayList("imageList", imageList).withInt("position", position).navigation();
            } else {
               ScoreSubmitActivity.this.requestPermissions();
            }

         }

         @Override
         public void onDeleteClick(View view, int position) {
            ScoreSubmitActivity.this.imageAdapter.getDataList().remove(position);
            ScoreSubmitActivity.this.imageAdapter.notifyItemRemoved(position);
            ScoreSubmitActivity activity = ScoreSubmitActivity.this;
            // Deleting a photo frees a slot. For example, with five photos and no placeholder,
            // removing one leaves four photos and a last item that is a photo, so the placeholder
            // is appended below.
            activity.selectNumber = activity.selectNumber + 1;
            int itemCount = ScoreSubmitActivity.this.imageAdapter.getItemCount();
            // the last item is an image, so the add placeholder has to come back
            if (((PhotoAdapter.PhotoItem)ScoreSubmitActivity.this.imageAdapter.getData(itemCount - 1)).getCamera()) {
               ScoreSubmitActivity.this.imageAdapter.getDataList().add(new PhotoAdapter.PhotoItem());
            }

            ScoreSubmitActivity.this.imageAdapter.notifyDataSetChanged();
         }
      });
   }

   private final void selectPic(Intent data) {
      // Only called for an OK result with data, as filtered by onActivityResult.
      this.mSelected = Matisse.obtainPathResult(data);
      if (this.mSelected != null) {
         Iterator<String> iterator = this.mSelected.iterator();

         while(iterator.hasNext()) {
            String path = iterator.next();
            PhotoAdapter.PhotoItem item = new PhotoAdapter.PhotoItem();
            item.setPath(String.valueOf(path));
            item.setCamera(true);
            // Inserting at index 0 keeps the placeholder last, so several picks appear in reverse
            // of the order they were picked.
            this.imageAdapter.getDataList().add(0, item);
            // The picker's maxSelectable cap keeps the number of picks within the slots that were
            // free when it opened.
            --this.selectNumber;
         }

         // no picks left: drop the add placeholder at the end
         if (this.selectNumber <= 0) {
            // For example, with 5 free slots, picking 5 brings selectNumber to 0, and the last
            // item, the placeholder, is removed.
            List dataList = this.imageAdapter.getDataList();
            dataList.remove(this.imageAdapter.getItemCount() - 1);
         }

         this.imageAdapter.notifyDataSetChanged();
      }
   }

   /**
    * Only items with a path are counted, so the placeholder is skipped.
    */
   private final void submit() {
      ArrayList<String> imgList = new ArrayList<>();
      Iterator iterator = this.imageAdapter.getDataList().iterator();

      while(iterator.hasNext()) {
         PhotoAdapter.PhotoItem item = (PhotoAdapter.PhotoItem)iterator.next();
         String path = item.getPath();
         if (path != null) {
            imgList.add(path);
         }
      }

      // imgNum is set before any upload starts, because toUpload compares the collected count
      // against it.
      this.imgNum = imgList.size();
      this.showLoading();
      if (this.imgNum > 0) {
         this.updateDialog("上传中...");
         // A fresh list for each submission means URLs from an earlier attempt are not counted
         // toward imgNum.
         this.uploadedList = new UrlList();
         Iterator<String> imageIterator = imgList.iterator();

         while(imageIterator.hasNext()) {
            String image = imageIterator.next();
            this.presenter.uploadImage(image);
         }
      } else {
         // With no photos, clearing the list makes toUpload ignore any late URL and sends null as
         // the image list.
         this.uploadedList = null;
         this.comment();
      }

   }

   private final void initData() {
      ScoreForm data = this.scoreForm;
      // Without a form the product header stays as laid out, while the rating, counter and submit
      // wiring below still run.
      if (data != null) {
         // mask 8: the fourth parameter takes its default value
         ImageLoader.loadImage$default(ImageLoader.INSTANCE, this, (ImageView)this.findViewById(R.id.ivIcon), data.getGoodsImgUrl(), false, 8, null);
         TextView titleView = (TextView)this.findViewById(R.id.tvTitle);
         titleView.setText(data.getGoodsName());
         TextView subTitleView = (TextView)this.findViewById(R.id.tvSubTitle);
         subTitleView.setText(MessageFormat.format("商品规格：{0}", data.getGoodsSpec()));
      }

      RatingBar ratingBar = (AppCompatRatingBar)this.findViewById(R.id.ratingBar);
      ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
         @Override
         public final void onRatingChanged(RatingBar bar, float rating, boolean fromUser) {
            TextView scoreView = (TextView)ScoreSubmitActivity.this.findViewById(R.id.tvScore);
            String text;
            // The comparisons are exact, so any rating other than 5, 4, 3 or 2, including 1, 0 and
            // half values such as 4.5, shows the last label.
            if (rating == 5.0F) {
               text = "非常好";
            } else if (rating == 4.0F) {
               text = "好";
            } else if (rating == 3.0F) {
               text = "一般";
            } else if (rating == 2.0F) {
               text = "差";
            } else {
               text = "非常差";
            }

            scoreView.setText(text);
         }
      });
      TextView scoreView = (TextView)this.findViewById(R.id.tvScore);
      // Sets the label to the five-star text before the user touches the bar.
      scoreView.setText("非常好");
      ((EditText)this.findViewById(R.id.editText)).addTextChangedListener(new TextWatcher() {
         @Override
         public void afterTextChanged(Editable editable) {
         }

         @Override
         public void beforeTextChanged(CharSequence s, int start, int count, int after) {
         }

         @Override
         public void onTextChanged(CharSequence s, int start, int before, int count) {
            TextView numberView = (TextView)ScoreSubmitActivity.this.findViewById(R.id.tvTextNumber);
            // Shows the current length out of 500. For example, 12 characters display as "12/500".
            // The 500 appears only in this text.
            numberView.setText(MessageFormat.format("{0}/500", s != null ? Integer.valueOf(s.length()) : null));
         }
      });
      ((AppCompatButton)this.findViewById(R.id.btnSubmit)).setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(final View it) {
            Button button = (AppCompatButton)ScoreSubmitActivity.this.findViewById(R.id.btnSubmit);
            // The button is disabled during the call and re-enabled 500 ms later, which stops
            // repeated taps inside that window from starting a second submission.
            button.setEnabled(false);
            ScoreSubmitActivity.this.submit();
            it.postDelayed(new Runnable() {
               @Override
               public final void run() {
                  Button button = (AppCompatButton)ScoreSubmitActivity.this.findViewById(R.id.btnSubmit);
                  button.setEnabled(true);
               }
            }, 500L);
         }
      });
   }

   @Override
   public void onActivityResult(int requestCode, int resultCode, Intent data) {
      super.onActivityResult(requestCode, resultCode, data);
      // -1 is Activity.RESULT_OK, and 1 is the request code used by selectImage.
      if (requestCode == 1 && resultCode == -1 && data != null) {
         this.selectPic(data);
      }

   }

   @Override
   public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
      if (requestCode == 2) {
         int index = 0;
         int length = grantResults.length;

         boolean allGranted;
         // Scans for any entry of -1, which means denied. An empty result array counts as all
         // granted, and the check that follows decides what happens next.
         while(true) {
            if (index >= length) {
               allGranted = true;
               break;
            }

            if (grantResults[index] == -1) {
               allGranted = false;
               break;
            }

            ++index;
         }

         // On denial, a dialog offers to cancel, which only dismisses it, or to open the app
         // settings page through goSettings.
         if (!allGranted) {
            AlertDialog dialog = new AlertDialog.Builder(this).setTitle("提示").setMessage("授权失败，功能无法使用！").setNegativeButton("取消", DismissDialogClickListener.INSTANCE).setPositiveButton("去设置", new DialogInterface.OnClickListener() {
               @Override
               public final void onClick(DialogInterface dialog, int which) {
                  if (dialog != null) {
                     dialog.dismiss();
                  }

                  ScoreSubmitActivity.this.goSettings();
               }
            }).create();
            dialog.show();
         } else {
            // Re-checking here, instead of opening the picker directly, makes sure all three
            // permissions really are held first.
            this.requestPermissions();
         }
      }
   }
}
