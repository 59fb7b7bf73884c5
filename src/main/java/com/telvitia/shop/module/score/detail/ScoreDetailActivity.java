/*
 * Shows one member comment, loaded by the id taken from the launching intent, and lets the user
 * delete it. onCreate injects the id, wires the toolbar back button and asks the presenter to load
 * the comment. The presenter then calls back into this activity: toCommentInfo fills the views,
 * onEnd hides the loading indicator, and toDelComment closes the screen after a delete. The
 * presenter field is shared by the load and the delete request.
 */
package com.telvitia.shop.module.score.detail;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.telvitia.R;
import com.telvitia.base.CommonActivity;
import com.telvitia.common.response.EcMemberComment;
import com.telvitia.common.response.GetCommentInfo;
import com.eldevik.framework.base.BaseAdapter;

import com.alibaba.android.arouter.launcher.ARouter;
import app.picker.BaseViewHolder;
import app.util.CommonUtils;
import app.util.DensityUtils;
import app.util.ImageLoader;
import app.decoration.GridSpacingDecoration;
import app.goods.activity.adapter.PreviewImageAdapter;
import app.module.score.detail.CommentDetailPresenter;
import app.module.score.detail.CommentDetailView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@Route(path = "/comment/scoreDetailActivity")
public final class ScoreDetailActivity extends CommonActivity implements CommentDetailView {
    /**
     * Stays 0 if the intent carries no "id" extra, and that 0 is what gets sent to the presenter.
     */
    @Autowired
    public long id;

    /**
     * No code here assigns this field, yet onCreate and the delete click dereference it, so it has
     * to be set before onCreate runs.
     */
    public CommentDetailPresenter presenter;
    public final CommentDetailPresenter getPresenter() {
        return this.presenter;
    }

    public final void setPresenter(CommentDetailPresenter commentDetailPresenter) {
        this.presenter = commentDetailPresenter;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_score_detail);
        // Injection must follow super.onCreate and come before loadCommentInfo, or the request
        // would use the default id 0.
        ARouter.getInstance().inject(this);
        ((Toolbar) findViewById(R.id.toolbar)).setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                finish();
            }
        });
        presenter.loadCommentInfo(id);
    }

    @Override
    public void toCommentInfo(GetCommentInfo getCommentInfo) {
        EcMemberComment ecMemberComment = getCommentInfo.getEcMemberComment();
        ImageLoader imageLoader = ImageLoader.INSTANCE;
        ImageView imageView = (ImageView) findViewById(R.id.ivAvatar);
        imageLoader.loadImageOrPlaceholder(this, imageView, ecMemberComment.getHeadPhotosUrl() + "#/1.jpg");
        TextView textView;
        String name;
        // Only the value 1 hides the member's name behind a fixed label; any other value shows
        // getName().
        if (ecMemberComment.isAnonymous() == 1) {
            textView = (TextView) findViewById(R.id.tvCommentName);
            name = "匿名评价";
        } else {
            textView = (TextView) findViewById(R.id.tvCommentName);
            name = ecMemberComment.getName();
        }
        textView.setText(name);
        TextView textView2 = (TextView) findViewById(R.id.tvCommentDate);
        textView2.setText(CommonUtils.instance.formatDate(ecMemberComment.getUpdateTime()));
        TextView textView3 = (TextView) findViewById(R.id.tvComment);
        // Null or empty comment text is replaced by a fixed placeholder message.
        textView3.setText(!TextUtils.isEmpty(ecMemberComment.getComments()) ? ecMemberComment.getComments() : "您没有填写评价内容");
        RatingBar ratingBar = (AppCompatRatingBar) findViewById(R.id.ratingBar);
        // A level of 4 becomes a 4.0-star rating.
        ratingBar.setRating(ecMemberComment.getLevel() * 1.0f);
        TextView textView4 = (TextView) findViewById(R.id.tvRatingStr);
        // Levels 1 to 5 each map to one fixed label, running from the lowest wording at 1 to the
        // highest at 5; any other level, such as 0 or 6, gives empty text.
        textView4.setText(ecMemberComment.getLevel() != 1 ? ecMemberComment.getLevel() != 2 ? ecMemberComment.getLevel() != 3 ? ecMemberComment.getLevel() != 4 ? ecMemberComment.getLevel() != 5 ? "" : "非常好" : "好" : "一般" : "差" : "非常差");
        if (!TextUtils.isEmpty(ecMemberComment.getImageUrl())) {
            // The image URL field holds a bracketed, comma-separated list
            List imageUrls = new ArrayList<>(Arrays.asList(ecMemberComment.getImageUrl().replace("[", "").replace("]", "").replace(" ", "").split(",", -1)));
            if (!imageUrls.isEmpty()) {
                RecyclerView recyclerView = (RecyclerView) findViewById(R.id.imageRecyclerView);
                recyclerView.setVisibility(View.VISIBLE);
                RecyclerView recyclerView2 = (RecyclerView) findViewById(R.id.imageRecyclerView);
                // This check stops spacing decorations from piling up if the same list is filled
                // more than once.
                if (recyclerView2.getItemDecorationCount() == 0) {
                    ((RecyclerView) findViewById(R.id.imageRecyclerView)).addItemDecoration(new GridSpacingDecoration(DensityUtils.INSTANCE.dp2px(this, 8.0f), ContextCompat.getColor(this, android.R.color.transparent)));
                }
                // A fresh adapter on each call replaces whatever images were shown before.
                BaseAdapter<BaseViewHolder<String>, String> previewImageAdapter = new PreviewImageAdapter();
                previewImageAdapter.setDataList(imageUrls);
                RecyclerView recyclerView3 = (RecyclerView) findViewById(R.id.imageRecyclerView);
                recyclerView3.setAdapter(previewImageAdapter);
            } else {
                RecyclerView recyclerView4 = (RecyclerView) findViewById(R.id.imageRecyclerView);
                recyclerView4.setVisibility(View.GONE);
            }
        } else {
            RecyclerView recyclerView4 = (RecyclerView) findViewById(R.id.imageRecyclerView);
            recyclerView4.setVisibility(View.GONE);
        }
        // This only ever hides the delete link, for levels 4 and 5; for other levels its
        // visibility stays as the layout sets it.
        if (ecMemberComment.getLevel() > 3) {
            TextView textView5 = (TextView) findViewById(R.id.tvCommentDelete);
            textView5.setVisibility(View.GONE);
        }
        TextView textView6 = (TextView) findViewById(R.id.tvCommentDelete);
        textView6.setPaintFlags(8);
        ((TextView) findViewById(R.id.tvCommentDelete)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // The loading indicator shown here is hidden again when the presenter calls onEnd.
                showLoading();
                getPresenter().deleteComment(id);
            }
        });
    }

    @Override
    public void onEnd() {
        hideLoading();
    }

    @Override
    public void toDelComment() {
        Toast.makeText(this, "评论删除成功", Toast.LENGTH_SHORT).show();
        finish();
    }
}
