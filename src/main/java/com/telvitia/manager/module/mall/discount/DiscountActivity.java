/*
 * Lists mall activities in a pull-to-refresh list and opens a detail screen for the tapped one.
 * Loading goes through request, which asks the presenter for the list and runs on every onResume
 * and on each swipe. The presenter answers through the ActivityListView callbacks: toActivityList
 * hands the new items to the adapter and redraws, and onEnd stops the refresh spinner. Both the
 * adapter and presenter fields are used by these callbacks. The presenter is assigned from outside
 * through setPresenter and must be set before onResume.
 */
package com.telvitia.manager.module.mall.discount;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.telvitia.R;
import com.telvitia.base.CommonActivity;
import com.telvitia.common.response.Activity;
import com.telvitia.common.response.ActivityList;
import com.eldevik.framework.base.BaseAdapter;

import app.decoration.SpacingItemDecoration;
import app.mall.discount.ActivityAdapter;
import app.mall.discount.ActivityListView;
import app.mall.discount.DiscountPresenter;
import app.picker.ItemClickListener;
import app.util.DensityUtils;

import com.alibaba.android.arouter.launcher.ARouter;

@Route(path = "/manager/mall/discount/discountActivity")
public final class DiscountActivity extends CommonActivity implements ActivityListView {

    public ActivityAdapter adapter;

    public DiscountPresenter presenter;

    private final void initView() {
        ((Toolbar) findViewById(R.id.toolbar)).setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                DiscountActivity.this.finish();
            }
        });

        ((SwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout)).setColorSchemeResources(R.color.colorPrimary);
        ((SwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout)).setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public final void onRefresh() {
                // A pull runs the same load as onResume, and the spinner stays visible until onEnd
                // clears it.
                DiscountActivity.this.request();
            }
        });
    }

    private final void request() {
        DiscountPresenter discountPresenter = this.presenter;
        discountPresenter.loadActivityList();
    }

    public final ActivityAdapter getAdapter() {
        ActivityAdapter activityAdapter = this.adapter;
        return activityAdapter;
    }

    public final DiscountPresenter getPresenter() {
        DiscountPresenter discountPresenter = this.presenter;
        return discountPresenter;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_discount);
        initView();
        adapter = new ActivityAdapter();
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        // A 6 dp gap is converted to pixels for the current screen density before being applied
        // between items.
        recyclerView.addItemDecoration(new SpacingItemDecoration(DensityUtils.INSTANCE.dp2px(this, 6.0f)));
        RecyclerView recyclerView2 = (RecyclerView) findViewById(R.id.recyclerView);
        ActivityAdapter activityAdapter = this.adapter;
        recyclerView2.setAdapter(activityAdapter);
        ActivityAdapter activityAdapter2 = this.adapter;
        activityAdapter2.setItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // The clicked position indexes the adapter's current data, so it refers to the
                // list last delivered by toActivityList.
                Activity it = DiscountActivity.this.getAdapter().getData(position);
                ARouter.getInstance().build("/manager/mall/discount/discountDetailActivity")
                        .withParcelable("discount", it).navigation();
            }
        });
    }

    @Override
    public void onEnd() {
        // Runs when a load ends. Setting refreshing to false hides the spinner, whether the load
        // came from a swipe or from onResume.
        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout);
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loading here instead of in onCreate refreshes the list every time the screen returns to
        // the foreground, for example after the detail screen closes.
        request();
    }

    public final void setAdapter(ActivityAdapter activityAdapter) {
        this.adapter = activityAdapter;
    }

    public final void setPresenter(DiscountPresenter discountPresenter) {
        this.presenter = discountPresenter;
    }

    @Override
    public void toActivityList(ActivityList activityList) {
        BaseAdapter baseAdapter = this.adapter;
        // The returned list is handed to setDataList, and notifyDataSetChanged then redraws every
        // row, because no finer-grained change is reported.
        baseAdapter.setDataList(activityList.getActivityList());
        ActivityAdapter activityAdapter = this.adapter;
        activityAdapter.notifyDataSetChanged();
    }
}
