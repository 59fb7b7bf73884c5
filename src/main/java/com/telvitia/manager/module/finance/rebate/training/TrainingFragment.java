/*
 * Shows a paged list of training rebate rows with pull-to-refresh and endless scrolling. The
 * presenter owns a Page whose current page number drives each request. toJoinOrderList receives
 * each response, replaces or appends rows depending on whether it is the first page, sets the
 * footer status and then advances the page number. Views are looked up through a per-fragment id
 * cache that is cleared when the view is destroyed.
 */
package com.telvitia.manager.module.finance.rebate.training;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.telvitia.R;
import com.telvitia.common.response.JoinOrderList;
import com.eldevik.framework.base.Page;
import com.eldevik.load.LoadStatusAdapter;
import com.eldevik.load.RecyclerManager;

import app.ui.BaseLoadingFragment;
import app.finance.rebate.training.TrainingItem;
import app.finance.rebate.training.TrainingPresenter;
import app.finance.rebate.training.TrainingView;

import java.util.HashMap;

/**
 * The training tab of the rebate screen: the members whose training earns a rebate, page by page,
 * with pull-to-refresh and the total above. A row opens its training rebate orders (type 4).
 */
public final class TrainingFragment extends BaseLoadingFragment implements TrainingView {
    /**
     * Single shared factory; new instances are made through Companion.newInstance().
     */
    public static final TrainingFragment.Factory Companion = new TrainingFragment.Factory();

    /**
     * Set by TrainingFragmentMembersInjector before onViewCreated, which ends by loading page 1.
     */
    public TrainingPresenter presenter;
    /**
     * Maps view ids to views already found in the current view; null until the first lookup.
     */
    private HashMap _$_findViewCache;
    /**
     * Holds the rows; its list is replaced on the first page and appended to on later ones.
     */
    private TrainingItem adapter;
    private RecyclerManager recyclerManager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_training, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this._$_clearFindViewByIdCache();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The view exists by now, so the cached lookup finds the layout's views.
        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) _$_findCachedViewById(R.id.swipeRefreshLayout);
        swipeRefreshLayout.setColorSchemeResources(R.color.m_color);
        swipeRefreshLayout.setOnRefreshListener(() -> {
            // Page 1 makes the next response replace the rows.
            presenter.getPage().setCurrentPage(1);
            presenter.loadJoinOrderList();
        });
        this.adapter = new TrainingItem();
        this.recyclerManager = new RecyclerManager((RecyclerView) _$_findCachedViewById(R.id.recyclerView));
        recyclerManager.setAdapter(adapter);
        recyclerManager.setOnLoadMoreListener(() -> {
            // Once the last page has set the no-more status, reaching the end of the list sends no
            // request.
            if (!recyclerManager.isNoMoreStatus()) {
                presenter.loadJoinOrderList();
            }
        });
        // First request, using whatever page number the presenter's Page holds at this point.
        presenter.loadJoinOrderList();
    }

    @Override
    public void toJoinOrderList(JoinOrderList response) {
        Page page = presenter.getPage();
        // The total comes with every page; it is shown from the first one.
        if (page.isFirstPage()) {
            ((TextView) _$_findCachedViewById(R.id.tvTotal)).setText("培训总额(元)：" + response.getSumData().getSumTotalPrice());
            ((TextView) _$_findCachedViewById(R.id.tvTotalSub)).setText("培训人数：" + response.getSumData().getTotal());
            // Replacing the list drops the rows shown before a refresh.
            adapter.setDataList(response.getList());
        } else {
            adapter.getDataList().addAll(response.getList());
        }
        // Example: if page 3 arrives and is the last, the footer shows no more and load-more
        // stops; otherwise the loading footer stays.
        recyclerManager.setStatus(page.isLastPage() ? LoadStatusAdapter.Status.STATUS_NO_MORE : LoadStatusAdapter.Status.STATUS_LOADING);
        // Advancing only after a response means page 2 is asked for once page 1 has arrived; the
        // first-page check above must run before this.
        page.setCurrentPage(page.getCurrentPage() + 1);
        recyclerManager.notifyDataSetChanged();
    }

    @Override
    public void onEnd() {
        SwipeRefreshLayout layout = (SwipeRefreshLayout) _$_findCachedViewById(R.id.swipeRefreshLayout);
        // onEnd can run when there is no view, where the lookup returns null, so the spinner is
        // only touched when the layout is there.
        if (layout != null) {
            layout.setRefreshing(false);
        }
    }

    @Override
    public View _$_findCachedViewById(int id) {
        // Created on first use.
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View cached = (View) this._$_findViewCache.get(id);
        // A miss searches the current view and stores the result; a stored null reads back as a
        // miss and is searched again.
        if (cached == null) {
            View root = this.getView();
            // Before onCreateView or after onDestroyView there is no view, so nothing is found or
            // cached.
            if (root == null) {
                return null;
            }
            cached = root.findViewById(id);
            this._$_findViewCache.put(id, cached);
        }
        return cached;
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        if (this._$_findViewCache != null) {
            // Clearing on onDestroyView keeps views of an old layout from being returned after the
            // view is recreated.
            this._$_findViewCache.clear();
        }
    }

    public static final class Factory {
        public final TrainingFragment newInstance() {
            TrainingFragment fragment = new TrainingFragment();
            // An empty arguments bundle; the fragment reads no arguments.
            fragment.setArguments(new Bundle());
            return fragment;
        }
    }
}
