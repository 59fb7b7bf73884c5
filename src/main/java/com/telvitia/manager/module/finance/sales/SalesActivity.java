/*
 * Queries sales totals for a date range and an optional shop-name keyword and lists the per-member
 * rows. The dates and keyword are fields filled from the date dialogs and the search box. request
 * reads the box each time and sends all three to the presenter, whose result arrives in toData.
 * Both dates start null, so the first query in onCreate passes null for both.
 */
package com.telvitia.manager.module.finance.sales;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.telvitia.R;
import com.telvitia.base.CommonActivity;
import com.telvitia.common.response.CombinedMap;
import com.telvitia.common.response.SalesJoinTrader;
import com.telvitia.common.response.SalesProprietary;

import app.dialog2.DateDialogFragment;
import app.finance.sales.SalesMemberItem;
import app.finance.sales.SalesPresenter;
import app.finance.sales.SalesView;
import app.util.CommonUtils;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * 销售统计: the store's own sales and those of each franchisee below it, between two dates and
 * for a shop-name keyword. The whole result comes in one response, so there is no paging.
 */
@Route(path = "/manager/finance/salesActivity")
public final class SalesActivity extends CommonActivity implements SalesView {

    /**
     * Set by SalesActivityMembersInjector before onCreate, which makes the first query.
     */
    public SalesPresenter presenter;

    private SalesMemberItem adapter;
    /**
     * Start date as yyyy-MM-dd from the picker; null until one is picked.
     */
    private String startTime;
    /**
     * End date in the same form, set the same way.
     */
    private String endTime;
    /**
     * The keyword last sent; null when the box was blank.
     */
    private String keyWord;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sales);
        ((Toolbar) findViewById(R.id.toolbar)).setNavigationOnClickListener(v -> finish());

        TextView tvDateStart = findViewById(R.id.tvDateStart);
        TextView tvDateEnd = findViewById(R.id.tvDateEnd);
        // A picked date is kept as yyyy-MM-dd and only sent with the next search.
        tvDateStart.setOnClickListener(v -> pickDate(tvDateStart, true));
        tvDateEnd.setOnClickListener(v -> pickDate(tvDateEnd, false));

        EditText editSearch = findViewById(R.id.editSearch);
        // The keyboard's search action runs the query and hides the keyboard; returning true
        // consumes it, and other actions fall through to the default handling.
        editSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                request();
                CommonUtils.instance.hideKeyboard(this, editSearch);
                return true;
            }
            return false;
        });
        findViewById(R.id.btnSearch).setOnClickListener(v -> request());

        adapter = new SalesMemberItem();
        ((RecyclerView) findViewById(R.id.recyclerView)).setAdapter(adapter);
        // First query, made before any date is picked.
        request();
    }

    private void pickDate(TextView view, boolean start) {
        // A new dialog on each click; its listener writes both the label and the start or end
        // field chosen by the start flag.
        DateDialogFragment fragment = DateDialogFragment.FACTORY.newInstance();
        fragment.setListener(time -> {
            String date = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(time);
            view.setText(date);
            if (start) {
                startTime = date;
            } else {
                endTime = date;
            }
        });
        // The tag only names the dialog inside the fragment manager.
        fragment.show(getSupportFragmentManager(), "dataTime");
    }

    /**
     * An empty keyword sends no keyword filter.
     */
    private void request() {
        // Trimmed, so a box holding only spaces counts as empty.
        String text = ((EditText) findViewById(R.id.editSearch)).getText().toString().trim();
        keyWord = TextUtils.isEmpty(text) ? null : text;
        // Hidden again in onEnd.
        showLoading();
        presenter.queryJoinTraders(startTime, endTime, keyWord);
    }

    @Override
    public void toData(SalesJoinTrader response) {
        // own carries the store's own total and order count; lower carries the combined total and
        // order count of the members below it.
        SalesProprietary own = response.getSalesProprietary();
        CombinedMap lower = response.getCombinedMap();
        ((TextView) findViewById(R.id.tvTotal)).setText("自营销售(元)：" + CommonUtils.instance.formatHalfUp(own.getTotal())
                + "  订单：" + own.getTotalCount());
        ((TextView) findViewById(R.id.tvTotalSub)).setText("加盟商销售(元)：" + CommonUtils.instance.formatHalfUp(lower.getTotalPrice())
                + "  订单：" + lower.getOrderCount());
        // The whole list is replaced on each query, because every row arrives in the one response.
        adapter.setDataList(response.getLowerSdMember());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onEnd() {
        hideLoading();
    }
}
