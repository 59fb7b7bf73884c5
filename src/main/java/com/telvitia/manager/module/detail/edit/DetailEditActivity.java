/*
 * Loads one goods record by its JAN code, fills the name, remarks and main image from it, and lets
 * the user replace the image and save. Each presenter request is preceded by showLoading, and
 * onEnd hides the loading view again. Results come back through toDetail, toUpload and
 * toUpdAskGoodsInfo. toDetail stores the goods id and current image address that submit later
 * sends, so a save made before the load returns sends goodsId 0 and a null image.
 */
package com.telvitia.manager.module.detail.edit;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.telvitia.R;
import com.telvitia.base.CommonActivity;
import com.telvitia.common.response.SdGoods;
import com.telvitia.common.response.SdGoodsDetail;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

import java.util.List;

import app.goods.detail.edit.ask.DetailEditPresenter;
import app.goods.detail.edit.ask.DetailEditView;
import app.util.ImageLoader;

/**
 * The details of a goods item, opened by its JAN code ("jan") from the goods details list: its
 * name, main image and remarks are shown from the requested goods, edited, and sent back.
 */
@Route(path = "/manager/detail/detailEditActivity")
public final class DetailEditActivity extends CommonActivity implements DetailEditView {

    @Autowired
    public String jan;

    /**
     * Must be non-null by the end of onCreate, which calls it to load the goods.
     */
    public DetailEditPresenter presenter;

    /**
     * Server id of the goods, filled by toDetail and sent back by submit; it stays 0 until the
     * load returns.
     */
    private long goodsId;
    /**
     * Starts as the loaded image address and is replaced by each upload, so an untouched image is
     * saved as it was.
     */
    private String imageUrl;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_edit);
        // Must run before jan is shown or sent below, because it is what fills jan from the intent
        // extras.
        ARouter.getInstance().inject(this);
        ((Toolbar) findViewById(R.id.toolbar)).setNavigationOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tvJan)).setText(jan);
        // A new main image is picked, uploaded at once, and its address kept for the save.
        ((ImageView) findViewById(R.id.image)).setOnClickListener(v ->
                Matisse.from(this).choose(MimeType.ofImage()).maxSelectable(1).forResult(1));
        ((Button) findViewById(R.id.btnSubmit)).setOnClickListener(v -> submit());
        showLoading();
        presenter.loadGoodsDetail(jan);
    }

    private void submit() {
        String name = ((EditText) findViewById(R.id.editName)).getText().toString().trim();
        // A blank or whitespace-only name stops the save with a toast and sends no request; the
        // remarks may be empty.
        if (TextUtils.isEmpty(name)) {
            Toast.makeText(this, "商品名称不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        showLoading();
        presenter.updateAskGoodsInfo(goodsId, name, jan, imageUrl, ((EditText) findViewById(R.id.editDesc)).getText().toString());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 matches the picker started from the image click; a cancelled pick returns
        // without uploading.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            List<String> picked = Matisse.obtainPathResult(data);
            // The picker allows one image, so the first path is the picked one.
            if (!picked.isEmpty()) {
                showLoading();
                presenter.uploadImage(picked.get(0), 1);
            }
        }
    }

    @Override
    public void toDetail(SdGoodsDetail gd) {
        SdGoods goods = gd.getSdGoods();
        goodsId = goods.getId();
        imageUrl = goods.getGoodsMainPhotoUrl();
        ((EditText) findViewById(R.id.editName)).setText(goods.getGoodsName());
        ((EditText) findViewById(R.id.editDesc)).setText(goods.getInfo());
        ImageLoader.INSTANCE.loadImage(this, (ImageView) findViewById(R.id.image), imageUrl, false);
    }

    @Override
    public void toUpload(String url, int t) {
        // Replacing imageUrl here is what makes the next submit save the new image instead of the
        // loaded one.
        imageUrl = url;
        ImageLoader.INSTANCE.loadImage(this, (ImageView) findViewById(R.id.image), url, false);
        Toast.makeText(this, "图片已上传", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void toUpdAskGoodsInfo() {
        Toast.makeText(this, "保存成功", Toast.LENGTH_SHORT).show();
        // The screen closes only after the presenter reports a successful save.
        finish();
    }

    @Override
    public void onEnd() {
        hideLoading();
    }
}
