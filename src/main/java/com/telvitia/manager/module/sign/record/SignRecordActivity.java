/*
 * Lists signed store orders page by page, filtered by a search keyword and optional start and end
 * days. The user can open an order's details or export the records through an external app. Each
 * filter change, each swipe refresh and every onResume resets the presenter's page to 1 and calls
 * request, which passes search, startTime and endTime to the presenter. Results arrive in toList,
 * which replaces or appends rows, marks whether more pages remain and advances the page, while
 * onEnd clears the loading and refresh indicators. SignRecordAdapter binds each record to one row.
 */
package com.telvitia.manager.module.sign.record;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.telvitia.R;
import com.telvitia.base.CommonActivity;
import com.telvitia.common.bean.EcMember;
import com.telvitia.common.response.StoreOrderSign;
import com.telvitia.common.response.StoreOrderSignForList;
import com.eldevik.framework.base.BaseAdapter;
import com.eldevik.framework.base.Page;
import com.eldevik.load.LoadStatusAdapter;
import com.eldevik.load.RecyclerManager;

import app.picker.BaseListAdapter;
import app.picker.BaseViewHolder;
import app.picker.ItemClickListener;
import app.decoration.SpacingItemDecoration;
import app.util.CommonUtils;
import app.dialog2.DateDialogFragment;
import app.shop.manager.module.sign.record.SignRecordPresenter;
import app.shop.manager.module.sign.record.SignRecordView;

import kotlin.jvm.internal.Intrinsics;

import java.text.SimpleDateFormat;
import java.util.Locale;

@Route(path = "/manager/sign/record/signRecordActivity")
public final class SignRecordActivity extends CommonActivity implements SignRecordView {
    private SignRecordAdapter adapter;
    private RecyclerManager recyclerManager;

    /**
     * Must be set through setPresenter before onResume runs; getPresenter, request and toList
     * throw UninitializedPropertyAccessException while it is null.
     */
    public SignRecordPresenter presenter;
    /**
     * Null means no keyword; the text watcher sets it back to null whenever the box is emptied.
     */
    private String search;
    /**
     * Each bound is set only by its own date dialog, so a query may carry only a start day or only
     * an end day; both bounds are yyyy-MM-dd strings.
     */
    private String startTime;
    private String endTime;

    /**
     * Reads the filters at call time, so text that was typed and stored without a request is sent
     * with the next query, whatever triggers it.
     */
    private final void request() {
        SignRecordPresenter signRecordPresenter = this.presenter;
        if (signRecordPresenter != null) {
            signRecordPresenter.querySignRecords(this.search, this.startTime, this.endTime);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            throw null;
        }
    }

    public final SignRecordPresenter getPresenter() {
        SignRecordPresenter signRecordPresenter = this.presenter;
        if (signRecordPresenter != null) {
            return signRecordPresenter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("presenter");
        throw null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131492967);

        Toolbar toolbar = (Toolbar) this.findViewById(R.id.toolbar);
        // The listener sits on the whole toolbar, so a tap anywhere on it closes the screen.
        toolbar.setOnClickListener((v) -> this.finish());

        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) this.findViewById(R.id.swipeRefreshLayout);
        // Pull-to-refresh restarts at page 1 so that toList replaces the list rather than
        // appending to it.
        swipeRefreshLayout.setOnRefreshListener((SwipeRefreshLayout.OnRefreshListener) () -> {
            this.getPresenter().getPage().setCurrentPage(1);
            this.request();
        });

        this.adapter = new SignRecordAdapter();
        RecyclerView recyclerView = (RecyclerView) this.findViewById(R.id.recyclerView);
        this.recyclerManager = new RecyclerManager(recyclerView);

        RecyclerView recyclerView2 = (RecyclerView) this.findViewById(R.id.recyclerView);
        recyclerView2.addItemDecoration((RecyclerView.ItemDecoration) (new SpacingItemDecoration(8)));
        this.recyclerManager.setAdapter(this.adapter);
        SignRecordAdapter adapter = this.adapter;
        // The adapter was assigned just above, so execution always takes the else branch, where
        // every remaining listener is registered.
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        } else {
            adapter.setItemClickListener(new ItemClickListener() {
                @Override
                public void onItemClick(View v, int position) {
                    Intrinsics.checkNotNullParameter(v, "");
                    // Opens the order detail route for the tapped record, passing the record's id
                    // as "id" and isSignOrder set to true.
                    StoreOrderSign data = adapter.getData(position);
                    ARouter.getInstance()
                            .build("/manager/order/orderDetailManagerActivity")
                            .withBoolean("isSignOrder", true)
                            .withLong("id", data.getId())
                            .navigation();
                }
            });
            EditText editSearch = (EditText) this.findViewById(R.id.editSearch);
            editSearch.addTextChangedListener((TextWatcher) (new TextWatcher() {
                @Override
                public void afterTextChanged(Editable editable) {
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                // Typing only stores the text in search. A query is sent only when the box becomes
                // empty, which drops the keyword and reloads from page 1, or when Enter is pressed
                // and handled by the key listener below.
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    EditText editSearch = (EditText) SignRecordActivity.this.findViewById(R.id.editSearch);
                    Intrinsics.checkNotNullExpressionValue(editSearch, "editSearch");
                    SignRecordActivity.this.search = editSearch.getText().toString();
                    if (TextUtils.isEmpty((CharSequence) SignRecordActivity.this.search)) {
                        SignRecordActivity.this.search = null;
                        SignRecordActivity.this.getPresenter().getPage().setCurrentPage(1);
                        SignRecordActivity.this.request();
                    }

                }
            }));
            editSearch.setOnKeyListener((View.OnKeyListener) (new View.OnKeyListener() {
                @Override
                public final boolean onKey(View v, int keyCode, KeyEvent event) {
                    // 66 is KeyEvent.KEYCODE_ENTER and action 1 is ACTION_UP. A single Enter press
                    // delivers both a down and an up event, so checking for the up event sends one
                    // search and then hides the keyboard.
                    if (keyCode == 66) {
                        Intrinsics.checkNotNullExpressionValue(event, "event");
                        if (event.getAction() == 1) {
                            SignRecordActivity.this.getPresenter().getPage().setCurrentPage(1);
                            SignRecordActivity.this.request();
                            EditText text = (EditText) SignRecordActivity.this.findViewById(R.id.editSearch);
                            Intrinsics.checkNotNullExpressionValue(text, "editSearch");
                            CommonUtils.instance.hideKeyboard(SignRecordActivity.this, text);
                        }
                    }

                    // Returning false leaves the key event unconsumed, so the EditText still
                    // receives its default handling.
                    return false;
                }
            }));


            TextView tvDateStart = (TextView) this.findViewById(R.id.tvDateStart);
            tvDateStart.setOnClickListener((v) -> {
                DateDialogFragment dialog = DateDialogFragment.FACTORY.newInstance();
                dialog.setListener(new DateDialogFragment.OnDateConfirmListener() {
                    @Override
                    public void onDateConfirmed(long date) {
                        // The dialog returns epoch milliseconds. The formatted day is shown and
                        // sent as startTime, the raw millis are kept in the view's tag, and
                        // endTime is left unchanged.
                        String dateStr = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(date);
                        TextView tvDateStart = (TextView) SignRecordActivity.this.findViewById(R.id.tvDateStart);
                        Intrinsics.checkNotNullExpressionValue(tvDateStart, "tvDateStart");
                        tvDateStart.setText(dateStr);
                        TextView tvDateStart2 = (TextView) SignRecordActivity.this.findViewById(R.id.tvDateStart);
                        Intrinsics.checkNotNullExpressionValue(tvDateStart2, "tvDateStart");
                        tvDateStart2.setTag(date);
                        SignRecordActivity.this.startTime = dateStr;
                        SignRecordActivity.this.getPresenter().getPage().setCurrentPage(1);
                        SignRecordActivity.this.request();
                    }
                });
                dialog.show(this.getSupportFragmentManager(), "dataTime");
            });

            TextView tvDateEnd = (TextView) this.findViewById(R.id.tvDateEnd);
            tvDateEnd.setOnClickListener((v) -> {
                DateDialogFragment dialog = DateDialogFragment.FACTORY.newInstance();
                dialog.setListener(new DateDialogFragment.OnDateConfirmListener() {
                    @Override
                    public void onDateConfirmed(long date) {
                        // Mirrors the start-date handler but sets only endTime, leaving startTime
                        // as it was.
                        String dateStr = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(date);
                        TextView tvDateEnd = (TextView) SignRecordActivity.this.findViewById(R.id.tvDateEnd);
                        Intrinsics.checkNotNullExpressionValue(tvDateEnd, "tvDateEnd");
                        tvDateEnd.setText(dateStr);
                        TextView tvDateEnd2 = (TextView) SignRecordActivity.this.findViewById(R.id.tvDateEnd);
                        Intrinsics.checkNotNullExpressionValue(tvDateEnd2, "tvDateEnd");
                        tvDateEnd2.setTag(date);
                        SignRecordActivity.this.endTime = dateStr;
                        SignRecordActivity.this.getPresenter().getPage().setCurrentPage(1);
                        SignRecordActivity.this.request();
                    }
                });
                dialog.show(this.getSupportFragmentManager(), "dataTime");
            });

            TextView btnExport = (TextView) this.findViewById(R.id.btnExport);
            // Builds the export link from the presenter's member info and opens it with an
            // ACTION_VIEW intent, so the system chooses which app handles the link.
            btnExport.setOnClickListener((v) -> {
                // A missing member yields "null" as the member id in the export link
                EcMember ecMember = this.getPresenter().getMemberInfo().getEcMember();
                String url = "https://shop.example/orders/exportSignForRecord?sdMemberId=" + (ecMember != null ? Long.valueOf(ecMember.getSdMemberId()) : null) + "&token=" + this.getPresenter().getMemberInfo().getToken();
                Uri uri = Uri.parse(url);
                Intrinsics.checkNotNullExpressionValue(uri, "Uri.parse(url)");
                Intent intent = new Intent("android.intent.action.VIEW", uri);
                this.startActivity(intent);
            });
        }
    }

    @Override
    public void onEnd() {
        super.onEnd();
        this.hideLoading();
        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) this.findViewById(R.id.swipeRefreshLayout);
        Intrinsics.checkNotNullExpressionValue(swipeRefreshLayout, "swipeRefreshLayout");
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onResume() {
        // onCreate sends no request, so this is also the first load; each time the screen becomes
        // visible it reloads from page 1 with the current filters.
        super.onResume();
        SignRecordPresenter presenter = this.presenter;
        if (presenter != null) {
            presenter.getPage().setCurrentPage(1);
            this.request();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            throw null;
        }
    }

    public final void setPresenter(SignRecordPresenter signRecordPresenter) {
        Intrinsics.checkNotNullParameter(signRecordPresenter, "<set-?>");
        this.presenter = signRecordPresenter;
    }

    @Override
    public void toList(StoreOrderSignForList response) {
        Intrinsics.checkNotNullParameter(response, "response");
        SignRecordPresenter presenter = this.presenter;
        if (presenter != null) {
            // Checked before the page is advanced below, so it refers to the page just returned:
            // page 1 replaces the rows and any later page is appended to them.
            if (presenter.getPage().isFirstPage()) {
                BaseAdapter baseAdapter = this.adapter;
                if (baseAdapter != null) {
                    baseAdapter.setDataList(response.getPage().getList());
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
            } else {
                BaseAdapter baseAdapter = this.adapter;
                if (baseAdapter != null) {
                    baseAdapter.getDataList().addAll(response.getPage().getList());
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
            }

            SignRecordPresenter signRecordPresenter = this.presenter;
            RecyclerManager recyclerManager;
            if (signRecordPresenter != null) {
                // Also read before the increment, so it describes the page just fetched: the last
                // page sets STATUS_NO_MORE, and any earlier page sets STATUS_LOADING so scrolling
                // can fetch more.
                if (signRecordPresenter.getPage().isLastPage()) {
                    recyclerManager = this.recyclerManager;
                    if (recyclerManager != null) {
                        recyclerManager.setStatus(LoadStatusAdapter.Status.STATUS_NO_MORE);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("recyclerManager");
                        throw null;
                    }
                } else {
                    recyclerManager = this.recyclerManager;
                    if (recyclerManager != null) {
                        recyclerManager.setStatus(LoadStatusAdapter.Status.STATUS_LOADING);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("recyclerManager");
                        throw null;
                    }
                }

                SignRecordPresenter signRecordPresenter1 = this.presenter;
                if (signRecordPresenter1 != null) {
                    Page page = signRecordPresenter1.getPage();
                    // Advancing after each response makes the next request fetch the following
                    // page. For example, after page 1 arrives the page becomes 2, and any filter
                    // change or refresh resets it to 1.
                    page.setCurrentPage(page.getCurrentPage() + 1);
                    recyclerManager = this.recyclerManager;
                    if (recyclerManager != null) {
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
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            throw null;
        }
    }

    /**
     * Row adapter for sign records, using a fixed layout resource. Each bind writes every view, so
     * a recycled row never shows values left over from an earlier record.
     */
    public static final class SignRecordAdapter extends BaseListAdapter<StoreOrderSign> {
        @Override
        public int getLayoutId() {
            return 2131493279;
        }

        @Override
        public void onBindViewHolder(BaseViewHolder<StoreOrderSign> holder, int position) {
            Intrinsics.checkNotNullParameter(holder, "holder");
            super.onBindViewHolder(holder, position);
            StoreOrderSign storeOrderSign = this.getData(position);
            TextView tvDate = (TextView) holder._$_findCachedViewById(R.id.tvDate);
            Intrinsics.checkNotNullExpressionValue(tvDate, "holder.tvDate");
            // If a getter returns a null object, the string concatenation shows the text "null"
            // instead of throwing.
            tvDate.setText("" + storeOrderSign.getConfirm_time());
            TextView tvNo = (TextView) holder._$_findCachedViewById(R.id.tvNo);
            Intrinsics.checkNotNullExpressionValue(tvNo, "holder.tvNo");
            tvNo.setText("" + storeOrderSign.getOrder_no());
            TextView tvLogisticsCode = (TextView) holder._$_findCachedViewById(R.id.tvLogisticsCode);
            Intrinsics.checkNotNullExpressionValue(tvLogisticsCode, "holder.tvLogisticsCode");
            tvLogisticsCode.setText("" + storeOrderSign.getLogistics_code());
            TextView tvMoney = (TextView) holder._$_findCachedViewById(R.id.tvMoney);
            Intrinsics.checkNotNullExpressionValue(tvMoney, "holder.tvMoney");
            CommonUtils utils = CommonUtils.instance;
            // The total price goes through formatYen and the order status through
            // getPayStatusText, both from CommonUtils, instead of being shown raw.
            tvMoney.setText(String.valueOf(utils.formatYen(storeOrderSign.getTotal_price())));
            TextView tvState = (TextView) holder._$_findCachedViewById(R.id.tvState);
            Intrinsics.checkNotNullExpressionValue(tvState, "holder.tvState");
            tvState.setText(utils.getPayStatusText(storeOrderSign.getOrder_status()));
            TextView tvAuto;
            // Only a value of exactly 1 shows the auto-sign marker. Both branches set the
            // visibility explicitly, so a reused holder never keeps the marker from an earlier
            // row.
            if (storeOrderSign.is_auto_sign() == 1) {
                tvAuto = (TextView) holder._$_findCachedViewById(R.id.tvAuto);
                Intrinsics.checkNotNullExpressionValue(tvAuto, "holder.tvAuto");
                tvAuto.setVisibility(View.VISIBLE);
            } else {
                tvAuto = (TextView) holder._$_findCachedViewById(R.id.tvAuto);
                Intrinsics.checkNotNullExpressionValue(tvAuto, "holder.tvAuto");
                tvAuto.setVisibility(View.GONE);
            }

        }
    }
}
