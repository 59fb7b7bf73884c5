/*
 * Shows one feedback entry with its reply and lets the member delete it. onCreate first fills id
 * from the launching intent through ARouter injection, then asks the presenter to load the entry
 * and mark it read, so both requests depend on that injection running first. The loaded entry
 * arrives in toFeedbackDetail, which fills the text, the images and the HTML reply and only then
 * sets up the delete link. A confirmed delete ends in toDeleteFeedbackOne, which closes the
 * screen.
 */
package com.telvitia.shop.module.feedback.detail;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.telvitia.R;
import com.telvitia.base.CommonActivity;
import com.telvitia.common.response.FeedbackInfo;
import com.telvitia.shop.module.goods.detail.DetailActivity;

import app.dialog.DialogHelper;
import app.feedback.detail.FeedbackDetailPresenter;
import app.feedback.detail.FeedbackDetailView;
import app.goods.activity.adapter.PreviewImageAdapter;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 意见详情
 */
@Route(path = "/feedback/detail/feedbackDetailActivity")
public final class FeedbackDetailActivity extends CommonActivity implements FeedbackDetailView {
    private PreviewImageAdapter adapter;
    /**
     * 反馈id
     */
    @Autowired
    public long id = 0;
    /**
     * Must be set before onCreate, which calls it straight away.
     */
    public FeedbackDetailPresenter presenter;

    public final FeedbackDetailPresenter getPresenter() {
        return presenter;
    }

    public final void setPresenter(FeedbackDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onEnd() {
        super.onEnd();
        hideLoading();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before any use of id; without it, id stays 0 and entry 0 is requested.
        ARouter.getInstance().inject(this);
        setContentView(2131492919);
        ((Toolbar) this.findViewById(R.id.toolBar)).setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FeedbackDetailActivity.this.finish();
            }
        });
        TextView tvDelete = (TextView) findViewById(R.id.tvDelete);
        tvDelete.setPaintFlags(8);
        adapter = new PreviewImageAdapter();
        RecyclerView imageRecyclerView = (RecyclerView) findViewById(R.id.imageRecyclerView);
        imageRecyclerView.setAdapter(adapter);
        // Both requests use the injected id and are sent one after the other without waiting for a
        // result.
        presenter.loadFeedbackDetail(id);
        presenter.markAsRead(id);
    }


    /**
     * Called with the loaded entry. The delete link gets its handler only here, so taps before the
     * entry loads do nothing. A confirmed delete shows loading and asks the presenter to delete
     * the entry with the same id.
     */
    @Override
    public void toFeedbackDetail(FeedbackInfo response) {
        ((TextView) findViewById(R.id.tvDelete)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DialogHelper.showConfirmDialog$default(DialogHelper.instance, FeedbackDetailActivity.this, null,
                        "是否删除当前意见问题反馈", null, null,
                        (new DialogHelper.ConfirmListener() {
                            @Override
                            public void onConfirm() {
                                FeedbackDetailActivity.this.showLoading();
                                presenter.deleteFeedback(FeedbackDetailActivity.this.id);
                            }
                        }), null, null, 218, null);
            }
        });
        TextView tvContent = (TextView) findViewById(R.id.tvContent);
        tvContent.setText(response.getEcMemberFeedbackInfo().getContent());
        String[] list;
        // For example, "[a.jpg, b.jpg]" yields a.jpg and b.jpg. The limit of -1 keeps empty
        // pieces, so "[a.jpg,]" yields a.jpg and an empty entry. When the field is empty, the
        // adapter keeps the data it already had.
        if (!TextUtils.isEmpty(response.getEcMemberFeedbackInfo().getImage_url())) {
            // 去掉方括号和空格后按逗号拆分出图片地址
            list = response.getEcMemberFeedbackInfo().getImage_url()
                    .replace("[", "").replace("]", "").replace(" ", "").split(",", -1);
            adapter.setDataList(new ArrayList<>(Arrays.asList(list)));
            RecyclerView.Adapter imageAdapter = adapter;
            imageAdapter.notifyDataSetChanged();
        }

        // A non-empty reply shows the web view and its tag; otherwise both are hidden.
        if (!TextUtils.isEmpty(response.getEcMemberFeedbackInfo().getReply_content())) {
            WebView replyWebView = (WebView) findViewById(R.id.webView);
            replyWebView.setVisibility(View.VISIBLE);
            TextView textView = (TextView) findViewById(R.id.tvReplayTag);
            textView.setVisibility(View.VISIBLE);
            WebView webView = (WebView) findViewById(R.id.webView);
            WebSettings settings = webView.getSettings();
            settings.setJavaScriptEnabled(true);
            settings.setBlockNetworkImage(false);
            // setMixedContentMode exists only from API 21, hence the version check.
            if (Build.VERSION.SDK_INT >= 21) {
                settings.setMixedContentMode(0);
            }
            ((WebView) findViewById(R.id.webView)).addJavascriptInterface(new DetailActivity.ImageJsInterface(), "img");
            // The interface registered just above under the name "img" is the one the script from
            // ImageClickWebViewClient calls as window.img.openImage.
            WebView webView2 = (WebView) findViewById(R.id.webView);
            webView2.setWebChromeClient(new WebChromeClient());
            WebView webView3 = (WebView) findViewById(R.id.webView);
            webView3.setWebViewClient(new ImageClickWebViewClient());
            WebView webView4 = (WebView) findViewById(R.id.webView);
            WebSettings webViewSettings = webView4.getSettings();
            webViewSettings.setDefaultTextEncodingName("UTF-8");
            String replyContent = response.getEcMemberFeedbackInfo().getReply_content();
            // Every img tag gets a full-width style, so reply images scale to the view's width and
            // keep their aspect ratio.
            if (replyContent != null) {
                replyContent = replyContent.replace("<img", "<img style=\"max-width:100%;width:100%;height:auto\"");
            }
            ((WebView) findViewById(R.id.webView)).loadData(replyContent, "text/html", "utf-8");
        } else {
            WebView hiddenWebView = (WebView) findViewById(R.id.webView);
            hiddenWebView.setVisibility(View.GONE);
            TextView replyTag = (TextView) findViewById(R.id.tvReplayTag);
            replyTag.setVisibility(View.GONE);
        }

    }

    /**
     * Called after a successful delete; it confirms with a toast and closes the screen.
     */
    @Override
    public void toDeleteFeedbackOne() {
        Toast.makeText(this, "删除成功", Toast.LENGTH_SHORT).show();
        this.finish();
    }

    /**
     * Left empty, so this callback changes nothing on screen.
     */
    @Override
    public void toAlterUserReadStatus() {

    }
}
