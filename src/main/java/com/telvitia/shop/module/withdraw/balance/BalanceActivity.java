/*
 * Shows a paged list of balance changes. onCreate attaches a BalanceAdapter through a
 * RecyclerManager, registers a load-more listener and requests the first page from the presenter.
 * Each page comes back through toBalanceList. The first page replaces the rows and later pages are
 * appended. The footer status is then set from the presenter's Page, which is advanced once the
 * rows are shown. That shared Page object decides replace versus append and whether scrolling
 * keeps asking for more.
 */
package com.telvitia.shop.module.withdraw.balance;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.telvitia.R;
import com.telvitia.base.CommonActivity;
import com.telvitia.common.bean.Balance;
import com.eldevik.framework.base.Page;
import com.eldevik.load.LoadStatusAdapter;
import com.eldevik.load.OnLoadMoreListener;
import com.eldevik.load.RecyclerManager;

import app.picker.BaseListAdapter;
import app.picker.BaseViewHolder;
import app.withdraw.balance.BalancePresenter;
import app.withdraw.balance.BalanceView;

import java.text.MessageFormat;
import java.util.List;

@Route(path = "/withdraw/balance/balanceActivity")
public final class BalanceActivity extends CommonActivity implements BalanceView {

    /**
     * Must be set before onCreate, because onCreate calls request() and toBalanceList reads this
     * presenter's Page.
     */
    public BalancePresenter presenter;
    private RecyclerManager recyclerManager;
    private BalanceAdapter balanceAdapter;

    /**
     * Both the first load and every load-more go through here.
     */
    private void request() {
        presenter.loadBalanceList();
    }

    private void setBottomListener() {
        recyclerManager.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Once toBalanceList has set the no-more status, reaching the bottom no longer
                // triggers requests.
                if (!recyclerManager.isNoMoreStatus()) {
                    request();
                }
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131492896);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The recycler view is wrapped so that layout manager, adapter, footer status and
        // refreshes all go through this manager.
        recyclerManager = new RecyclerManager(findViewById(R.id.balanceRecyclerView));
        recyclerManager.setLayoutManager(new LinearLayoutManager(this));
        balanceAdapter = new BalanceAdapter();
        recyclerManager.setAdapter(balanceAdapter);
        // The listener is registered before the first request, so a short first page that leaves
        // the bottom visible can already ask for more.
        setBottomListener();
        request();
    }

    public final BalancePresenter getPresenter() {
        return presenter;
    }

    public final void setPresenter(BalancePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void toBalanceList(List<Balance> bankList) {
        Log.i("余额明细：", bankList.toString());
        // The first page replaces the adapter's list. A later page is added to the end of the list
        // the adapter already holds, so rows pile up across pages.
        if (presenter.getPage().isFirstPage()) {
            balanceAdapter.setDataList(bankList);
        } else {
            List<Balance> dataList = balanceAdapter.getDataList();
            if (dataList != null) {
                dataList.addAll(bankList);
            }
        }

        // On the last page the footer switches to no-more, which also stops onLoadMore. Otherwise
        // it stays in loading state for the next scroll.
        if (presenter.getPage().isLastPage()) {
            recyclerManager.setStatus(LoadStatusAdapter.Status.STATUS_NO_MORE);
        } else {
            recyclerManager.setStatus(LoadStatusAdapter.Status.STATUS_LOADING);
        }
        // A single full refresh covers both the replace and the append case.
        recyclerManager.notifyDataSetChanged();
        Page page = presenter.getPage();
        // The page counter moves on only after the data is bound. For example, if currentPage was
        // 1 when this batch arrived, it becomes 2 before the next load-more.
        page.setCurrentPage(page.getCurrentPage() + 1);
    }

    /**
     * Binds each Balance to a row with title, time, running balance, optional order number and a
     * signed, coloured change amount.
     */
    public static final class BalanceAdapter extends BaseListAdapter<Balance> {

        // Titles indexed by Balance.getType()
        public final String[] labels = new String[]{
                "零售返利",
                "共享返利",
                "加盟返利",
                "培训返利",
                "提现",
                "提现退款",
                "",
                "",
                "",
                "现金红包",
                "红包抽奖",
                "",
                "",
                "订单支付扣款",
                "订单支付退款"
        };

        @Override
        public BaseViewHolder<Balance> onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(2131492993, parent, false);
            return new BaseViewHolder<>(view);
        }

        @Override
        public void onBindViewHolder(BaseViewHolder<Balance> holder, int position) {
            super.onBindViewHolder(holder, position);
            // The title comes from labels at the record's type. For example, type 4 takes the
            // fifth entry, and types whose entry is empty show a blank title.
            Balance data = getData(position);
            ((TextView) holder._$_findCachedViewById(R.id.tvTitle)).setText(labels[data.getType()]);
            ((TextView) holder._$_findCachedViewById(R.id.tvTime)).setText(data.getAddTime());
            ((TextView) holder._$_findCachedViewById(R.id.tvBalance)).setText(MessageFormat.format("余额：{0}", data.getBalance()));
            // Only types 0 and 2 can show an order number, and only when one is present. Every
            // branch sets visibility explicitly so that a recycled row does not keep the previous
            // row's state.
            if (data.getType() == 0 || data.getType() == 2) {
                if (TextUtils.isEmpty(data.getOrderNo())) {
                    ((TextView) holder._$_findCachedViewById(R.id.tvOrderNo)).setVisibility(View.GONE);
                } else {
                    ((TextView) holder._$_findCachedViewById(R.id.tvOrderNo)).setVisibility(View.VISIBLE);
                    ((TextView) holder._$_findCachedViewById(R.id.tvOrderNo)).setText("订单号：" + data.getOrderNo());
                }
            } else {
                ((TextView) holder._$_findCachedViewById(R.id.tvOrderNo)).setVisibility(View.GONE);
            }
            // A positive change gets a leading plus and one colour. Zero and negative values take
            // the other branch, where a negative keeps its own minus sign from String.valueOf.
            if (data.getChangeAmount() > 0) {
                ((TextView) holder._$_findCachedViewById(R.id.tvAmount)).setText("+" + data.getChangeAmount());
                ((TextView) holder._$_findCachedViewById(R.id.tvAmount)).setTextColor(holder.itemView.getResources().getColor(2131100248));
            } else {
                ((TextView) holder._$_findCachedViewById(R.id.tvAmount)).setText(String.valueOf(data.getChangeAmount()));
                ((TextView) holder._$_findCachedViewById(R.id.tvAmount)).setTextColor(holder.itemView.getResources().getColor(2131100045));
            }

        }
    }
}
