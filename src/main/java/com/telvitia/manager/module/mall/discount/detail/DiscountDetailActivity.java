/*
 * Shows one discount activity's header from the injected discount, then lists its goods page by
 * page. The presenter owns a Page: request asks for the page it holds, toActivityList replaces or
 * appends rows and advances it, and reload resets it to 1 first. Joining one item or all items
 * shows the loading view, calls the presenter, and on success reloads from page 1, so join states
 * and the joined count are fetched again. onEnd hides both the loading view and the refresh
 * spinner.
 */
package com.telvitia.manager.module.mall.discount.detail;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.eldevik.load.LoadStatusAdapter;
import com.eldevik.load.RecyclerManager;
import com.telvitia.R;
import com.telvitia.base.CommonActivity;
import com.telvitia.common.response.ActGoodsList;
import com.telvitia.common.response.Activity;
import com.telvitia.common.response.ActivityGoods;

import app.decoration.SpacingItemDecoration;
import app.dialog.DialogHelper;
import app.util.DensityUtils;
import discount.activity.goods.ActivityGoodsAdapter;
import discount.activity.goods.DiscountDetailPresenter;
import discount.activity.goods.DiscountDetailView;

/**
 * One discount activity, opened from the activity list with the activity as "discount": its goods
 * page by page, each joined on its own, or all of them at once. A platform-wide activity
 * (joinType 0) is shown without join buttons.
 */
@Route(path = "/manager/mall/discount/discountDetailActivity")
public final class DiscountDetailActivity extends CommonActivity implements DiscountDetailView {

    /**
     * Filled by inject in onCreate; the header fields and every request read it.
     */
    @Autowired
    public Activity discount;

    /**
     * Must be non-null by the end of onCreate, which makes the first request.
     */
    public DiscountDetailPresenter presenter;

    private ActivityGoodsAdapter adapter;
    private RecyclerManager recyclerManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_discount_detail);
        // Must run before discount is read below.
        ARouter.getInstance().inject(this);
        ((Toolbar) findViewById(R.id.toolbar)).setNavigationOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tvTitle)).setText(discount.getAcTitle());
        ((TextView) findViewById(R.id.tvDateTime)).setText("活动时间：" + discount.getAcBeginTime() + " 至 " + discount.getAcEndTime());
        ((TextView) findViewById(R.id.tvContent)).setText(discount.getAcContent());
        // joinType 0 hides the join-all button and passes false to the adapter; any other value
        // shows the button and passes true.
        boolean joinable = discount.getJoinType() != 0;
        ((TextView) findViewById(R.id.tvJoinEndTime)).setText(joinable ? "报名截至时间：" + discount.getAcJoinEndTime() : "平台集体活动");
        Button joinAll = findViewById(R.id.btnJoinAll);
        joinAll.setVisibility(joinable ? View.VISIBLE : View.GONE);
        // Join-all asks for confirmation first; only the confirm action shows loading and sends
        // the request.
        joinAll.setOnClickListener(v -> DialogHelper.instance.showConfirmDialog(this, "提示", "是否确定将全部商品参加该活动？", null, null,
                () -> {
                    showLoading();
                    presenter.loadAllJoinActivity(discount.getId());
                }, null, null));

        adapter = new ActivityGoodsAdapter();
        adapter.setJoinable(joinable);
        adapter.setListener(position -> {
            // The row is read by the clicked position at click time, so it matches the list as
            // currently shown.
            ActivityGoods goods = adapter.getData(position);
            showLoading();
            // Both the activity-goods id and the goods id are sent to identify the item to join.
            presenter.joinActivity(goods.getSdActGoodsId(), goods.getSdGoodsId());
        });
        recyclerManager = new RecyclerManager((RecyclerView) findViewById(R.id.recyclerView));
        ((RecyclerView) findViewById(R.id.recyclerView)).addItemDecoration(new SpacingItemDecoration(DensityUtils.INSTANCE.dp2px(this, 1.0F)));
        recyclerManager.setAdapter(adapter);
        recyclerManager.setOnLoadMoreListener(() -> {
            // Once the last page has set the no-more status, reaching the end sends no request.
            if (!recyclerManager.isNoMoreStatus()) {
                request();
            }
        });
        ((SwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout)).setOnRefreshListener(this::reload);
        request();
    }

    private void request() {
        presenter.loadActivityGoods(discount.getId());
    }

    private void reload() {
        // Page 1 makes the next response replace the list instead of appending to it.
        presenter.getPage().setCurrentPage(1);
        request();
    }

    @Override
    public void toActivityList(ActGoodsList goodsList) {
        ((TextView) findViewById(R.id.tvTotal)).setText("已参加商品：" + goodsList.getJoinActGoodsCount() + "/" + goodsList.getCount());
        // A first page replaces the rows, later pages are added after them.
        if (presenter.getPage().isFirstPage()) {
            adapter.setDataList(goodsList.getActivityGoodsList());
        } else {
            adapter.getDataList().addAll(goodsList.getActivityGoodsList());
        }
        // Example: if page 1 arrives and is not the last, the footer stays loading, the page
        // becomes 2 and the next scroll to the end asks for page 2.
        recyclerManager.setStatus(presenter.getPage().isLastPage() ? LoadStatusAdapter.Status.STATUS_NO_MORE : LoadStatusAdapter.Status.STATUS_LOADING);
        presenter.getPage().setCurrentPage(presenter.getPage().getCurrentPage() + 1);
        recyclerManager.notifyDataSetChanged();
    }

    @Override
    public void toJoinActivity() {
        Toast.makeText(this, "参加成功", Toast.LENGTH_SHORT).show();
        // A full reload rather than a change to one row, so the joined count and every row's state
        // come from the server.
        reload();
    }

    @Override
    public void toAllJoinActivity() {
        Toast.makeText(this, "已全部参加", Toast.LENGTH_SHORT).show();
        reload();
    }

    @Override
    public void onEnd() {
        // Any request ends here, so both the loading view and a pull-to-refresh spinner are
        // cleared whichever started it.
        hideLoading();
        ((SwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout)).setRefreshing(false);
    }
}
