/*
 * Lists purchase-request stock page by page, with a search box, a status dialog and a sharing
 * popup that each set one filter and reload from page one. The presenter owns the page counter:
 * reload sets it to 1, request asks for the current page with the three filters, and
 * toAskToBuyStockList replaces or extends the rows and then moves the counter on by one. Load-more
 * from RecyclerManager asks for another page only while its status isn't "no more". onRestart
 * reloads, so changes made on the opened screens show, and onEnd stops the swipe spinner.
 */
package com.telvitia.manager.module.purchase.order;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.telvitia.R;
import com.telvitia.base.CommonActivity;
import com.telvitia.common.response.AskToBuyStock;
import com.telvitia.common.response.AskToBuyStockList;
import com.eldevik.load.LoadStatusAdapter;
import com.eldevik.load.RecyclerManager;

import app.purchase.askbuy.SelectStatusDialog;
import app.purchase.asktobuy.AskToBuyPresenter;
import app.purchase.asktobuy.AskToBuyStockAdapter;
import app.purchase.asktobuy.AskToBuyView;
import app.util.CommonUtils;

/**
 * 求购商品管理: the stock bought through purchase requests, filtered by goods name, status and
 * sharing. A row opens its promotion (the promoting cell), its sharing (the sharing
 * cell), its sales record, or a new request for the same goods.
 */
@Route(path = "/manager/purchase/buyGoodsActivity")
public final class BuyGoodsActivity extends CommonActivity implements AskToBuyView {

    /**
     * Set by BuyGoodsActivityMembersInjector before onCreate, which makes the first load.
     */
    public AskToBuyPresenter presenter;

    private AskToBuyStockAdapter adapter;
    /**
     * Shows the footer status and raises load-more; the status that toAskToBuyStockList sets here
     * decides whether scrolling to the end asks for another page.
     */
    private RecyclerManager recyclerManager;
    /** The filters; null sends none. */
    private String name;
    private Integer status;
    private Integer isShared;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buy_goods);
        ((Toolbar) findViewById(R.id.toolbar)).setNavigationOnClickListener(v -> finish());

        ((SwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout)).setOnRefreshListener(this::reload);
        EditText editName = findViewById(R.id.editName);
        editName.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                String text = editName.getText().toString().trim();
                // A blank search clears the name filter instead of sending an empty string: "  "
                // trims to "" and name becomes null.
                name = TextUtils.isEmpty(text) ? null : text;
                reload();
                CommonUtils.instance.hideKeyboard(this, editName);
                // True consumes the search action; every other editor action returns false and is
                // left to the default handling.
                return true;
            }
            return false;
        });

        TextView tvFilter = findViewById(R.id.tvFilter);
        tvFilter.setOnClickListener(v -> {
            SelectStatusDialog dialog = SelectStatusDialog.Companion.newInstance();
            // The dialog hands back the chosen value and its label; the label replaces the filter
            // text so the bar shows the active status.
            dialog.setListener((val, str) -> {
                // A negative value is "全部": no status is sent.
                status = val < 0 ? null : val;
                tvFilter.setText(str);
                reload();
            });
            dialog.show(getSupportFragmentManager(), "status");
        });

        TextView tvType = findViewById(R.id.tvType);
        // The index of each entry is its menu item id and order, and the is_shared value sent is
        // derived from that id, so reordering or inserting an entry shifts every value sent.
        String[] shares = {"全部共享", "私有", "共享", "团队共享"};
        tvType.setOnClickListener(v -> {
            PopupMenu popup = new PopupMenu(this, v);
            for (int i = 0; i < shares.length; i++) {
                popup.getMenu().add(0, i, i, shares[i]);
            }
            popup.setOnMenuItemClickListener(item -> {
                // Item 0 is every sharing; items 1..3 are is_shared 0..2.
                isShared = item.getItemId() == 0 ? null : item.getItemId() - 1;
                tvType.setText(item.getTitle());
                reload();
                return true;
            });
            popup.show();
        });

        adapter = new AskToBuyStockAdapter(this);
        // Each of the four row actions opens a screen by route and passes only the row's stock id,
        // as the "id" long extra.
        adapter.setListener(new AskToBuyStockAdapter.OnAskToBuyClickListener() {
            @Override
            public void onBuyClick(View view, int position) {
                open("/manager/purchase/purchaseGoodsActivity", position);
            }

            @Override
            public void onQueClick(View view, int position) {
                open("/manager/purchase/salesDetailsActivity", position);
            }

            @Override
            public void onSwitchClick(View view, int position) {
                open("/manager/purchase/promotion/promotionActivity", position);
            }

            @Override
            public void onShareClick(View view, int position) {
                open("/manager/purchase/share/shareEditActivity", position);
            }
        });
        recyclerManager = new RecyclerManager((RecyclerView) findViewById(R.id.recyclerView));
        recyclerManager.setAdapter(adapter);
        // Once toAskToBuyStockList has set STATUS_NO_MORE, scrolling to the end does nothing more
        // until a reload's answer sets the status back.
        recyclerManager.setOnLoadMoreListener(() -> {
            if (!recyclerManager.isNoMoreStatus()) {
                request();
            }
        });
        // The first load sends no filters, since name, status and isShared all start null.
        request();
    }

    /** Back from a promotion, sharing or request screen, the list shows what was changed there. */
    @Override
    public void onRestart() {
        super.onRestart();
        // Because reload starts again at page 1, rows that were scrolled into view are replaced by
        // the first page.
        reload();
    }

    private void open(String path, int position) {
        AskToBuyStock stock = adapter.getData(position);
        ARouter.getInstance().build(path).withLong("id", stock.getId()).navigation();
    }

    private void reload() {
        // Resetting to page 1 before the request makes toAskToBuyStockList see a first page and
        // replace the rows instead of appending to them.
        presenter.getPage().setCurrentPage(1);
        request();
    }

    private void request() {
        // Asks for whatever page the presenter holds; the counter moves on only when an answer
        // arrives in toAskToBuyStockList.
        presenter.queryAskToBuyStocks(name, status, isShared);
    }

    @Override
    public void toAskToBuyStockList(AskToBuyStockList response) {
        // The first page replaces the rows; a later one is added to them.
        if (presenter.getPage().isFirstPage()) {
            adapter.setDataList(response.getPage().getList());
        } else {
            adapter.getDataList().addAll(response.getPage().getList());
        }
        // The footer reads the page just received: on the last page load-more stops, otherwise the
        // loading footer keeps it armed.
        recyclerManager.setStatus(presenter.getPage().isLastPage() ? LoadStatusAdapter.Status.STATUS_NO_MORE : LoadStatusAdapter.Status.STATUS_LOADING);
        // This has to come after the isFirstPage and isLastPage checks above, which read the page
        // just received. For example, once page 1 arrives the counter becomes 2, so the next
        // load-more asks for page 2.
        presenter.getPage().setCurrentPage(presenter.getPage().getCurrentPage() + 1);
        recyclerManager.notifyDataSetChanged();
    }

    @Override
    public void onEnd() {
        ((SwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout)).setRefreshing(false);
    }
}
