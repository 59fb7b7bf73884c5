/*
 * Shows a paged list of sales resume records for one salesId, with totals in three bottom labels.
 * The records can be filtered by a status chosen in a popup and by a single day chosen in a date
 * dialog. Every filter change and every onResume resets the presenter's page to 1 and calls
 * request, which passes salesId, status, startTime and endTime to the presenter. The presenter
 * answers through toAskToBuySalesResume, which replaces the list for the first page or appends for
 * later pages, then advances the page. Scrolling to the end requests the next page unless the
 * recycler manager is in its no-more status.
 */
package com.telvitia.manager.module.purchase.sales;

import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.telvitia.R;
import com.telvitia.base.CommonActivity;
import com.telvitia.common.response.AskToBuySalesResume;
import com.telvitia.common.response.SalesResumeReturnTotal;
import com.eldevik.framework.base.BaseAdapter;
import com.eldevik.framework.base.Page;
import com.eldevik.load.RecyclerManager;

import app.dialog2.DateDialogFragment;
import app.purchase.sales.SalesAdapter;
import app.purchase.sales.SalesPresenter;
import app.purchase.sales.SalesView;

import kotlin.jvm.internal.Intrinsics;

import java.text.SimpleDateFormat;
import java.util.Locale;

@Route(path = "/manager/purchase/salesDetailsActivity")
public final class SalesDetailsActivity extends CommonActivity implements SalesView {
    /**
     * Created in onCreate; the response callback throws UninitializedPropertyAccessException if a
     * result arrives while it is still null.
     */
    private SalesAdapter adapter;

    /**
     * ARouter.inject in onCreate copies the intent's long extra "id" into this field; without the
     * extra it stays at its default of 0.
     */
    @Autowired
    public long salesId;

    /**
     * Must be set through setPresenter before onResume runs, because request and getPresenter
     * throw UninitializedPropertyAccessException while it is null.
     */
    public SalesPresenter presenter;
    private RecyclerManager recyclerManager;
    /**
     * Null sends no status filter; the popup sets it to 0 or 1, or back to null for any other
     * entry.
     */
    private Integer status;
    /**
     * The date dialog sets startTime and endTime to the same yyyy-MM-dd day, so the query covers
     * that one day; both are null until a date is picked.
     */
    private String startTime;
    private String endTime;

    /**
     * Reads the filters from the fields at call time; callers that change a filter reset the page
     * to 1 first, so the response replaces the list instead of appending to it.
     */
    private final void request() {
        SalesPresenter salesPresenter = this.presenter;
        if (salesPresenter != null) {
            salesPresenter.loadSalesResume(this.salesId, this.status, this.startTime, this.endTime);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            throw null;
        }
    }

    /**
     * Anchors a three-entry popup to the filter view; picking an entry shows its title in
     * tvFilter, maps it to status, and reloads from page 1.
     */
    private final void show(View view) {
        PopupMenu popup = new PopupMenu(this, view);
        Menu menu = popup.getMenu();
        menu.add("");
        menu.add("");
        menu.add("");

        popup.setOnMenuItemClickListener((PopupMenu.OnMenuItemClickListener) item -> {
            TextView tvFilter = (TextView) this.findViewById(R.id.tvFilter);
            Intrinsics.checkNotNullExpressionValue(tvFilter, "tvFilter");
            Intrinsics.checkNotNullExpressionValue(item, "");
            tvFilter.setText(item.getTitle());
            CharSequence title = item.getTitle();
            // Map the chosen entry to a status filter; any other entry clears it
            this.status = Intrinsics.areEqual(title, "") ? Integer.valueOf(0) : (Intrinsics.areEqual(title, "")) ? Integer.valueOf(1) : null;
            this.getPresenter().getPage().setCurrentPage(1);
            this.request();
            return true;
        });
        popup.show();
    }

    public final SalesPresenter getPresenter() {
        SalesPresenter salesPresenter = this.presenter;
        if (salesPresenter != null) {
            return salesPresenter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("presenter");
        throw null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run after super.onCreate and before any request, so that salesId holds the intent
        // value rather than 0.
        ARouter.getInstance().inject(this);

        setContentView(2131492956);

        Toolbar toolbar = (Toolbar) this.findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener((v) -> this.finish());

        TextView tvDate = (TextView) this.findViewById(R.id.tvDate);
        tvDate.setOnClickListener((v) -> {
            DateDialogFragment dialog = DateDialogFragment.FACTORY.newInstance();
            dialog.setListener(new DateDialogFragment.OnDateConfirmListener() {
                @Override
                public void onDateConfirmed(long date) {
                    // The dialog returns epoch milliseconds, which are formatted as a day in the
                    // device locale; the raw millis are stored in the view's tag and the string
                    // becomes both bounds.
                    String dateStr = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(date);
                    TextView tvDate = (TextView) SalesDetailsActivity.this.findViewById(R.id.tvDate);
                    Intrinsics.checkNotNullExpressionValue(tvDate, "tvDate");
                    tvDate.setText(dateStr);
                    TextView tvDate2 = (TextView) SalesDetailsActivity.this.findViewById(R.id.tvDate);
                    Intrinsics.checkNotNullExpressionValue(tvDate2, "tvDate");
                    tvDate2.setTag(date);
                    // Giving both bounds the same day limits the query to that one day, and the
                    // page reset makes the results replace the current list.
                    SalesDetailsActivity.this.startTime = dateStr;
                    SalesDetailsActivity.this.endTime = dateStr;
                    SalesDetailsActivity.this.getPresenter().getPage().setCurrentPage(1);
                    SalesDetailsActivity.this.request();
                }
            });
            dialog.show(this.getSupportFragmentManager(), "dataTime");
        });

        TextView tvFilter = (TextView) this.findViewById(R.id.tvFilter);
        tvFilter.setOnClickListener((view) -> {
            Intrinsics.checkNotNullExpressionValue(view, "");
            show(view);
        });

        // The adapter must be attached here, before any response arrives, because
        // toAskToBuySalesResume writes into it.
        this.adapter = new SalesAdapter();
        RecyclerView recyclerView = (RecyclerView) this.findViewById(R.id.recyclerView);
        this.recyclerManager = new RecyclerManager(recyclerView);
        this.recyclerManager.setAdapter(this.adapter);
        RecyclerManager recyclerManager = this.recyclerManager;
        // Load-more requests whatever page the last response advanced to; the isNoMoreStatus check
        // stops further requests once the manager is marked as having no more data.
        recyclerManager.setOnLoadMoreListener(() -> {
            if (!this.recyclerManager.isNoMoreStatus()) {
                this.request();
            }
        });
    }

    @Override
    public void onResume() {
        // onCreate sends no request, so this is also the first load; reloading from page 1 on
        // every resume keeps the list in step with the current filters.
        super.onResume();
        SalesPresenter presenter = this.presenter;
        if (presenter != null) {
            presenter.getPage().setCurrentPage(1);
            this.request();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            throw null;
        }
    }

    public final void setPresenter(SalesPresenter salesPresenter) {
        Intrinsics.checkNotNullParameter(salesPresenter, "<set-?>");
        this.presenter = salesPresenter;
    }

    @Override
    public void toAskToBuySalesResume(AskToBuySalesResume askToBuySalesResume) {
        Intrinsics.checkNotNullParameter(askToBuySalesResume, "response");
        SalesResumeReturnTotal returnTotal = askToBuySalesResume.getSalesResumeReturnTotal();
        // Totals are optional in the response; when they are absent the bottom labels keep their
        // previous text.
        if (returnTotal != null) {
            TextView tvBottomA = (TextView) this.findViewById(R.id.tvBottomA);
            Intrinsics.checkNotNullExpressionValue(tvBottomA, "tvBottomA");
            tvBottomA.setText("" + returnTotal.getSumCount());
            TextView tvBottomB = (TextView) this.findViewById(R.id.tvBottomB);
            Intrinsics.checkNotNullExpressionValue(tvBottomB, "tvBottomB");
            tvBottomB.setText("成本统计(元)：" + returnTotal.getSumPurchaseCostPrice());
            TextView tvBottomC = (TextView) this.findViewById(R.id.tvBottomC);
            Intrinsics.checkNotNullExpressionValue(tvBottomC, "tvBottomC");
            tvBottomC.setText("" + returnTotal.getSumTransAmount());
        }

        SalesPresenter salesPresenter = this.presenter;
        if (salesPresenter != null) {
            // isFirstPage is read before the page is advanced below, so it describes the page just
            // fetched. After a reset to 1 the list is replaced; with the page at 3, the new rows
            // are appended after the rows from pages 1 and 2.
            if (salesPresenter.getPage().isFirstPage()) {
                BaseAdapter baseAdapter = this.adapter;
                if (baseAdapter != null) {
                    baseAdapter.setDataList(askToBuySalesResume.getPage().getList());
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
            } else {
                BaseAdapter baseAdapter = this.adapter;
                if (baseAdapter != null) {
                    baseAdapter.getDataList().addAll(askToBuySalesResume.getPage().getList());
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
            }

            SalesPresenter salesPresenter1 = this.presenter;
            if (salesPresenter1 != null) {
                // Advance to the next page for the following load
                Page page = salesPresenter1.getPage();
                page.setCurrentPage(page.getCurrentPage() + 1);
                RecyclerManager recyclerManager = this.recyclerManager;
                if (recyclerManager != null) {
                    // The data list was changed in place above, so the view must be told to
                    // redraw.
                    recyclerManager.notifyDataSetChanged();
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("recyclerManager");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("presenter");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            throw null;
        }
    }
}
