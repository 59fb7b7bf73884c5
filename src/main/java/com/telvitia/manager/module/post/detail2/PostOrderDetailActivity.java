/*
 * Shows one postal order's details. onCreate injects orderId from the launching intent, then asks
 * the presenter to load that order while a loading indicator is shown. The presenter answers
 * through the PostOrderDetailView callbacks: toQueryMailOrdersDetail fills the address, prices and
 * goods list and decides which action buttons appear, and onEnd hides the loading indicator. The
 * loaded PendingMailOrderInfo is kept in a field so the logistics button can read its tracking
 * data later. Cancel and confirm-receipt taps go back to the presenter, and toCancelOrder and
 * toSign reload the order by calling request again.
 */
package com.telvitia.manager.module.post.detail2;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.telvitia.R;
import com.telvitia.base.CommonActivity;
import app.dialog.DialogHelper;
import com.telvitia.common.response.LogisticsData;
import com.telvitia.common.response.MailOrders;
import com.telvitia.common.response.MailOrdersGoods;
import com.telvitia.common.response.PendingMailOrderInfo;
import app.util.CommonUtils;
import app.decoration.SpacingItemDecoration;
import mail.order.detail.MailOrdersGoodsAdapter;
import mail.order.detail.PostOrderDetailPresenter;
import mail.order.detail.PostOrderDetailView;

import java.text.MessageFormat;

@Route(path = "/manager/post/postOrderDetailActivity")
public final class PostOrderDetailActivity extends CommonActivity
    implements PostOrderDetailView {

    /**
     * Filled by ARouter.inject from the intent's "orderId" extra; it stays 0 when the extra is
     * absent, and that 0 is still what gets requested and cancelled.
     */
    @Autowired
    public long orderId;

    /**
     * Has no initializer here, so it must be assigned through setPresenter before onCreate reaches
     * request, which dereferences it without a null check.
     */
    public PostOrderDetailPresenter presenter;

    private MailOrdersGoodsAdapter adapter;

    /**
     * Null until the first toQueryMailOrdersDetail call, so a logistics tap before any order has
     * loaded returns without navigating.
     */
    private PendingMailOrderInfo pendingMailOrderInfo;

    /**
     * The loading indicator shown here is only hidden again in onEnd.
     */
    private final void request() {
        showLoading();
        this.presenter.getOrderDetail(this.orderId);
    }

    public final PostOrderDetailPresenter getPresenter() {
        return this.presenter;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Injection has to come before request below, otherwise orderId would still hold its
        // default when the order is requested.
        ARouter.getInstance().inject(this);
        setContentView(2131492945);

        toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                finish();
            }
        });
        ((TextView)this.findViewById(R.id.tvLogistics)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                //查看物流
                PendingMailOrderInfo info = PostOrderDetailActivity.this.pendingMailOrderInfo;
                // Navigation needs both a tracking code and a logistics company; if either is
                // null, or no order has loaded yet, the click ends silently.
                MailOrders mailOrders = info != null ? info.getMailOrders() : null;
                String logisticsCode = mailOrders != null ? mailOrders.getLogisticsCode() : null;
                if (logisticsCode == null) {
                    return;
                }

                info = PostOrderDetailActivity.this.pendingMailOrderInfo;
                mailOrders = info != null ? info.getMailOrders() : null;
                String logisticsCompany = mailOrders != null ? mailOrders.getLogisticsCompany() : null;
                if (logisticsCompany == null) {
                    return;
                }

                info = PostOrderDetailActivity.this.pendingMailOrderInfo;
                mailOrders = info != null ? info.getMailOrders() : null;

                LogisticsData logisticsData = new LogisticsData(mailOrders != null ? mailOrders.getLogisticsCode() : null, mailOrders != null ? mailOrders.getLogisticsCompany() : null);
                // The tracking code and company travel as a Parcelable LogisticsData, together
                // with the order status and the boolean extras flag=false and isPost=true.
                ARouter.getInstance().build("/tax/taxActivity").withParcelable("logisticsData", logisticsData)
                        .withInt("orderStatus", mailOrders != null ? mailOrders.getOrderStatus() : 0)
                        .withBoolean("flag", false).withBoolean("isPost", true).navigation();
            }
        });
        // Nested scrolling is turned off so the goods list does not scroll on its own inside an
        // enclosing scrolling parent; the list is also disabled and spaced with
        // SpacingItemDecoration(4).
        RecyclerView goodsRecyclerView = (RecyclerView)this.findViewById(R.id.goodsRecyclerView);
        goodsRecyclerView.setNestedScrollingEnabled(false);
        ((RecyclerView)this.findViewById(R.id.goodsRecyclerView)).addItemDecoration(new SpacingItemDecoration(4));
        goodsRecyclerView = (RecyclerView)this.findViewById(R.id.goodsRecyclerView);
        goodsRecyclerView.setEnabled(false);
        // The adapter is created and attached before request, so toQueryMailOrdersDetail can fill
        // it when the order arrives.
        this.adapter = new MailOrdersGoodsAdapter();
        RecyclerView recyclerView = (RecyclerView)this.findViewById(R.id.goodsRecyclerView);
        recyclerView.setAdapter(this.adapter);
        this.request();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Pairs with the showLoading call in request.
     */
    @Override
    public void onEnd() {
        hideLoading();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public final void setPresenter(PostOrderDetailPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * After a cancel, the whole order is fetched again so the status text and buttons reflect its
     * new state.
     */
    @Override
    public void toCancelOrder() {
        this.request();
    }

    @Override
    public void toQueryMailOrdersDetail(final PendingMailOrderInfo response) {
        // Stored first so the logistics button reads the same response that is displayed; the
        // response and its getMailOrders() result are used without null checks.
        this.pendingMailOrderInfo = response;
        final MailOrders order = response.getMailOrders();
        TextView textView = (TextView)this.findViewById(R.id.tvStatus);
        textView.setText(CommonUtils.instance.getOrderFlowText(response.getMailOrders().getOrderStatus()));
        textView = (TextView)this.findViewById(R.id.tvStatus);
        // If the text computed from the order status equals this one fixed label, it is replaced
        // with the fuller waiting-for-seller-shipment wording below.
        if ("\u5f85\u53d1\u8d27".equals(textView.getText())) {
            textView = (TextView)this.findViewById(R.id.tvStatus);
            textView.setText("等待卖家发货");
        }

        textView = (TextView)this.findViewById(R.id.tvAddress);
        textView.setText(order.getAddress());
        textView = (TextView)this.findViewById(R.id.tvName);
        textView.setText(order.getReceiverName());
        textView = (TextView)this.findViewById(R.id.tvPhone);
        textView.setText(order.getReceiverMobile());
        textView = (TextView)this.findViewById(R.id.tvNo);
        textView.setText(MessageFormat.format("订单号：{0}", order.getOrderNo()));
        textView = (TextView)this.findViewById(R.id.tvTime);
        textView.setText(order.getAddTime());
        // Sums each goods line's amount, e.g. lines with amounts 2 and 3 give 5; an empty list
        // gives 0, and a null list would throw in the loop.
        int goodsAmount = 0;

        for (MailOrdersGoods goods : response.getMailOrdersGoodsList()) {
            goodsAmount += goods.getGoodsAmount();
        }

        textView = (TextView)this.findViewById(R.id.tvNumberTag);
        // MessageFormat formats the count with the default locale's digit grouping, so 1234 items
        // would appear as 1,234 before the text is parsed as HTML.
        textView.setText(Html.fromHtml(MessageFormat.format("共{0}件商品 商品总额: ", goodsAmount)));
        textView = (TextView)this.findViewById(R.id.tvNumber);
        CommonUtils commonUtils = CommonUtils.instance;
        // Goods price, shipping, taxes and total each go through formatPriceHtml into their own
        // row.
        textView.setText(commonUtils.formatPriceHtml(order.getGoodsPrice()));
        textView = (TextView)this.findViewById(R.id.tvShipping);
        textView.setText(commonUtils.formatPriceHtml(order.getShipPrice()));
        textView = (TextView)this.findViewById(R.id.tvTax);
        textView.setText(commonUtils.formatPriceHtml(order.getTotalTaxes()));
        textView = (TextView)this.findViewById(R.id.tvTotal);
        textView.setText(commonUtils.formatPriceHtml(order.getTotalPrice()));
        // The adapter takes the response's goods list and is told that all of its rows changed.
        this.adapter.setDataList(response.getMailOrdersGoodsList());
        // The cancel and confirm-receipt listeners below are attached again on every response;
        // each setOnClickListener call replaces the previous one, so reloads do not stack
        // handlers.
        this.adapter.notifyDataSetChanged();
        ((TextView)this.findViewById(R.id.tvCancel)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                //取消订单
                PostOrderDetailActivity.this.getPresenter().cancelMailOrder(PostOrderDetailActivity.this.orderId);
            }
        });
        ((TextView)this.findViewById(R.id.tvSign)).setOnClickListener(new View.OnClickListener() {
            // The presenter call runs only from the dialog's onConfirm, so a tap first shows the
            // confirm-receipt prompt.
            @Override
            public final void onClick(View it) {
                //确认收货
                DialogHelper.showConfirmDialog$default(DialogHelper.instance, PostOrderDetailActivity.this, null, "请收到货后，再确认收货！", null, null, new DialogHelper.ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        PostOrderDetailActivity.this.getPresenter().cancelOrder(PostOrderDetailActivity.this.orderId);
                    }
                }, null, null, 218, null);
            }
        });
        // The status decides the action buttons: 3 shows confirm-receipt and logistics, 4 and 5
        // show only logistics, and any other value hides all three and returns early. For example,
        // status 4 hides tvCancel and tvSign, then leaves the switch so that tvLogistics is shown.
        switch(order.getOrderStatus()) {
            default:
                TextView statusView = (TextView)this.findViewById(R.id.tvCancel);
                statusView.setVisibility(View.GONE);
                statusView = (TextView)this.findViewById(R.id.tvSign);
                statusView.setVisibility(View.GONE);
                statusView = (TextView)this.findViewById(R.id.tvLogistics);
                statusView.setVisibility(View.GONE);
                return;
            case 3:
                statusView = (TextView)this.findViewById(R.id.tvCancel);
                statusView.setVisibility(View.GONE);
                statusView = (TextView)this.findViewById(R.id.tvSign);
                statusView.setVisibility(View.VISIBLE);
                break;
            case 4:
            case 5:
                statusView = (TextView)this.findViewById(R.id.tvCancel);
                statusView.setVisibility(View.GONE);
                statusView = (TextView)this.findViewById(R.id.tvSign);
                statusView.setVisibility(View.GONE);
        }

        // Reached only for statuses 3, 4 and 5, because the default branch returns before this
        // point.
        textView = (TextView)this.findViewById(R.id.tvLogistics);
        textView.setVisibility(View.VISIBLE);
    }

    /**
     * Refreshes the order after signing, through the same request path as the first load.
     */
    public void toSign() {
        this.request();
    }
}
