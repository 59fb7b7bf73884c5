/*
 * Shows a withdrawal summary screen. On creation it wires the back arrow, attaches a RecordAdapter
 * to the list through a RecyclerManager, and asks the presenter to fetch withdrawal data. The
 * presenter answers through the WithdrawalView callback toData, which writes the formatted total
 * into the header, hands the records to the adapter and redraws the list. The presenter field must
 * be assigned through setPresenter before onCreate runs, because onCreate calls it without a null
 * check.
 */
package com.telvitia.manager.module.finance.withdrawal;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.telvitia.R;
import com.telvitia.base.CommonActivity;
import com.telvitia.common.response.GetWithdrawal;
import com.telvitia.common.response.WithdrawalRecord;
import com.eldevik.framework.base.BaseAdapter;
import com.eldevik.load.RecyclerManager;

import app.finance.withdrawal.WithdrawalPresenter;
import app.finance.withdrawal.WithdrawalView;
import app.picker.BaseListAdapter;
import app.picker.BaseViewHolder;
import app.util.CommonUtils;

@Route(path = "/manager/finance/withdrawalStatisticalActivity")
public final class WithdrawalStatisticalActivity extends CommonActivity implements WithdrawalView {

    public WithdrawalPresenter presenter;

    private RecyclerManager recyclerManager;

    private RecordAdapter adapter;

    public final WithdrawalPresenter getPresenter() {
        WithdrawalPresenter withdrawalPresenter = this.presenter;
        return withdrawalPresenter;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_finance_with_drawal_statistical);
        ((Toolbar) findViewById(R.id.toolbar)).setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                WithdrawalStatisticalActivity.this.finish();
            }
        });

        // The adapter is created before the RecyclerManager, so the same instance is given to the
        // manager and later filled by toData.
        adapter = new RecordAdapter();

        recyclerManager = new RecyclerManager((RecyclerView) findViewById(R.id.recyclerView));
        RecyclerManager recyclerManager = this.recyclerManager;
        RecordAdapter recordAdapter = this.adapter;
        recyclerManager.setAdapter(recordAdapter);

        // The fetch is started last, so the list and adapter are already in place when the result
        // reaches toData.
        WithdrawalPresenter withdrawalPresenter = this.presenter;
        withdrawalPresenter.fetchWithdrawal();
    }

    public final void setPresenter(WithdrawalPresenter withdrawalPresenter) {
        this.presenter = withdrawalPresenter;
    }

    @Override
    public void toData(GetWithdrawal getWithdrawal) {
        TextView tvWithdrawAmount = (TextView) findViewById(R.id.tvWithdrawAmount);
        // The header total goes through formatDecimal4, while each row's amount goes through
        // formatYen, so the two are formatted differently.
        tvWithdrawAmount.setText(CommonUtils.INSTANCE.formatDecimal4(getWithdrawal.getTotalWithdrawal()));
        BaseAdapter baseAdapter = this.adapter;
        // The adapter gets the whole returned list, and the change is reported through
        // recyclerManager rather than the adapter directly, so the manager redraws every row.
        baseAdapter.setDataList(getWithdrawal.getList());
        RecyclerManager recyclerManager = this.recyclerManager;
        recyclerManager.notifyDataSetChanged();
    }

    public final class RecordAdapter extends BaseListAdapter<WithdrawalRecord> {
        @Override
        public int getLayoutId() {
            return R.layout.item_finance_withdraw_record;
        }

        @Override
        public void onBindViewHolder(BaseViewHolder<WithdrawalRecord> holder, int i) {
            super.onBindViewHolder(holder, i);
            // The record is read after the superclass bind, so any base setup on the holder has
            // already run before these fields are filled.
            WithdrawalRecord record = getData(i);
            TextView tvTime = (TextView) holder._$_findCachedViewById(R.id.tvTime);
            tvTime.setText(record.getAdd_time());
            TextView tvAmount = (TextView) holder._$_findCachedViewById(R.id.tvAmount);
            tvAmount.setText(CommonUtils.INSTANCE.formatYen(record.getAmount()));
            // Only status 2 selects the first label. Every other value, including unexpected ones,
            // falls through to the second label.
            TextView tvStatus = (TextView) holder._$_findCachedViewById(R.id.tvStatus);
            // status 2 means the withdrawal is still in progress
            tvStatus.setText(record.getStatus() == 2 ? "提现中" : "已完成");
        }
    }
}
