/*
 * Builds the finance menu screen. onCreate inflates the layout and calls initView, which fills a
 * TitleAdapter with four entries and shows the member's txAmount taken from the presenter.
 * initView also wires the balance detail link and the withdraw button to shared click listeners,
 * and tapping a row routes to that row's extra value. The presenter is read inside initView, so it
 * has to be assigned before onCreate runs.
 */
package com.telvitia.manager.module.finance;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.telvitia.R;
import com.telvitia.base.CommonActivity;
import com.telvitia.common.bean.EcMember;
import com.telvitia.common.response.GetMemberInfo;

import app.picker.BaseListAdapter;
import app.picker.ItemClickListener;
import app.util.CommonUtils;
import app.goods.TitleAdapter;
import app.goods.TitleItem;
import app.finance.FinanceManagerPresenter;
import app.finance.FinanceManagerView;

import java.util.ArrayList;

@Route(path = "/manager/finance/financeManagerActivity")
public final class FinanceManagerActivity extends CommonActivity implements FinanceManagerView {
    private TitleAdapter adapter;

    /**
     * Must be non-null by the time onCreate calls initView.
     */
    public FinanceManagerPresenter presenter;

    private final void initView() {
        ((Toolbar) findViewById(R.id.toolbar)).setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                FinanceManagerActivity.this.finish();
            }
        });
        this.adapter = new TitleAdapter();
        TitleAdapter titleAdapter = this.adapter;
        // Each entry carries a route path string, and onItemClick below passes the tapped row's
        // getExtra value straight to ARouter.build.
        titleAdapter.setDataList(new ArrayList());
        TitleAdapter titleAdapter2 = this.adapter;
        titleAdapter2.add(new TitleItem("返利统计", "累计应收 = 已结算金额 + 未结算金额", "/manager/finance/rebateActivity"));
        TitleAdapter titleAdapter3 = this.adapter;
        titleAdapter3.add(new TitleItem("销售统计", "订单已支付未签收，佣金已统计累计应收中，不可提现", "/manager/finance/salesActivity"));
        TitleAdapter titleAdapter4 = this.adapter;
        titleAdapter4.add(new TitleItem("累计已提现", "累计已提现金额，点击可查看提现记录", "/manager/finance/withdrawalStatisticalActivity"));
        TitleAdapter titleAdapter5 = this.adapter;
        titleAdapter5.add(new TitleItem("银行账户管理", "", "/withdraw/bank/bankActivity"));
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        TitleAdapter titleAdapter6 = this.adapter;
        recyclerView.setAdapter(titleAdapter6);
        TextView textView = (TextView) findViewById(R.id.tvBalance);
        CommonUtils commonUtils = CommonUtils.instance;
        FinanceManagerPresenter financeManagerPresenter = this.presenter;
        // Falls back to 0.0 when the presenter has no member info or the info has no EcMember, so
        // the balance text is still set.
        double txAmount = 0.0d;
        GetMemberInfo getMemberInfo = financeManagerPresenter.getMemberInfo();
        EcMember ecMember;
        if (!(getMemberInfo == null || (ecMember = getMemberInfo.getEcMember()) == null)) {
            txAmount = ecMember.getTxAmount();
        }
        // The formatted value is applied only here and nothing in this class refreshes it, so the
        // balance shown is what the presenter held when onCreate ran.
        textView.setText(commonUtils.formatPriceHtml(txAmount));
        TextView textView2 = (TextView) findViewById(R.id.tvBalanceDetail);
        // underline the balance detail link
        textView2.setPaintFlags(8);
        ((TextView) findViewById(R.id.tvBalanceDetail)).setOnClickListener(BalanceClickListener.INSTANCE);
        ((Button) findViewById(R.id.btnWithdraw)).setOnClickListener(WithdrawClickListener.INSTANCE);
        BaseListAdapter baseListAdapter = this.adapter;
        baseListAdapter.setItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The tapped row view goes to disableTemporarily before navigation, the same step
                // the two shared listeners take.
                CommonUtils.instance.disableTemporarily(view);
                // The cast holds because only TitleItem objects were added to this adapter above.
                String extra = ((TitleItem) FinanceManagerActivity.this.adapter.getData(position)).getExtra();
                ARouter.getInstance().build(extra).navigation();
            }
        });
    }

    public final FinanceManagerPresenter getPresenter() {
        return this.presenter;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_finance_manager);
        // Must follow setContentView, because initView looks up views by id in the inflated
        // layout.
        initView();
    }

    public final void setPresenter(FinanceManagerPresenter financeManagerPresenter) {
        this.presenter = financeManagerPresenter;
    }
}
