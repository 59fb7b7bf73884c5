/*
 * Shows the traceability records of one goods item in a list. onCreate injects goodsId from the
 * route's extras, sets up the toolbar and the adapter, then asks the presenter to load records for
 * that id. The presenter's answer arrives through toTraceabilityList, which swaps the adapter's
 * rows and redraws them. Both paths use the presenter field, which must already be set when
 * onCreate runs.
 */
package com.telvitia.shop.module.goods.detail;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.telvitia.R;
import com.telvitia.base.CommonActivity;
import com.telvitia.common.response.QueryGoodTraceabilityInfoV2List;

import app.traceability.TraceabilityAdapter;
import app.traceability.TraceabilityPresenter;
import app.traceability.TraceabilityView;

@Route(path = "/traceability/traceabilityDetailActivity")
public final class TraceabilityDetailActivity extends CommonActivity implements TraceabilityView {

    /**
     * Filled from the "goodsId" intent extra by the inject call in onCreate; it is 0 when the
     * extra is missing.
     */
    @Autowired
    public long goodsId;

    private RecyclerView syRecyclerView;

    private TraceabilityAdapter traceabilityDetailAdapter;

    /**
     * onCreate dereferences this without a check, so it has to be assigned through setPresenter or
     * otherwise before the activity is created.
     */
    public TraceabilityPresenter presenter;


    public final TraceabilityPresenter getPresenter() {
        return this.presenter;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131493301);
        // Injection has to come before loadTraceability below, or the load would use the field's
        // default of 0.
        ARouter.getInstance().inject(this);

        toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                finish();
            }
        });
        toolbar.setTitle("溯源详情");

        View findViewById = findViewById(R.id.syRecyclerView);
        this.syRecyclerView = (RecyclerView) findViewById;
        this.traceabilityDetailAdapter = new TraceabilityAdapter();
        RecyclerView recyclerView = this.syRecyclerView;
        TraceabilityAdapter traceabilityAdapter = this.traceabilityDetailAdapter;
        recyclerView.setAdapter(traceabilityAdapter);
        TraceabilityPresenter presenter = this.presenter;
        presenter.loadTraceability(this.goodsId);
    }

    public final void setPresenter(TraceabilityPresenter traceabilityPresenter) {
        this.presenter = traceabilityPresenter;
    }

    /**
     * Replaces the whole row list with the response's list and redraws every row.
     */
    @Override
    public void toTraceabilityList(QueryGoodTraceabilityInfoV2List queryGoodTraceabilityInfoV2List) {
        TraceabilityAdapter traceabilityAdapter = this.traceabilityDetailAdapter;
        traceabilityAdapter.setDataList(queryGoodTraceabilityInfoV2List.getSdGoodTraceabilityInfoList());
        TraceabilityAdapter traceabilityAdapter2 = this.traceabilityDetailAdapter;
        traceabilityAdapter2.notifyDataSetChanged();
    }


}
