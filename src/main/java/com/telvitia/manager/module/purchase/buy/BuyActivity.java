/*
 * Shows a paged list of ask-to-buy requests, filtered by an optional name and status, and sends
 * each row action to the pay, reply, detail, edit or delete screens. Every reload runs through
 * request, which passes the current name and status fields to the presenter. Except the first load
 * in onCreate, each reload path (restart, pull-to-refresh, search, filter, delete) first sets the
 * presenter's page to 1. Results come back through toData, which replaces or appends rows and
 * advances the page counter, and onEnd stops the spinner and loading overlay. The presenter must
 * be assigned before onCreate reaches request.
 */
package com.telvitia.manager.module.purchase.buy;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.telvitia.R;
import com.telvitia.base.CommonActivity;
import com.telvitia.common.response.AskToBuy;
import com.telvitia.common.response.AskToBuyList;
import com.eldevik.load.RecyclerManager;

import app.dialog.DialogHelper;
import app.util.CommonUtils;
import app.purchase.askbuy.AskToBuyAdapter;
import app.purchase.askbuy.BuyPresenter;
import app.purchase.askbuy.BuyView;
import app.purchase.askbuy.AskToBuyTipDialog;
import app.purchase.askbuy.SelectStatusDialog;

@Route(path = "/manager/purchase/buyActivity")
public final class BuyActivity extends CommonActivity implements BuyView {

    /**
     * Holds the page counter that every reload path and toData read and write, so it is the shared
     * paging state for this screen.
     */
    public BuyPresenter presenter;

    private AskToBuyAdapter adapter;

    private RecyclerManager recyclerManager;
    /**
     * Search term sent with each request; null means no name filter.
     */
    private String name;
    /**
     * Boxed so that null can mean "any status"; only values of zero or more are kept from the
     * filter dialog.
     */
    private Integer status;
    private String[] buyGoodsStatus;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131492900);

        buyGoodsStatus = getResources().getStringArray(R.array.buyGoodsStatus);

        initView();

        ((TextView) findViewById(R.id.tvPublish)).setOnClickListener(view -> {
            // The tip dialog is shown first, and only its submit callback opens the publish
            // screen.
            AskToBuyTipDialog dialog = AskToBuyTipDialog.Companion.newInstance();
            dialog.setListener(new PublishHintCallback());
            dialog.show(getSupportFragmentManager(), "hint");
        });

        // No page reset here, so the first load uses whatever page the presenter starts on.
        request();
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // This reloads the list with the current filters when the user comes back from the pay,
        // detail or publish screens. It resets the presenter to page 1 so the list is replaced.
        presenter.getPage().setCurrentPage(1);
        request();
    }

    private void initView() {
        ((Toolbar) findViewById(2131297258)).setNavigationOnClickListener(view->finish());

        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout);
        swipeRefreshLayout.setColorSchemeResources(2131100127);
        // Resetting to page 1 makes toData replace the list instead of appending to it.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            presenter.getPage().setCurrentPage(1);
            request();
        });
        EditText editName = (EditText) findViewById(R.id.editName);
        editName.setOnEditorActionListener((v, actionId, event) -> {
            // Other editor actions return false, so the keyboard's default handling still runs for
            // them.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // Typing alone never changes the filter; the term is captured only when search is
                // pressed.
                name = editName.getText().toString();
                presenter.getPage().setCurrentPage(1);
                request();
                CommonUtils.instance.hideKeyboard(this, editName);
                return true;
            }
            return false;
        });
        editName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clearing the box drops the name filter at once but does not reload. For example,
                // after searching "abc" and deleting the text, the next pull-to-refresh fetches
                // all names.
                if (TextUtils.isEmpty(editName.getText().toString())) {
                    name = null;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        String[] statusArr = getResources().getStringArray(R.array.buyGoodsStatus);
        TextView tvFilter = (TextView) findViewById(R.id.tvFilter);
        tvFilter.setOnClickListener(view -> {
            SelectStatusDialog dialog = SelectStatusDialog.Companion.newInstance();
            dialog.setListener(new SelectStatusDialog.OnStatusSelectListener() {
                @Override
                public void onStatusSelected(int val, String str) {
                    status = val;
                    // Any negative choice, such as -1, clears the filter, so request sends null
                    // and no status is applied.
                    if (val < 0) {
                        status = null;
                    }
                    // The button label shows the chosen status text, so the current filter stays
                    // visible.
                    tvFilter.setText(str);
                    presenter.getPage().setCurrentPage(1);
                    request();
                }
            });
            dialog.show(getSupportFragmentManager(), "buy");
        });
        adapter = new AskToBuyAdapter(this);

        recyclerManager = new RecyclerManager((RecyclerView) findViewById(R.id.recyclerView));
        recyclerManager.setAdapter(adapter);

        adapter.setListener(new AskToBuyAdapter.OnAskToBuyActionListener() {

            @Override
            public void onPayClick(View view, int position) {
                // Pay and reply open the same screen; the "type" extra (0 for pay, 1 for reply)
                // tells them apart.
                AskToBuy askToBuy = (AskToBuy) adapter.getData(position);
                ARouter.getInstance()
                        .build("/manager/purchase/buyPayActivity")
                        .withLong("id", askToBuy.getId())
                        .withInt("type", 0)
                        .navigation();
            }

            @Override
            public void onReplyClick(View view, int position) {
                AskToBuy askToBuy = (AskToBuy) adapter.getData(position);
                ARouter.getInstance()
                        .build("/manager/purchase/buyPayActivity")
                        .withLong("id", askToBuy.getId())
                        .withInt("type", 1)
                        .navigation();
            }

            @Override
            public void onDeleteClick(View view, int position) {
                AskToBuy askToBuy = (AskToBuy) adapter.getData(position);

                // 218 is the mask of parameters left at their default values
                DialogHelper.showConfirmDialog$default(DialogHelper.instance,
                        BuyActivity.this,
                        null,
                        getString(2131820633),
                        null,
                        null,
                        new DialogHelper.ConfirmListener() {
                            @Override
                            public void onConfirm() {
                                // The overlay shown here is hidden in onEnd, and a successful
                                // delete comes back through toDelAskToBuyGoods, which reloads.
                                BuyActivity.this.showLoading();
                                BuyActivity.this.getPresenter().deleteAskToBuy(askToBuy.getId());
                            }
                        },
                        null,
                        null,
                        218,
                        null);
            }

            @Override
            public void onDetailClick(View view, int position) {
                AskToBuy askToBuy = (AskToBuy) adapter.getData(position);
                ARouter.getInstance()
                        .build("/manager/purchase/buyDetailActivity")
                        .withLong("id", askToBuy.getId())
                        .navigation();
            }

            @Override
            public void onEditClick(View view, int position) {
                // The "edit" extra set to true makes BuyDetailActivity enable its price and
                // quantity fields and show its submit button.
                AskToBuy askToBuy = (AskToBuy) adapter.getData(position);
                ARouter.getInstance()
                        .build("/manager/purchase/buyDetailActivity")
                        .withLong("id", askToBuy.getId())
                        .withBoolean("edit", true)
                        .navigation();
            }
        });
    }

    private void request() {
        presenter.filterAskToBuy(name, status);
    }

    @Override
    public void onEnd() {
        ((SwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout)).setRefreshing(false);
        hideLoading();
    }

    @Override
    public void toData(AskToBuyList response) {
        // The check must come before the increment below. Starting on page 1, the list is replaced
        // and the counter becomes 2; the next response is appended and the counter moves to 3.
        if (presenter.getPage().isFirstPage()) {
            adapter.setDataList(response.getPage().getList());
        } else {
            adapter.getDataList().addAll(response.getPage().getList());
        }
        // Advances even when the returned list is empty.
        presenter.getPage().setCurrentPage(presenter.getPage().getCurrentPage() + 1);
        recyclerManager.notifyDataSetChanged();

    }

    @Override
    public void toDelAskToBuyGoods() {
        // After a delete the whole list is reloaded from page 1 with the current filters.
        presenter.getPage().setCurrentPage(1);
        request();
    }

    public final BuyPresenter getPresenter() {
        return presenter;
    }

    public final void setPresenter(BuyPresenter buyPresenter) {
        presenter = buyPresenter;
    }
}
