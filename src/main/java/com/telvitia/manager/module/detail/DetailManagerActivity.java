/*
 * Shows a paged, searchable list of goods: the activity asks the presenter for one page at a time,
 * filtered by the current keyword, and the presenter reports back through toQueryList and onEnd.
 * The presenter's page counter is shared state. Refresh, search and clearing the box reset it to
 * 1, and each delivered result advances it by one. The presenter must be assigned, for example
 * through setPresenter, before onCreate runs, because onCreate issues the first request right
 * away.
 */
package com.telvitia.manager.module.detail;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.telvitia.R;
import com.telvitia.base.CommonActivity;
import com.telvitia.common.response.EcGoodsList;
import com.eldevik.load.LoadStatusAdapter;
import com.eldevik.load.OnLoadMoreListener;
import com.eldevik.load.RecyclerManager;

import app.decoration.SpacingItemDecoration;
import app.goods.detail.edit.DetailAdapter;
import app.goods.detail.edit.DetailPresenter;
import app.goods.detail.edit.DetailView;
import app.util.CommonUtils;
import app.util.DensityUtils;

@Route(path = "/manager/detail/detailManagerActivity")
public final class DetailManagerActivity extends CommonActivity implements DetailView {

    public DetailPresenter presenter;

    private DetailAdapter adapter;
    private RecyclerManager recyclerManager;
    /**
     * Null at first and after the box is cleared; set only when a search is submitted, so typing
     * alone does not change what later pages fetch.
     */
    private String keyword;

    /**
     * The page counter is read before it is incremented, so a first-page result replaces the list
     * and any later page is appended.
     */
    @Override
    public void toQueryList(EcGoodsList response) {
        if (presenter.getPage().isFirstPage()){
            adapter.setDataList(response.getList());
        } else {
            adapter.getDataList().addAll(response.getList());
        }
        if (presenter.getPage().isLastPage()){
            recyclerManager.setStatus(LoadStatusAdapter.Status.STATUS_NO_MORE);
        } else {
            recyclerManager.setStatus(LoadStatusAdapter.Status.STATUS_LOADING);
        }
        // Advancing after every result makes the next load-more fetch the following page: once
        // page 1 arrives the counter becomes 2.
        presenter.getPage().setCurrentPage(presenter.getPage().getCurrentPage() + 1);
        recyclerManager.notifyDataSetChanged();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_manager);
        initView();
        adapter = new DetailAdapter();
        recyclerManager = new RecyclerManager((RecyclerView) findViewById(R.id.recyclerView));
        ((RecyclerView) findViewById(R.id.recyclerView)).addItemDecoration(new SpacingItemDecoration(DensityUtils.INSTANCE.dp2px(this, 1.0F)));
        recyclerManager.setAdapter(adapter);
        recyclerManager.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Stops further requests once the last page has set the no-more status.
                if (!recyclerManager.isNoMoreStatus()){
                    request();
                }
            }
        });
        request();
    }

    /**
     * Stops the pull-to-refresh spinner once the presenter reports that a request has ended.
     */
    @Override
    public void onEnd() {
        ((SwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout)).setRefreshing(false);
    }

    private void initView() {
        ((Toolbar) findViewById(R.id.toolbar)).setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((SwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout)).setColorSchemeResources(R.color.colorAccent);
        ((SwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout)).setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Going back to page 1 makes toQueryList replace the list instead of appending to
                // it.
                presenter.getPage().setCurrentPage(1);
                request();
            }
        });

        ((ImageView) findViewById(R.id.ivClear)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((EditText) findViewById(R.id.editSearch)).setText("");
            }
        });

        ((EditText) findViewById(R.id.editSearch)).setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search key runs a query. Returning false for other actions leaves them
                // to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // The keyword is kept in the field so that later load-more requests use the
                    // same filter.
                    keyword = ((EditText) findViewById(R.id.editSearch)).getText().toString();
                    presenter.getPage().setCurrentPage(1);
                    request();
                    CommonUtils.INSTANCE.hideKeyboard(DetailManagerActivity.this, (EditText) findViewById(R.id.editSearch));
                    return true;
                }
                return false;
            }
        });

        ((EditText) findViewById(R.id.editSearch)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clearing the search box reloads the unfiltered list
                if (TextUtils.isEmpty(((EditText) findViewById(R.id.editSearch)).getText().toString())){
                    presenter.getPage().setCurrentPage(1);
                    keyword = null;
                    request();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void request() {
        // A null keyword is passed through as it is; it is never replaced with an empty string.
        presenter.searchGoods(keyword);
    }

    public final void setPresenter(DetailPresenter presenter) {
        this.presenter = presenter;
    }

    public final DetailPresenter getPresenter() {
        return presenter;
    }
}
