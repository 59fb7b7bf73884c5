/*
 * Shows a paged, pull-to-refresh list of member comments for the goods passed in through ARouter
 * injection. A refresh resets the presenter's page to 1 and requests again. Reaching the list end
 * requests the next page unless the manager is already in no-more status. Each response arrives in
 * toList, which replaces the data on the first page or appends otherwise, sets the empty, no-more
 * or loading status, and advances the page number. onEnd stops the refresh spinner, and the
 * presenter must be set before initView runs.
 */
package com.telvitia.shop.module.goods.comment;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.telvitia.R;
import com.telvitia.base.CommonActivity;
import com.telvitia.common.bean.EcMemberComment;
import com.telvitia.common.bean.GoodsInfo;
import com.eldevik.framework.base.Page;
import com.eldevik.load.LoadStatusAdapter;
import com.eldevik.load.OnLoadMoreListener;
import com.eldevik.load.RecyclerManager;

import app.util.DensityUtils;
import app.decoration.SpacingItemDecoration;
import app.goods.activity.adapter.MemberCommentAdapter;
import goods.comment.CommentView;
import goods.comment.CommentPresenter;

import java.util.ArrayList;
import java.util.List;

@Route(
        path = "/goods/comment/commentActivity"
)
public final class CommentActivity extends CommonActivity implements CommentView {
    private MemberCommentAdapter commentAdapter;

    /**
     * Nullable because the intent may lack the extra; request checks it before loading.
     */
    @Autowired
    @org.jetbrains.annotations.Nullable
    public GoodsInfo goodsInfo;

    public CommentPresenter presenter;


    private RecyclerManager recyclerManager;


    private void initView() {
        ((SwipeRefreshLayout) findViewById(R.id.commentSwipeRefreshLayout)).setColorSchemeResources(R.color.colorPrimary);
        ((SwipeRefreshLayout) findViewById(R.id.commentSwipeRefreshLayout)).setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            public final void onRefresh() {
                // Going back to page 1 makes the next toList call clear the old list instead of
                // appending to it.
                getPresenter().getPage().setCurrentPage(1);
                CommentActivity.this.request();
            }
        });

        this.recyclerManager = new RecyclerManager((RecyclerView) findViewById(R.id.commentRecyclerView));
        RecyclerManager manager = this.recyclerManager;

        // Reuses whatever layout manager the RecyclerView already has, presumably from the layout
        // resource.
        manager.setLayoutManager(((RecyclerView) findViewById(R.id.commentRecyclerView)).getLayoutManager());
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.commentRecyclerView);

        recyclerView.addItemDecoration((RecyclerView.ItemDecoration) (new SpacingItemDecoration(DensityUtils.INSTANCE.dp2px(this, 2.0F))));
        this.commentAdapter = new MemberCommentAdapter();
        MemberCommentAdapter adapter = this.commentAdapter;

        // Starts with an empty list so the clear and addAll calls in toList always have a list to
        // work on.
        adapter.setDataList((List) (new ArrayList<Object>()));

        manager = this.recyclerManager;
        adapter = this.commentAdapter;

        manager.setAdapter(adapter);
        manager = this.recyclerManager;

        manager.setOnLoadMoreListener((OnLoadMoreListener) (new OnLoadMoreListener() {
            public final void onLoadMore() {
                // This guard stops further requests once the last page has been reported.
                if (!recyclerManager.isNoMoreStatus()) {
                    request();
                }
            }
        }));
        // Loads the first page as soon as the views are ready.
        this.request();
    }

    private void request() {
        GoodsInfo goodsInfo = this.goodsInfo;

        if (goodsInfo != null) {
            CommentPresenter presenter = this.presenter;

            // The goods id is cast to int, so a value beyond the int range would be truncated.
            presenter.loadComments(goodsInfo.getEc_good_id(), (int) goodsInfo.getGoods_id());
        }
    }

    public final CommentPresenter getPresenter() {
        CommentPresenter presenter = this.presenter;

        return presenter;
    }

    @Override
    public void onCreate(@org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        // Injection must come before initView, which triggers the first request that reads
        // goodsInfo.
        ARouter.getInstance().inject(this);
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_comment);
        ((Toolbar) this.findViewById(R.id.toolbar)).setNavigationOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            View it) {
                        CommentActivity.this.finish();
                    }
                });
        initView();
    }

    @Override
    public void onEnd() {
        SwipeRefreshLayout it = (SwipeRefreshLayout) findViewById(R.id.commentSwipeRefreshLayout);

        it.setRefreshing(false);
    }

    public final void setPresenter(CommentPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void toList(
            List<
            EcMemberComment> response) {

        CommentPresenter presenter = this.presenter;
        MemberCommentAdapter adapter;
        // A first-page response replaces the old list; any later page appends to it.
        if (presenter.getPage().isFirstPage()) {
            adapter = this.commentAdapter;
            adapter.getDataList().clear();
        }
        adapter = this.commentAdapter;
        adapter.getDataList().addAll(response);
        adapter = this.commentAdapter;
        List dataList = adapter.getDataList();

        RecyclerManager manager;
        LoadStatusAdapter.Status status;
        // An empty result switches the adapter to empty mode and hides the load footer instead of
        // showing no-more.
        if (dataList.size() == 0) {
            adapter = this.commentAdapter;
            adapter.setEmptyMode(true);
            manager = this.recyclerManager;

            status = LoadStatusAdapter.Status.STATUS_LOAD_HIDE;
            manager.setStatus(status);
        } else {
            adapter = this.commentAdapter;
            adapter.setEmptyMode(false);
            presenter = this.presenter;
            // On the last page the footer shows no-more, which also blocks further load-more
            // requests. Otherwise it keeps showing loading.
            if (presenter.getPage().isLastPage()) {
                manager = this.recyclerManager;

                status = LoadStatusAdapter.Status.STATUS_NO_MORE;
                manager.setStatus(status);
            } else {
                manager = this.recyclerManager;

                status = LoadStatusAdapter.Status.STATUS_LOADING;
                manager.setStatus(status);
            }
        }

        presenter = this.presenter;
        Page page = presenter.getPage();

        // The page number advances after every response, so the next request asks for the
        // following page. For example, after page 1 arrives it becomes 2.
        page.setCurrentPage(page.getCurrentPage() + 1);
        manager = this.recyclerManager;

        manager.notifyDataSetChanged();
    }
}
