/*
 * Shows a paged, pull-to-refresh list of orders and lets the user open one and cancel it. Refresh,
 * load-more and the first load all go through request() to the presenter's queryOrderList, and the
 * presenter answers through the OrderCancelView callbacks toQueryOrderList, toOrderInfo and
 * toCancelOrder. The presenter's page object is shared state: setting it back to page 1 before
 * request() makes the next result replace the list instead of being appended to it.
 */
package com.telvitia.manager.module.physical;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.telvitia.R;
import com.telvitia.base.CommonActivity;
import com.telvitia.common.response.OrderDetail;
import com.telvitia.common.response.OrderInfoManager;
import com.eldevik.load.LoadStatusAdapter;
import com.eldevik.load.OnLoadMoreListener;
import com.eldevik.load.RecyclerManager;

import app.picker.ItemClickListener;
import app.decoration.SpacingItemDecoration;
import app.order.cancel.OrderCancelView;
import app.order.cancel.OrderDetailAdapter;
import app.order.cancel.OrderDetailDialog;
import app.order.cancel.OrderPresenter;

import java.util.List;

@Route(path = "/manager/order/physical/orderCancelActivity")
public final class OrderCancelActivity extends CommonActivity implements OrderCancelView {

    /**
     * Must be non-null by the time onCreate runs, because onCreate ends by calling request(),
     * which calls into it.
     */
    public OrderPresenter presenter;

    private OrderDetailAdapter adapter;
    private RecyclerManager recyclerManager;

    @Override
    public void onEnd() {
        // Runs when a presenter request finishes; it clears both the loading shown by item clicks
        // and cancels and the swipe indicator turned on for refresh and the first load.
        super.onEnd();
        hideLoading();
        ((SwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout)).setRefreshing(false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_cancel);
        ((Toolbar) findViewById(R.id.toolbar)).setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((SwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout)).setColorSchemeResources(R.color.accent);
        ((SwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout)).setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Page 1 makes toQueryOrderList take its first-page branch, so the old rows are
                // replaced rather than added to.
                presenter.getPage().setCurrentPage(1);
                request();
            }
        });
        recyclerManager = new RecyclerManager((RecyclerView) findViewById(R.id.recyclerView));
        ((RecyclerView) findViewById(R.id.recyclerView)).addItemDecoration(new SpacingItemDecoration(6));
        recyclerManager.setLayoutManager(new LinearLayoutManager(this));
        adapter = new OrderDetailAdapter();
        recyclerManager.setAdapter(adapter);
        recyclerManager.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // toQueryOrderList sets this status once the presenter reports the last page, so
                // scrolling past the end sends no further requests.
                if (recyclerManager.isNoMoreStatus()) {
                    return;
                }
                request();
            }
        });
        ((SwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout)).setRefreshing(true);
        adapter.setItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // Only the order id of the tapped row is sent; the full details come back in
                // toOrderInfo, which opens the cancel dialog.
                OrderDetail com = (OrderDetail) adapter.getData(position);
                showLoading();
                OrderCancelActivity.this.presenter.queryOrderInfo(com.getId());
            }
        });
        // Loads the page the presenter's page object currently holds; the refresh indicator set
        // above stays on until onEnd.
        request();
    }

    private void request() {
        presenter.queryOrderList();
    }

    @Override
    public void toQueryOrderList(List<OrderDetail> list) {
        // First pages replace the rows and later pages append, so page 1 with 10 rows followed by
        // page 2 with 10 rows leaves 20.
        if (presenter.getPage().isFirstPage()) {
            adapter.setDataList(list);
        } else {
            adapter.getDataList().addAll(list);
        }
        // NO_MORE makes onLoadMore return early, while LOADING keeps load-more requests going.
        if (presenter.getPage().isLastPage()) {
            recyclerManager.setStatus(LoadStatusAdapter.Status.STATUS_NO_MORE);
        } else {
            recyclerManager.setStatus(LoadStatusAdapter.Status.STATUS_LOADING);
        }
        recyclerManager.notifyDataSetChanged();
    }

    @Override
    public void toOrderInfo(OrderInfoManager detail) {
        OrderDetailDialog dialog = OrderDetailDialog.factory.newInstance(detail);
        dialog.setListener(new OrderDetailDialog.OnSubmitListener() {
            @Override
            public void onSubmit(OrderInfoManager detail) {
                showLoading();
                // The id sent is that of the order's EcOrders, taken from the detail the dialog
                // passes back; the result arrives in toCancelOrder.
                presenter.cancelOrder(detail.getEcOrders().getId());
            }
        });
        dialog.show(this.getSupportFragmentManager(), "order");
    }

    @Override
    public void toCancelOrder() {
        Toast.makeText(this, "取消订单成功", Toast.LENGTH_SHORT).show();
        // After a cancel succeeds, the list reloads from page 1 so it shows the order's new state
        // instead of the stale rows.
        presenter.getPage().setCurrentPage(1);
        request();
    }

    public OrderPresenter getPresenter() {
        return presenter;
    }

    public void setPresenter(OrderPresenter presenter) {
        this.presenter = presenter;
    }

}
