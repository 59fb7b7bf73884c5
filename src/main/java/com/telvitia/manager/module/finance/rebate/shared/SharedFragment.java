/*
 * Shows a paged, pull-to-refresh list of purchase-request records with a totals header, fetching
 * data through AskToBuyStockPresenter and receiving results via the AskToBuyStockView callbacks.
 * onViewCreated wires the SwipeRefreshLayout, adapter and RecyclerManager, then calls request(),
 * which asks the presenter for the current page and, on page 1 only, for the totals.
 * toAskToBuyStockList replaces or appends rows, sets the load-more status and advances the
 * presenter's shared Page counter, so the next request() fetches the following page. The presenter
 * must be assigned before the view is created, because every access to an unset field throws.
 */
package com.telvitia.manager.module.finance.rebate.shared;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.telvitia.R;
import com.telvitia.common.response.AskToBuyStockList;
import com.telvitia.common.response.AskToBuyStockSum;
import com.eldevik.framework.base.BaseAdapter;
import com.eldevik.framework.base.Page;
import com.eldevik.load.LoadStatusAdapter;
import com.eldevik.load.OnLoadMoreListener;
import com.eldevik.load.RecyclerManager;

import app.ui.BaseLoadingFragment;
import manager.finance.rebate.shared.AskToBuyStockAdapter;
import manager.finance.rebate.shared.AskToBuyStockPresenter;
import manager.finance.rebate.shared.AskToBuyStockView;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class SharedFragment extends BaseLoadingFragment implements AskToBuyStockView {
    /**
     * Single shared Factory; new instances are obtained through Companion.create().
     */
    public static final SharedFragment.Factory Companion = new SharedFragment.Factory((DefaultConstructorMarker)null);
    /**
     * Must be assigned, for example via setPresenter, before onViewCreated runs, because request()
     * is called there and every read of an unset field throws
     * UninitializedPropertyAccessException.
     */
    public AskToBuyStockPresenter presenter;
    /**
     * Map from view id to View, created lazily by _$_findCachedViewById and emptied in
     * onDestroyView.
     */
    private HashMap _$_findViewCache;
    /**
     * Created in onViewCreated; its data list is replaced on the first page and extended on later
     * pages.
     */
    private AskToBuyStockAdapter adapter;
    private RecyclerManager recyclerManager;

    /**
     * Throws instead of returning null, so callers never see an unset presenter.
     */
    public final AskToBuyStockPresenter getPresenter() {
        AskToBuyStockPresenter presenter = this.presenter;
        if (this.presenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            throw null;
        }

        return presenter;
    }

    public final void setPresenter(AskToBuyStockPresenter presenter) {
        // Rejects null, so once set the field stays non-null.
        Intrinsics.checkNotNullParameter(presenter, "<set-?>");
        this.presenter = presenter;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflates without attaching to the container, since the fragment host attaches the
        // returned view itself.
        return inflater.inflate(2131493132, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The cached Views belong to the hierarchy being destroyed; without clearing, the next
        // onViewCreated would get stale views from the cache.
        this._$_clearFindViewByIdCache();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        ((SwipeRefreshLayout)this._$_findCachedViewById(R.id.swipeRefreshLayout)).setColorSchemeResources(new int[]{2131100127});
        ((SwipeRefreshLayout)this._$_findCachedViewById(R.id.swipeRefreshLayout)).setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public final void onRefresh() {
                // Resetting to page 1 makes request() reload the totals as well, and the next list
                // response is treated as a first page that replaces the old rows.
                SharedFragment.this.getPresenter().getPage().setCurrentPage(1);
                SharedFragment.this.request();
            }
        });
        Context context = this.getContext();
        // Throws NullPointerException when the fragment has no Context, i.e. when it is not
        // attached.
        Intrinsics.checkNotNull(context);
        Intrinsics.checkNotNullExpressionValue(context, "context!!");
        this.adapter = new AskToBuyStockAdapter(context);
        this.recyclerManager = new RecyclerManager((RecyclerView)this._$_findCachedViewById(R.id.recyclerView));
        RecyclerManager manager = this.recyclerManager;
        if (this.recyclerManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("recyclerManager");
            throw null;
        }

        AskToBuyStockAdapter adapter = this.adapter;
        if (this.adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }

        // The adapter must be created before this call, because the unset-field check above throws
        // otherwise.
        manager.setAdapter(adapter);
        manager = this.recyclerManager;
        if (this.recyclerManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("recyclerManager");
            throw null;
        }

        manager.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public final void onLoadMore() {
                // Once the last page has set STATUS_NO_MORE, scrolling to the end issues no
                // further requests until a refresh resets the page.
                if (!SharedFragment.this.recyclerManager.isNoMoreStatus()) {
                    SharedFragment.this.request();
                }

            }
        });
        // Initial load, using whatever page number the presenter's Page currently holds.
        this.request();
    }

    /**
     * Always requests the list for the presenter's current page; totals are requested only when
     * that page is 1. For example, the first load or a refresh at page 1 fetches both, while a
     * load-more at page 2 fetches only the list.
     */
    private final void request() {
        AskToBuyStockPresenter presenter = this.presenter;
        if (this.presenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            throw null;
        }

        presenter.loadAskToBuyStockList();
        presenter = this.presenter;
        if (this.presenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            throw null;
        }

        if (presenter.getPage().getCurrentPage() == 1) {
            presenter = this.presenter;
            if (this.presenter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("presenter");
                throw null;
            }

            presenter.loadAskToBuyStockSum();
        }

    }

    @Override
    public void toAskToBuyStockList(AskToBuyStockList askToBuyStockList) {
        Intrinsics.checkNotNullParameter(askToBuyStockList, "askToBuyStockList");
        AskToBuyStockPresenter presenter = this.presenter;
        if (this.presenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            throw null;
        }

        // A first page replaces the adapter's rows, so a refresh drops old entries; any other page
        // appends to the existing list.
        if (presenter.getPage().isFirstPage()) {
            BaseAdapter adapter = this.adapter;
            if (this.adapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            }

            adapter.setDataList(askToBuyStockList.getPage().getList());
        } else {
            BaseAdapter adapter = this.adapter;
            if (this.adapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            }

            adapter.getDataList().addAll(askToBuyStockList.getPage().getList());
        }

        presenter = this.presenter;
        if (this.presenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            throw null;
        }

        RecyclerManager manager;
        // The status drives the footer and the onLoadMore guard: NO_MORE stops further paging,
        // LOADING keeps it going.
        if (presenter.getPage().isLastPage()) {
            manager = this.recyclerManager;
            if (this.recyclerManager == null) {
                Intrinsics.throwUninitializedPropertyAccessException("recyclerManager");
                throw null;
            }

            manager.setStatus(LoadStatusAdapter.Status.STATUS_NO_MORE);
        } else {
            manager = this.recyclerManager;
            if (this.recyclerManager == null) {
                Intrinsics.throwUninitializedPropertyAccessException("recyclerManager");
                throw null;
            }

            manager.setStatus(LoadStatusAdapter.Status.STATUS_LOADING);
        }

        presenter = this.presenter;
        if (this.presenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            throw null;
        }

        Page page = presenter.getPage();
        // The page number advances after every response, so the next request asks for the
        // following page: page 1 arrives, the counter becomes 2, and a load-more then requests
        // page 2.
        page.setCurrentPage(page.getCurrentPage() + 1);
        manager = this.recyclerManager;
        if (this.recyclerManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("recyclerManager");
            throw null;
        }

        // Notifies only after the rows and status are both updated, so one redraw shows both.
        manager.notifyDataSetChanged();
    }

    @Override
    public void onEnd() {
        SwipeRefreshLayout layout = (SwipeRefreshLayout)this._$_findCachedViewById(R.id.swipeRefreshLayout);
        Intrinsics.checkNotNullExpressionValue(layout, "swipeRefreshLayout");
        // Stops the pull-to-refresh spinner when the presenter reports that a request has ended.
        layout.setRefreshing(false);
    }

    @Override
    public void toAskToBuyStockSum(AskToBuyStockSum response) {
        Intrinsics.checkNotNullParameter(response, "response");
        TextView totalView = (TextView)this._$_findCachedViewById(R.id.tvTotal);
        Intrinsics.checkNotNullExpressionValue(totalView, "tvTotal");
        // The header line shows the total price after a fixed label; the second line shows the
        // summed purchase cost with the already-rebated amount in parentheses.
        totalView.setText("求购总成本(元)：" + response.getSumData().getTotalPrice());
        TextView totalSubView = (TextView)this._$_findCachedViewById(R.id.tvTotalSub);
        Intrinsics.checkNotNullExpressionValue(totalSubView, "tvTotalSub");
        totalSubView.setText("返利金额(元)：" + response.getSumData().getSumPurchaseCostPrice() + " (已返：" + response.getSumData().getAlreadyRebate() + ')');
    }

    @Override
    public View _$_findCachedViewById(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }

        View cached = (View)this._$_findViewCache.get(id);
        if (cached == null) {
            View root = this.getView();
            if (root == null) {
                return null;
            }

            cached = root.findViewById(id);
            // A null result from findViewById is also stored, and because a null entry counts as a
            // miss, later calls look that id up again.
            this._$_findViewCache.put(id, cached);
        }

        return cached;
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        if (this._$_findViewCache != null) {
            this._$_findViewCache.clear();
        }

    }

    /**
     * Creates fragments carrying an empty argument Bundle.
     */
    public static final class Factory {
        public Factory() {
        }

        public final SharedFragment create() {
            Bundle bundle = new Bundle();
            SharedFragment fragment = new SharedFragment();
            fragment.setArguments(bundle);
            return fragment;
        }

        /**
         * Extra constructor used only for the static Companion instance; the marker argument is
         * ignored.
         */
        public Factory(DefaultConstructorMarker marker) {
            this();
        }
    }
}
