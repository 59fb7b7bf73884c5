package com.telvitia.manager.module.pending;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.telvitia.R;
import com.telvitia.base.CommonImageActivity;
import com.zhihu.matisse.Matisse;

import app.order.apply.ApplyItem;
import app.order.apply.ApplyItemAdapter;
import app.order.apply.ApplyPresenterImpl;
import app.order.apply.PendingView;

import java.util.ArrayList;
import java.util.List;

/**
 * Applies for after-sales on one order: the type (R.array.pending_array, sent as its index), the
 * reason, a WeChat number to be reached on, and up to three photos. Each photo is uploaded when
 * picked; the request sends the uploaded addresses. Opened for a result by the order detail and
 * the after-sales list, which close or refresh on RESULT_OK.
 */
@Route(path = "/manager/pending/pendingActivity")
public final class PendingActivity extends CommonImageActivity implements PendingView {
    @Autowired
    public String orderNo;
    @Autowired
    public long orderId;

    public ApplyPresenterImpl presenter;

    private final ApplyItemAdapter adapter = new ApplyItemAdapter();
    /** The photo slot that the next picked image goes to, and then the next upload answers for. */
    private int photoPosition;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pending);
        ARouter.getInstance().inject(this);
        ((Toolbar) findViewById(R.id.toolbar)).setNavigationOnClickListener(view -> finish());
        ((TextView) findViewById(R.id.tvOrderNo)).setText("订单号：" + orderNo);

        String[] types = getResources().getStringArray(R.array.pending_array);
        RadioGroup radioGroup = (RadioGroup) findViewById(R.id.radioGroup);
        for (int i = 0; i < types.length; i++) {
            RadioButton button = new RadioButton(this);
            // Ids start at 1; the type sent is the id less one.
            button.setId(i + 1);
            button.setText(types[i]);
            radioGroup.addView(button);
        }

        // Only the image of the first pick is used, one photo per slot.
        setSelectNumber(1);
        List<ApplyItem> items = new ArrayList<>();
        for (int i = 1; i <= 3; i++) {
            items.add(new ApplyItem("上传凭证照片（" + i + "）", null, null));
        }
        adapter.setDataList(items);
        adapter.setItemClickListener((v, position) -> {
            photoPosition = position;
            requestPermissions();
        });
        ((RecyclerView) findViewById(R.id.recyclerView)).setAdapter(adapter);

        ((Button) findViewById(R.id.btnSubmit)).setOnClickListener(view -> submit());
    }

    private void submit() {
        int checked = ((RadioGroup) findViewById(R.id.radioGroup)).getCheckedRadioButtonId();
        String reason = ((EditText) findViewById(R.id.editReason)).getText().toString().trim();
        String wechat = ((EditText) findViewById(R.id.editWechat)).getText().toString().trim();
        if (checked == View.NO_ID) {
            showToast("请选择售后类型");
        } else if (TextUtils.isEmpty(reason)) {
            showToast("请填写售后原因");
        } else if (TextUtils.isEmpty(wechat)) {
            showToast("请填写微信号");
        } else {
            List<String> images = new ArrayList<>();
            for (ApplyItem item : adapter.getDataList()) {
                if (!TextUtils.isEmpty(item.getImageUrl())) {
                    images.add(item.getImageUrl());
                }
            }
            showLoading();
            presenter.ecOrderServiceApply(orderNo, orderId, wechat, checked - 1, reason, images);
        }
    }

    @Override
    public void onImageResult(Intent data) {
        List<String> paths = Matisse.obtainPathResult(data);
        if (!paths.isEmpty()) {
            adapter.getDataList().set(photoPosition, new ApplyItem(adapter.getDataList().get(photoPosition).getHint(), paths.get(0), null));
            adapter.notifyItemChanged(photoPosition);
            showLoading();
            presenter.uploadImage(paths.get(0));
        }
    }

    @Override
    public void onEnd() {
        hideLoading();
    }

    @Override
    public void onDestroy() {
        presenter.onDetachView();
        super.onDestroy();
    }

    @Override
    public void toUpload(String url) {
        ApplyItem item = adapter.getDataList().get(photoPosition);
        adapter.getDataList().set(photoPosition, new ApplyItem(item.getHint(), item.getImagePath(), url));
        adapter.notifyItemChanged(photoPosition);
    }

    @Override
    public void toApply() {
        showToast("售后申请已提交");
        setResult(RESULT_OK);
        finish();
    }
}
