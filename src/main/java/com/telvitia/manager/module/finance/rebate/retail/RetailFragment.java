/*
 * Shows a paged, searchable list of retail sales rebates with a header of totals, and hands the
 * data work to a SalesReturnPresenter. onViewCreated wires pull-to-refresh, the search box, the
 * clear button and load-more, builds the adapter, then calls request(). request() asks the
 * presenter for a list page and, on page 1 only, for the totals. The presenter answers through
 * toSalesReturnListByPage, toSalesReturnTotal and onEnd. The presenter's Page object is shared
 * state: reloads set it back to 1 and each arriving page moves it forward by one.
 */
package com.telvitia.manager.module.finance.rebate.retail;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.telvitia.R;
import com.telvitia.common.bean.SdMember;
import com.telvitia.common.response.Sales;
import com.telvitia.common.response.SalesReturnListByPage;
import com.telvitia.common.response.SalesReturnTotal;
import com.eldevik.framework.base.BaseAdapter;
import com.eldevik.framework.base.Page;
import com.eldevik.load.LoadStatusAdapter;
import com.eldevik.load.OnLoadMoreListener;
import com.eldevik.load.RecyclerManager;

import app.ui.BaseLoadingFragment;
import app.picker.ItemClickListener;
import app.util.CommonUtils;
import manager.finance.rebate.retail.RetailSalesAdapter;
import manager.finance.rebate.retail.SalesReturnPresenter;
import manager.finance.rebate.retail.SalesReturnView;

import java.util.HashMap;

public final class RetailFragment extends BaseLoadingFragment
        implements SalesReturnView {

    /**
     * Holds the newInstance factory that callers use to create this fragment.
     */
    public static final Companion Companion = new Companion();
    /**
     * Maps view ids to looked-up views so repeated lookups skip findViewById; it is emptied
     * whenever the view is destroyed.
     */
    private HashMap _$_findViewCache;

    /**
     * Must be assigned before onViewCreated runs, because that method and request() dereference it
     * without a null check.
     */
    public SalesReturnPresenter presenter;

    public final SalesReturnPresenter getPresenter() {
        return this.presenter;
    }

    public final void setPresenter(SalesReturnPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Search filter passed to the presenter; null means no filter. It is set only by the search
     * action and reset to null when the box is emptied.
     */
    private String keyword;
    private RetailSalesAdapter retailAdapter;
    private RecyclerManager recyclerManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_finance_refund, container, false);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping cached views here keeps a later view from being served views that belong to the
        // destroyed one.
        this._$_clearFindViewByIdCache();
    }

    /**
     * Wires the listeners, builds the adapter from the member's shop id and starts the first load.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        ((SwipeRefreshLayout) this._$_findCachedViewById(R.id.swipeRefreshLayout)).setColorSchemeResources(new int[]{R.color.colorPrimary});
        ((SwipeRefreshLayout) this._$_findCachedViewById(R.id.swipeRefreshLayout)).setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public final void onRefresh() {
                // Going back to page 1 makes the response replace the list rather than append to
                // it, and makes request() reload the totals.
                RetailFragment.this.getPresenter().getPage().setCurrentPage(1);
                RetailFragment.this.request();
            }
        });
        ((ImageView) this._$_findCachedViewById(R.id.ivClear)).setOnClickListener(new View.OnClickListener() {
            // Clearing the text also fires the TextWatcher below, which drops the keyword and
            // reloads the unfiltered list.
            @Override
            public final void onClick(View it) {
                ((EditText) RetailFragment.this._$_findCachedViewById(R.id.editSearch)).setText("");
            }
        });
        ((EditText) this._$_findCachedViewById(R.id.editSearch)).setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // 3 is the IME search action
                if (actionId == 3) {
                    EditText editSearch = (EditText) RetailFragment.this._$_findCachedViewById(R.id.editSearch);
                    // The keyword is captured only on the search action, so typing alone does not
                    // change the filter.
                    RetailFragment.this.keyword = editSearch.getText().toString();
                    RetailFragment.this.getPresenter().getPage().setCurrentPage(1);
                    RetailFragment.this.request();
                    // The context is null when the fragment is detached, so the keyboard is hidden
                    // only while it is attached.
                    Context it = RetailFragment.this.getContext();
                    if (it != null) {
                        CommonUtils commonUtils = CommonUtils.INSTANCE;
                        EditText searchInput = (EditText) RetailFragment.this._$_findCachedViewById(R.id.editSearch);
                        commonUtils.hideKeyboard(it, searchInput);
                    }

                    // Returning true consumes the search action; any other action is left to the
                    // default handling.
                    return true;
                } else {
                    return false;
                }
            }
        });
        ((EditText) this._$_findCachedViewById(R.id.editSearch)).addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // This runs on every edit but acts only when the box ends up empty, for example
                // after the clear button or after deleting the last character.
                EditText editSearch = (EditText) RetailFragment.this._$_findCachedViewById(R.id.editSearch);
                // An emptied search box reloads the unfiltered list
                if (TextUtils.isEmpty(editSearch.getText().toString())) {
                    RetailFragment.this.keyword = null;
                    RetailFragment.this.getPresenter().getPage().setCurrentPage(1);
                    RetailFragment.this.request();
                }

            }
        });

        SdMember sdMember = this.presenter.getMemberInfo().getSdMember();
        // With no member the adapter gets shop id 0.
        long currentShopId = sdMember != null ? sdMember.getId() : 0L;
        this.retailAdapter = new RetailSalesAdapter(currentShopId);
        RecyclerView recyclerView = (RecyclerView) this._$_findCachedViewById(R.id.recyclerView);
        this.recyclerManager = new RecyclerManager(recyclerView);

        this.retailAdapter.setItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // Opens the rebate detail screen for the tapped sale, passing its id and type 1.
                Sales data = (Sales) RetailFragment.this.retailAdapter.getData(position);
                Log.e("retail", "" + data.getId());
                ARouter.getInstance().build("/manager/finance/orderRebateActivity").withLong("id", data.getId()).withInt("type", 1).navigation();
            }
        });
        this.recyclerManager.setAdapter(this.retailAdapter);
        this.recyclerManager.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public final void onLoadMore() {
                // After the last page the status is STATUS_NO_MORE, so further scrolling sends no
                // request.
                if (!RetailFragment.this.recyclerManager.isNoMoreStatus()) {
                    RetailFragment.this.request();
                }

            }
        });
        // Loads whatever page the presenter's Page currently holds, which is also the page used to
        // decide whether totals are requested.
        this.request();
    }

    @Override
    public void onEnd() {
        // The view may already be gone when the call finishes, in which case the lookup returns
        // null and nothing is changed.
        SwipeRefreshLayout layout = (SwipeRefreshLayout) this._$_findCachedViewById(R.id.swipeRefreshLayout);
        if (layout != null) {
            layout.setRefreshing(false);
        }

    }

    /**
     * Loads the next list page with the current keyword, and also requests the totals when the
     * page counter is 1.
     */
    private final void request() {
        this.presenter.loadSalesReturnList(this.keyword);

        // Totals are only loaded together with the first page
        if (this.presenter.getPage().getCurrentPage() == 1) {
            this.presenter.loadSalesReturnTotal();
        }

    }

    @Override
    public void toSalesReturnListByPage(SalesReturnListByPage response) {
        BaseAdapter adapter;
        // The first page replaces the list and later pages are appended. For example, page 1
        // arrives and is set as the data with the counter moving to 2, then load-more fetches page
        // 2, which is appended, and the counter moves to 3.
        if (this.presenter.getPage().isFirstPage()) {
            adapter = this.retailAdapter;
            adapter.setDataList(response.getList());
        } else {
            adapter = this.retailAdapter;
            adapter.getDataList().addAll(response.getList());
        }

        // The status decides whether the load-more listener keeps requesting.
        if (this.presenter.getPage().isLastPage()) {
            this.recyclerManager.setStatus(LoadStatusAdapter.Status.STATUS_NO_MORE);
        } else {
            this.recyclerManager.setStatus(LoadStatusAdapter.Status.STATUS_LOADING);
        }

        Page page = this.presenter.getPage();
        // The counter moves forward only after a page has been handled, so the next request asks
        // for the following page.
        page.setCurrentPage(page.getCurrentPage() + 1);
        this.recyclerManager.notifyDataSetChanged();
    }

    @Override
    public void toSalesReturnTotal(SalesReturnTotal response) {
        // Each view is null-checked because the response can arrive after the view has been
        // destroyed.
        TextView tvTotal = (TextView) this._$_findCachedViewById(R.id.tvTotal);
        if (tvTotal != null) {
            tvTotal.setText("零售总额(元)：" + response.getOrderTotalPrice());
        }
        TextView tvTotalSub = (TextView) this._$_findCachedViewById(R.id.tvTotalSub);
        if (tvTotalSub != null) {
            // The sub line shows the total rebate followed by the amount already rebated in
            // brackets.
            tvTotalSub.setText("零售总返利(元)：" + response.getReturnAmount() + " (已返：" + response.getAlreadyRebate() + ")");
        }
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        if (this._$_findViewCache != null) {
            this._$_findViewCache.clear();
        }

    }

    @Override
    public View _$_findCachedViewById(int id) {
        if (this._$_findViewCache == null) {
            // The map is created lazily on the first lookup.
            this._$_findViewCache = new HashMap();
        }

        View cached = (View) this._$_findViewCache.get(id);
        // When a lookup finds nothing, null is stored, so the same id is looked up again on the
        // next call.
        if (cached == null) {
            View root = this.getView();
            if (root == null) {
                // Without a view root, null is returned and nothing is cached.
                return null;
            }

            cached = root.findViewById(id);
            this._$_findViewCache.put(id, cached);
        }

        return cached;
    }

    public static final class Companion {
        public Companion() {
        }

        /**
         * Creates the fragment with an empty arguments bundle.
         */
        public final RetailFragment newInstance() {
            Bundle args = new Bundle();
            RetailFragment fragment = new RetailFragment();
            fragment.setArguments(args);
            return fragment;
        }
    }
}
