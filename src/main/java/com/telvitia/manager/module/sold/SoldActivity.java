/*
 * Lists the after-sales records for one order and routes onward from them. onCreate sets the
 * layout, lets ARouter fill orderNo from the intent, and wires an adapter whose item taps open the
 * detail screen with the tapped record's id. Each onResume asks the presenter for the records of
 * orderNo, so the list reloads whenever the screen comes back to the front. The presenter answers
 * through toAfterSalesList, which refills the adapter and decides whether the submit button
 * appears.
 */
package com.telvitia.manager.module.sold;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.telvitia.R;
import com.telvitia.base.CommonActivity;
import com.telvitia.common.bean.AfterSales;
import com.telvitia.common.response.AfterSalesList;
import com.eldevik.framework.base.BaseAdapter;
import app.picker.ItemClickListener;
import app.sold.aftersales.AfterSalesAdapter;
import app.sold.aftersales.AfterSalesListPresenter;
import app.sold.aftersales.AfterSalesListView;

import java.util.List;

@Route(path = "/manager/sold/soldActivity")
public final class SoldActivity extends CommonActivity implements AfterSalesListView {
    private AfterSalesAdapter adapter;

    @Autowired
    public String orderNo;
    public AfterSalesListPresenter presenter;

    public final AfterSalesListPresenter getPresenter() {
        return this.presenter;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131492968);
        // Runs after super.onCreate so getIntent is ready; orderNo stays null if the extra was not
        // sent.
        ARouter.getInstance().inject(this);
        ((Toolbar) findViewById(R.id.toolBar)).setOnClickListener(view -> finish());
        this.adapter = new AfterSalesAdapter();
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        AfterSalesAdapter afterSalesAdapter = this.adapter;
        recyclerView.setAdapter(afterSalesAdapter);
        afterSalesAdapter = this.adapter;
        afterSalesAdapter.setItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                AfterSales data = (AfterSales) adapter.getData(position);
                ARouter.getInstance().build("/manager/sold/soldDetailActivity").withLong("id", data.getId()).navigation();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The presenter must have been set through setPresenter before this runs; the query
        // repeats on every resume, not only the first.
        AfterSalesListPresenter afterSalesListPresenter = this.presenter;
        String str = this.orderNo;
        afterSalesListPresenter.queryAfterSales(str);
    }

    public final void setPresenter(AfterSalesListPresenter afterSalesListPresenter) {
        this.presenter = afterSalesListPresenter;
    }

    @Override
    public void toAfterSalesList(AfterSalesList afterSalesList) {
        BaseAdapter baseAdapter = this.adapter;
        baseAdapter.setDataList(afterSalesList.getData());
        AfterSalesAdapter afterSalesAdapter = this.adapter;
        afterSalesAdapter.notifyDataSetChanged();
        // The submit button is shown only while the list has entries and none has status 0 or 3
        boolean canSubmit = !afterSalesList.getData().isEmpty();
        baseAdapter = this.adapter;
        // Scans the adapter's list after it has taken the new data. Example: statuses 1 and 2 keep
        // canSubmit true, while 1 and 3 turn it false at the second entry.
        for (AfterSales afterSales : (List<AfterSales>) baseAdapter.getDataList()) {
            if (afterSales.getStatus() == 0 || afterSales.getStatus() == 3) {
                canSubmit = false;
                break;
            }
        }
        if (canSubmit) {
            // canSubmit can only be true for a non-empty list, so index 0 exists; the first record
            // supplies the order number and order id for the next screen.
            String firstOrderNo = ((AfterSales) afterSalesList.getData().get(0)).getOrderNo();
            long orderId = ((AfterSales) afterSalesList.getData().get(0)).getOrderId();
            Button button = (Button) findViewById(R.id.btnSubmit);
            // Each refresh sets a fresh click listener that replaces the earlier one; navigation
            // with this activity and 0 starts the pending screen for a result with request code 0.
            button.setVisibility(View.VISIBLE);
            ((Button) findViewById(R.id.btnSubmit)).setOnClickListener(view ->
                    ARouter.getInstance().build("/manager/pending/pendingActivity")
                            .withString("orderNo", firstOrderNo)
                            .withLong("orderId", orderId)
                            .navigation(this, 0));
        } else {
            Button button2 = (Button) findViewById(R.id.btnSubmit);
            button2.setVisibility(View.GONE);
        }
    }
}
