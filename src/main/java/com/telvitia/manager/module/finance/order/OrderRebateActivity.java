/*
 * Shows a paged list of rebate records for one of four kinds picked by the type extra, filtered by
 * a status and a start and end date. Changing the status, clearing, searching and pull-to-refresh
 * each set the presenter's page back to 1 and call request, which chooses the presenter load
 * method for the current type. Scrolling for more calls request again until the list is marked as
 * having no more pages. The presenter answers through the to... callbacks; they write the summary
 * header lines and hand their rows to updateDataList, which fills the adapter and advances the
 * shared page counter. onEnd stops the loading indicator and the refresh spinner.
 */
package com.telvitia.manager.module.finance.order;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.telvitia.R;
import com.telvitia.base.CommonActivity;
import com.telvitia.common.response.AskToBuySalesResume;
import com.telvitia.common.response.JoinOrderList2;
import com.telvitia.common.response.OrderReturnList;
import com.telvitia.common.response.OrderReturnListSum;
import com.telvitia.common.response.TrainRebateInfo;
import com.eldevik.framework.base.BaseBean;
import com.eldevik.load.LoadStatusAdapter;
import com.eldevik.load.RecyclerManager;

import app.dialog2.DateDialogFragment;
import app.util.CommonUtils;
import app.util.DensityUtils;
import app.finance.order.rebate.OrderRebatePresenter;
import app.finance.order.rebate.OrderRebateView;
import app.finance.order.rebate.adapter.RebateAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Reached through this ARouter path; callers pass type and id as intent extras, which the
 * generated injector copies into the fields.
 */
@Route(path = "/manager/finance/orderRebateActivity")
public final class OrderRebateActivity extends CommonActivity implements OrderRebateView {

    /**
     * 1 零售返利统计 2 加盟返利统计 3 共享返利统计 4 培训返利统计
     */
    @Autowired
    public int type = 1;

    /**
     * Passed with every load call alongside the filters; it stays 0 when the launching intent has
     * no id extra.
     */
    @Autowired
    public long id;

    /**
     * Status filter taken from the type menu, either 2, 0 or null; null is set by the first menu
     * item and by clear, where the label reads 全部.
     */
    private Integer status;
    /**
     * Dates as yyyy-MM-dd strings from the date dialogs, or null when none is picked or after
     * clear; each request sends them unchanged.
     */
    private String startTime;
    private String endTime;

    @NonNull
    public OrderRebatePresenter getPresenter() {
        return presenter;
    }

    public void setPresenter(@NonNull OrderRebatePresenter presenter) {
        this.presenter = presenter;
    }

    private RebateAdapter adapter;
    private RecyclerManager recyclerManager;

    /**
     * Every handler and request go through this presenter, so it must be set before onCreate calls
     * request.
     */
    public OrderRebatePresenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to run before initView and request, because both branch on type and
        // request sends id.
        ARouter.getInstance().inject(this);
        setContentView(2131492939);

        toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(v -> finish());
        SwipeRefreshLayout swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
        swipeRefreshLayout.setColorSchemeResources(2131100127);
        // Pull-to-refresh restarts at page 1, which for type 1 also makes request reload the
        // totals.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            presenter.getPage().setCurrentPage(1);
            request();
        });

        initView();
        request();
    }

    /**
     * Wires the filter controls, builds the title and column header for the type, and sets up the
     * list. Every filter action except picking a date resets to page 1 and reloads at once, while
     * a picked date only takes effect on the next search, refresh or other reload.
     */
    private void initView() {
        TextView tvType = findViewById(R.id.tvType);
        TextView tvDateStart = findViewById(R.id.tvDateStart);
        TextView tvDateEnd = findViewById(R.id.tvDateEnd);

        tvType.setOnClickListener(v -> {
            PopupMenu popupMenu = new PopupMenu(this, v);
            MenuInflater menuInflater = popupMenu.getMenuInflater();
            menuInflater.inflate(2131558405, popupMenu.getMenu());
            popupMenu.setOnMenuItemClickListener(item -> {
                tvType.setText(item.getTitle());
                int itemId = item.getItemId();
                // For example, picking the type_returned item sets status to 0 before the reload;
                // an item that matches no branch keeps the previous status.
                if (itemId == R.id.type_csz_rebate_sum) {
                    status = null;
                } else if (itemId == R.id.type_returned_require) {
                    status = 2;
                } else if (itemId == R.id.type_returned) {
                    status = 0;
                }
                presenter.getPage().setCurrentPage(1);
                request();
                return true;
            });
            popupMenu.show();
        });

        ((TextView) findViewById(R.id.btnClear)).setOnClickListener(v -> {
            // Clear drops all three filters and restores the placeholder labels, then reloads page
            // 1 with no filters.
            startTime = null;
            endTime = null;
            status = null;
            tvType.setText("全部");
            tvDateStart.setText("返利开始日期");
            tvDateEnd.setText("返利结束日期");
            presenter.getPage().setCurrentPage(1);
            request();
        });

        tvDateStart.setOnClickListener(v -> {
            DateDialogFragment fragment = DateDialogFragment.FACTORY.newInstance();

            fragment.setListener(new DateDialogFragment.OnDateConfirmListener() {

                @Override
                public void onDateConfirmed(long time) {

                    // A new formatter is made for each pick; the device locale and default time
                    // zone decide which calendar date is shown and sent.
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                    String date = simpleDateFormat.format(time);

                    tvDateStart.setText(date);
                    tvDateStart.setTag(time);
                    // Only stored here; the new start date is applied when a search or another
                    // action next calls request.
                    startTime = date;
                }
            });

            fragment.show(getSupportFragmentManager(), "dataTime");
        });

        tvDateEnd.setOnClickListener(v -> {
            DateDialogFragment fragment = DateDialogFragment.FACTORY.newInstance();

            fragment.setListener(new DateDialogFragment.OnDateConfirmListener() {

                @Override
                public void onDateConfirmed(long time) {

                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                    String date = simpleDateFormat.format(time);

                    tvDateEnd.setText(date);
                    tvDateEnd.setTag(time);
                    // As with the start date, this waits for the next request.
                    endTime = date;
                }
            });

            fragment.show(getSupportFragmentManager(), "dataTime");
        });

        ((TextView) findViewById(R.id.btnSearch)).setOnClickListener(view -> {
            presenter.getPage().setCurrentPage(1);
            request();
        });

        FrameLayout layoutHead = findViewById(R.id.flHead);

        View view;

        // Each known type sets the title and adds a 36dp-high column header to flHead; any other
        // value leaves both unset, and request then loads nothing either.
        switch (type) {
            case 1:
                toolbar.setTitle("零售返利统计");
                view = LayoutInflater.from(this).inflate(2131493239, layoutHead, false);
                view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.INSTANCE.dp2px(this, 36)));
                layoutHead.addView(view);
                break;

            case 2:
                toolbar.setTitle("加盟返利统计");
                view = LayoutInflater.from(this).inflate(2131493240, layoutHead, false);
                view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.INSTANCE.dp2px(this, 36)));
                layoutHead.addView(view);
                break;

            case 3:
                toolbar.setTitle("共享返利统计");
                view = LayoutInflater.from(this).inflate(2131493241, layoutHead, false);
                view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.INSTANCE.dp2px(this, 36)));
                layoutHead.addView(view);
                break;

            case 4:
                toolbar.setTitle("培训返利统计");
                // With the menu hidden nothing can set status for training rebates, so it stays
                // null.
                tvType.setVisibility(View.GONE);
                view = LayoutInflater.from(this).inflate(2131493242, layoutHead, false);
                view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.INSTANCE.dp2px(this, 36)));
                layoutHead.addView(view);
                break;

            default:
                break;
        }

        adapter = new RebateAdapter();
        // The list starts empty; updateDataList clears and fills this same list in place.
        adapter.setDataList(new ArrayList<>());

        recyclerManager = new RecyclerManager((RecyclerView) findViewById(R.id.recyclerView));
        recyclerManager.setAdapter(adapter);
        recyclerManager.setOnLoadMoreListener(() -> {
            // Load-more asks for the next page unless updateDataList has already set the no-more
            // status.
            if (!recyclerManager.isNoMoreStatus()) {
                request();
            }
        });
    }

    /**
     * Sends the current id and filters to the presenter method for this type; the page number
     * lives in the presenter and is advanced by updateDataList.
     */
    private void request() {
        switch (type) {
            case 1:
                presenter.loadOrderReturnList(id, startTime, endTime, status);
                // Retail totals come from a separate call, made only while the presenter is on the
                // first page, so loading further pages does not fetch them again.
                if (presenter.getPage().isFirstPage()) {
                    presenter.loadOrderReturnSum(id, startTime, endTime, status);
                }
                break;

            case 2:
                presenter.loadJoinOrderList(id, startTime, endTime, status);
                break;

            case 3:
                presenter.loadAskToBuySalesResume(id, startTime, endTime, status);
                break;

            case 4:
                presenter.loadTrainRebateInfo(id, startTime, endTime, status);
                break;

            default:
                break;
        }
    }

    /**
     * Replaces the rows when the presenter is on the first page and appends them otherwise,
     * wrapping each item in a BaseBean together with type.
     */
    private void updateDataList(@NonNull List<?> list) {
        if (presenter.getPage().isFirstPage()) {
            adapter.getDataList().clear();
        }

        for (Object o : list) {
            adapter.getDataList().add(new BaseBean(o, type));
        }

        // No-more stops further load-more requests; otherwise the footer stays in the loading
        // state, waiting for the next page.
        recyclerManager.setStatus(presenter.getPage().isLastPage() ?
                LoadStatusAdapter.Status.STATUS_NO_MORE : LoadStatusAdapter.Status.STATUS_LOADING);
        // The page moves forward only after the first-page checks, so callbacks that test
        // isFirstPage before calling here still see the page that was requested. For example,
        // after page 1 loads the counter reads 2, and a refresh sets it back to 1.
        presenter.getPage().setCurrentPage(presenter.getPage().getCurrentPage() + 1);
        recyclerManager.notifyDataSetChanged();
    }

    @Override
    public void toOrderReturnList(@NonNull OrderReturnList response) {
        updateDataList(response.getList());
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void toOrderReturnListSum(@NonNull OrderReturnListSum response) {
        TextView tvTotal = findViewById(R.id.tvTotal);
        // formatHalfUp rounds each amount half-up for display; the second line shows the total
        // rebate, with the amount already returned in parentheses.
        tvTotal.setText("零售总额(元)：" + CommonUtils.INSTANCE.formatHalfUp(response.getSumData().getTotalPrice()));
        TextView tvTotalSub = findViewById(R.id.tvTotalSub);
        tvTotalSub.setText("零售总返利(元)：" +
                CommonUtils.INSTANCE.formatHalfUp(response.getSumData().getCostAmount()) +
                " (已返：" + CommonUtils.INSTANCE.formatHalfUp(response.getSumData().getAlreadyRebate()) + ")");
    }

    /**
     * Franchise responses carry their totals along with the rows, so both header lines are
     * rewritten for every page loaded.
     */
    @Override
    public void toJoinOrderList(@NonNull JoinOrderList2 response) {
        updateDataList(response.getList());
        TextView tvTotal = findViewById(R.id.tvTotal);
        tvTotal.setText("零售总额(元)：" + CommonUtils.INSTANCE.formatHalfUp(response.getSumData().getTotalAmont()));
        TextView tvTotalSub = findViewById(R.id.tvTotalSub);
        tvTotalSub.setText("零售总返利(元)：" +
                CommonUtils.INSTANCE.formatHalfUp(response.getSumData().getSumCostAmount()) +
                " (已返：" + CommonUtils.INSTANCE.formatHalfUp(response.getSumData().getAlreadySumCostAmount()) + ")");
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void toAskToBuySalesResume(@NonNull AskToBuySalesResume response) {
        // Totals are written only for the first page; a null SalesResumeReturnTotal shows each
        // amount as 0 instead of failing.
        if (presenter.getPage().isFirstPage()) {
            TextView tvTotal = findViewById(R.id.tvTotal);
            tvTotal.setText("已售成本总额(元)：" + CommonUtils.INSTANCE.formatHalfUp(
                    response.getSalesResumeReturnTotal() != null ?
                            response.getSalesResumeReturnTotal().getSumPurchaseCostPrice() : 0) +
                    " (已返：" + CommonUtils.INSTANCE.formatHalfUp(
                    response.getSalesResumeReturnTotal() != null ?
                    response.getSalesResumeReturnTotal().getAlreadyPurchaseCostPrice() : 0) + ')');
            TextView tvTotalSub = findViewById(R.id.tvTotalSub);
            tvTotalSub.setText("已售利润总额(元)：" + CommonUtils.INSTANCE.formatHalfUp(
                    response.getSalesResumeReturnTotal() != null ?
                    response.getSalesResumeReturnTotal().getSumTransAmount() : 0) +
                    " (已返：" + CommonUtils.INSTANCE.formatHalfUp(
                    response.getSalesResumeReturnTotal() != null ?
                    response.getSalesResumeReturnTotal().getAlreadyTransAmount() : 0) + ')');
        }
        // For this type the rows sit one level down, inside the response's page object.
        updateDataList(response.getPage().getList());
    }

    @Override
    public void toTrainRebateInfo(@NonNull TrainRebateInfo response) {
        // Training rebates have a single total, so the second header line is hidden.
        if (presenter.getPage().isFirstPage()) {
            TextView tvTotal = findViewById(R.id.tvTotal);
            tvTotal.setText("培训总返利(元)：" + CommonUtils.INSTANCE.formatHalfUp(response.getSumData().getTotalRpAmount()));
            TextView tvTotalSub = findViewById(R.id.tvTotalSub);
            tvTotalSub.setVisibility(View.GONE);
        }
        updateDataList(response.getList());
    }

    @Override
    public void onEnd() {
        // Ends both the loading indicator and the pull-to-refresh spinner, whichever of them the
        // load started.
        hideLoading();

        SwipeRefreshLayout swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
        swipeRefreshLayout.setRefreshing(false);
    }
}
