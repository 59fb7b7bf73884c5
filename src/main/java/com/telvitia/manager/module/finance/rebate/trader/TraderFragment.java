/*
 * Shows a paged, pull-to-refresh list of franchise traders with a totals header, fetching data
 * through TraderPresenter and receiving results through the TraderView callbacks. onViewCreated
 * sets up the refresh layout, a TraderItem adapter and a RecyclerManager, then triggers request().
 * Each list response fills or extends the adapter, marks whether more pages exist and increments
 * the presenter's Page counter, which request() reads to decide whether the totals must be fetched
 * too. The presenter has to be set before the view is created, since every read of an unset field
 * throws.
 */
package com.telvitia.manager.module.finance.rebate.trader;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.telvitia.R;
import com.telvitia.common.response.JoinTraderList;
import com.telvitia.common.response.JoinTraderTotal;
import com.eldevik.framework.base.BaseAdapter;
import com.eldevik.framework.base.Page;
import com.eldevik.load.LoadStatusAdapter;
import com.eldevik.load.OnLoadMoreListener;
import com.eldevik.load.RecyclerManager;

import app.ui.BaseLoadingFragment;
import app.finance.rebate.trader.TraderItem;
import app.finance.rebate.trader.TraderPresenter;
import app.finance.rebate.trader.TraderView;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class TraderFragment extends BaseLoadingFragment implements TraderView {
    /**
     * Shared Factory instance; obtain fragments through Companion.create().
     */
    public static final TraderFragment.Factory Companion = new TraderFragment.Factory((DefaultConstructorMarker)null);
    /**
     * Must be set before onViewCreated, because request() runs there and reading an unset field
     * throws UninitializedPropertyAccessException.
     */
    public TraderPresenter presenter;
    /**
     * Lazily created id-to-View cache, filled by _$_findCachedViewById and cleared in
     * onDestroyView.
     */
    private HashMap _$_findViewCache;
    /**
     * The list adapter, created in onViewCreated and used as a BaseAdapter when rows are set or
     * appended.
     */
    private TraderItem adapter;
    private RecyclerManager recyclerManager;

    /**
     * Throws rather than returning null while the presenter is unset.
     */
    public final TraderPresenter getPresenter() {
        TraderPresenter presenter = this.presenter;
        if (this.presenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            throw null;
        }

        return presenter;
    }

    public final void setPresenter(TraderPresenter presenter) {
        // Null is rejected, so the field can only become non-null.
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
        // Not attached to the container here; the fragment host does that with the returned view.
        return inflater.inflate(2131493133, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops Views from the destroyed hierarchy so that a recreated view is looked up afresh.
        this._$_clearFindViewByIdCache();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        ((SwipeRefreshLayout)this._$_findCachedViewById(R.id.swipeRefreshLayout)).setColorSchemeResources(new int[]{2131100127});
        ((SwipeRefreshLayout)this._$_findCachedViewById(R.id.swipeRefreshLayout)).setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public final void onRefresh() {
                // Going back to page 1 makes request() also reload the totals, and the next list
                // response replaces the current rows.
                TraderFragment.this.getPresenter().getPage().setCurrentPage(1);
                TraderFragment.this.request();
            }
        });
        // Unlike the list adapter in SharedFragment, this one needs no Context.
        this.adapter = new TraderItem();
        this.recyclerManager = new RecyclerManager((RecyclerView)this._$_findCachedViewById(R.id.recyclerView));
        RecyclerManager manager = this.recyclerManager;
        if (this.recyclerManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("recyclerManager");
            throw null;
        }

        TraderItem adapter = this.adapter;
        if (this.adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }

        // The adapter has to exist before this call; the check above throws if it does not.
        manager.setAdapter(adapter);
        manager = this.recyclerManager;
        if (this.recyclerManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("recyclerManager");
            throw null;
        }

        manager.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public final void onLoadMore() {
                // After the last page has set STATUS_NO_MORE, reaching the end of the list does
                // nothing until a refresh resets the counter.
                if (!TraderFragment.this.recyclerManager.isNoMoreStatus()) {
                    TraderFragment.this.request();
                }

            }
        });
        // First load, which uses the page number currently held by the presenter's Page.
        this.request();
    }

    /**
     * Requests the trader list for the current page every time and the totals only on page 1. For
     * example, the first load or a refresh fetches both, while a later load-more at page 3 fetches
     * only the list.
     */
    private final void request() {
        TraderPresenter presenter = this.presenter;
        if (this.presenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            throw null;
        }

        presenter.loadJoinTraderList();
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

            presenter.loadJoinTraderTotal();
        }

    }

    @Override
    public void toJoinTraderList(JoinTraderList response) {
        Intrinsics.checkNotNullParameter(response, "response");
        TraderPresenter presenter = this.presenter;
        if (this.presenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            throw null;
        }

        // On a first page the rows are replaced, which clears old data after a refresh; any other
        // page is appended.
        if (presenter.getPage().isFirstPage()) {
            BaseAdapter adapter = this.adapter;
            if (this.adapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            }

            adapter.setDataList(response.getList());
        } else {
            BaseAdapter adapter = this.adapter;
            if (this.adapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            }

            adapter.getDataList().addAll(response.getList());
        }

        presenter = this.presenter;
        if (this.presenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            throw null;
        }

        RecyclerManager manager;
        // NO_MORE ends paging through the onLoadMore guard, while LOADING leaves it enabled.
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
        // Incrementing after each response makes the next request fetch the following page: after
        // page 2 arrives, the counter is 3.
        page.setCurrentPage(page.getCurrentPage() + 1);
        manager = this.recyclerManager;
        if (this.recyclerManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("recyclerManager");
            throw null;
        }

        // Redraws once, after both the rows and the footer status have changed.
        manager.notifyDataSetChanged();
    }

    @Override
    public void onEnd() {
        SwipeRefreshLayout layout = (SwipeRefreshLayout)this._$_findCachedViewById(R.id.swipeRefreshLayout);
        Intrinsics.checkNotNullExpressionValue(layout, "swipeRefreshLayout");
        // Hides the refresh spinner once the presenter signals that the request has finished.
        layout.setRefreshing(false);
    }

    @Override
    public void toJoinTraderTotal(JoinTraderTotal response) {
        Intrinsics.checkNotNullParameter(response, "response");
        TextView totalView = (TextView)this._$_findCachedViewById(R.id.tvTotal);
        Intrinsics.checkNotNullExpressionValue(totalView, "tvTotal");
        // The first line shows the total amount after its label; the second shows the top return
        // amount and, in parentheses, the part already returned.
        totalView.setText("零售总额(元)：" + response.getData().getTotalAmount());
        TextView totalSubView = (TextView)this._$_findCachedViewById(R.id.tvTotalSub);
        Intrinsics.checkNotNullExpressionValue(totalSubView, "tvTotalSub");
        totalSubView.setText("加盟总返利(元)：" + response.getData().getTopReturnAmount() + " (已返：" + response.getData().getAlreadyTopReturnAmount() + ')');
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
            // A null lookup result is cached as well, but because a null entry counts as a miss,
            // that id is looked up again on the next call.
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
     * Builds fragments with an empty argument Bundle.
     */
    public static final class Factory {
        public Factory() {
        }

        public final TraderFragment create() {
            Bundle bundle = new Bundle();
            TraderFragment fragment = new TraderFragment();
            fragment.setArguments(bundle);
            return fragment;
        }

        /**
         * Used only to build the static Companion; the marker argument is unused.
         */
        public Factory(DefaultConstructorMarker marker) {
            this();
        }
    }
}
