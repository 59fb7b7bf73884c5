/*
 * Shows one rebate order's details. onCreate injects the route extras, inflates the layout, makes
 * the toolbar's back button finish the screen, sets up the goods list and asks the presenter to
 * load the order. The presenter's results arrive through toOrdersDetail (the OrderDetailView
 * callback) or toJoinOrderListInfo. Both write the header fields, amounts and rebate status, then
 * push the goods into the shared adapter. Because the adapter is created in initView, these
 * callbacks must not run before onCreate has called it.
 */
package com.telvitia.manager.module.finance.order.detail;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.telvitia.R;
import com.telvitia.base.CommonActivity;
import com.telvitia.common.bean.Order;

import app.finance.order.detail.OrderDetailPresenter;
import app.finance.order.detail.OrderDetailView;
import app.finance.order.detail.OrderGoodsAdapter;
import app.util.CommonUtils;

@Route(path = "/manager/rebate/rebateDetailActivity")
public final class RebateDetailActivity extends CommonActivity implements OrderDetailView {
    /**
     * Picks the load call in request(). It comes from the "type" extra and stays 0 when that extra
     * is absent.
     */
    @Autowired
    public int type;
    /**
     * Comes from the "id" extra and is passed unchanged to whichever presenter load request()
     * chooses.
     */
    @Autowired
    public long orderId;
    private OrderGoodsAdapter adapter;
    /**
     * Nothing in this class assigns it except setPresenter. request() dereferences it, so it must
     * be set before onCreate reaches request().
     */
    public OrderDetailPresenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before request(), which reads type and orderId; until then both hold their
        // field defaults.
        ARouter.getInstance().inject(this);
        setContentView(R.layout.activity_rebate_detail);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                RebateDetailActivity.this.finish();
            }
        });
        // initView runs first so the adapter exists before any loaded order is handed back to the
        // display callbacks.
        initView();
        request();
    }

    public final OrderDetailPresenter getPresenter() {
        OrderDetailPresenter orderDetailPresenter = this.presenter;
        return orderDetailPresenter;
    }

    public final void setPresenter(OrderDetailPresenter orderDetailPresenter) {
        this.presenter = orderDetailPresenter;
    }

    private final void initView() {
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        // Turns off nested scrolling for the list, so it does not take part in a nested-scrolling
        // parent's scroll handling.
        recyclerView.setNestedScrollingEnabled(false);
        this.adapter = new OrderGoodsAdapter();
        RecyclerView recyclerView2 = findViewById(R.id.recyclerView);
        OrderGoodsAdapter orderGoodsAdapter = this.adapter;
        recyclerView2.setAdapter(orderGoodsAdapter);
    }

    // Type 2 uses a different presenter request than the other types
    private final void request() {
        // Example: type 2 calls loadOrderDetailByOrderId(orderId). Any other value, including 0
        // when no "type" extra was passed, calls loadOrderDetail(orderId).
        if (this.type == 2) {
            OrderDetailPresenter orderDetailPresenter = this.presenter;
            orderDetailPresenter.loadOrderDetailByOrderId(this.orderId);
            return;
        }
        OrderDetailPresenter orderDetailPresenter2 = this.presenter;
        orderDetailPresenter2.loadOrderDetail(this.orderId);
    }

    /**
     * Writes the same fields as toOrdersDetail but has no coupon row.
     */
    public void toJoinOrderListInfo(Order order) {
        TextView tvOrderNo = findViewById(R.id.tvOrderNo);
        tvOrderNo.setText(order.getOrderNo());
        TextView tvCreateTime = findViewById(R.id.tvCreateTime);
        tvCreateTime.setText(order.getAddTime());
        TextView tvName = findViewById(R.id.tvName);
        tvName.setText(order.getReceiverName());
        TextView tvAddress = findViewById(R.id.tvAddress);
        tvAddress.setText(order.getAddress());
        TextView tvMobile = findViewById(R.id.tvMobile);
        tvMobile.setText(order.getReceiverMobile());
        TextView tvTotalAmount = findViewById(R.id.tvTotalAmount);
        CommonUtils commonUtils = CommonUtils.INSTANCE;
        tvTotalAmount.setText(commonUtils.formatYen(order.getTotalPrice()));
        TextView tvGoodsAmount = findViewById(R.id.tvGoodsAmount);
        // Goods, shipping and rebate amounts fall back to 0.0 when null, so a missing shipping
        // price still shows as a formatted zero.
        Double goodsPrice = order.getGoodsPrice();
        tvGoodsAmount.setText(commonUtils.formatYen(goodsPrice != null ? goodsPrice.doubleValue() : 0.0d));
        TextView tvShipping = findViewById(R.id.tvShipping);
        Double shipPrice = order.getShipPrice();
        tvShipping.setText(commonUtils.formatYen(shipPrice != null ? shipPrice.doubleValue() : 0.0d));
        TextView tvRebate = findViewById(R.id.tvRebate);
        Double costAmount = order.getCostAmount();
        tvRebate.setText(commonUtils.formatYen(costAmount != null ? costAmount.doubleValue() : 0.0d));
        Integer transferStatus = order.getTransferStatus();
        // A transferStatus of 0 shows "未返利" (not rebated). A null or non-zero status with a
        // transferTime shows "已返利(" plus the formatted time and ")". A null or non-zero status
        // without a transferTime leaves tvStatus as it was.
        if (transferStatus == null || transferStatus.intValue() != 0) {
            String transferTime = order.getTransferTime();
            if (transferTime != null) {
                TextView tvStatus = findViewById(R.id.tvStatus);
                StringBuilder sb = new StringBuilder();
                sb.append("已返利(");
                sb.append(commonUtils.formatDate(transferTime));
                sb.append(')');
                tvStatus.setText(sb.toString());
            }
        } else {
            TextView tvStatus2 = findViewById(R.id.tvStatus);
            tvStatus2.setText("未返利");
        }
        // The whole list is replaced and redrawn on each call rather than updated item by item.
        OrderGoodsAdapter orderGoodsAdapter = this.adapter;
        orderGoodsAdapter.setDataList(order.getOrderGoodsList());
        OrderGoodsAdapter orderGoodsAdapter2 = this.adapter;
        orderGoodsAdapter2.notifyDataSetChanged();
    }

    /**
     * The OrderDetailView result callback. It fills the header, amounts and status like
     * toJoinOrderListInfo, and also reveals the coupon row when there is a discount.
     */
    @Override
    public void toOrdersDetail(Order order) {
        TextView tvOrderNo = findViewById(R.id.tvOrderNo);
        tvOrderNo.setText(order.getOrderNo());
        TextView tvCreateTime = findViewById(R.id.tvCreateTime);
        tvCreateTime.setText(order.getAddTime());
        TextView tvName = findViewById(R.id.tvName);
        tvName.setText(order.getReceiverName());
        TextView tvAddress = findViewById(R.id.tvAddress);
        tvAddress.setText(order.getAddress());
        TextView tvMobile = findViewById(R.id.tvMobile);
        tvMobile.setText(order.getReceiverMobile());
        TextView tvTotalAmount = findViewById(R.id.tvTotalAmount);
        CommonUtils commonUtils = CommonUtils.INSTANCE;
        tvTotalAmount.setText(commonUtils.formatYen(order.getTotalPrice()));
        TextView tvGoodsAmount = findViewById(R.id.tvGoodsAmount);
        Double goodsPrice = order.getGoodsPrice();
        tvGoodsAmount.setText(commonUtils.formatYen(goodsPrice != null ? goodsPrice.doubleValue() : 0.0d));
        TextView tvShipping = findViewById(R.id.tvShipping);
        Double shipPrice = order.getShipPrice();
        tvShipping.setText(commonUtils.formatYen(shipPrice != null ? shipPrice.doubleValue() : 0.0d));
        TextView tvRebate = findViewById(R.id.tvRebate);
        Double costAmount = order.getCostAmount();
        tvRebate.setText(commonUtils.formatYen(costAmount != null ? costAmount.doubleValue() : 0.0d));
        Double discountAmount = order.getDiscountAmount();
        // A null discount counts as 0, so the coupon tag and value stay at their layout
        // visibility. Example: a discount of 5.0 makes both views visible and sets the text to
        // formatYen(5.0). Nothing here hides them again.
        if ((discountAmount != null ? discountAmount.doubleValue() : 0.0d) > 0) {
            TextView tvCouponTag = findViewById(R.id.tvCouponTag);
            tvCouponTag.setVisibility(View.VISIBLE);
            TextView tvCoupon = findViewById(R.id.tvCoupon);
            tvCoupon.setVisibility(View.VISIBLE);
            TextView tvCoupon2 = findViewById(R.id.tvCoupon);
            Double discountAmount2 = order.getDiscountAmount();
            tvCoupon2.setText(commonUtils.formatYen(discountAmount2.doubleValue()));
        }
        Integer transferStatus = order.getTransferStatus();
        // Same status rule as in toJoinOrderListInfo: 0 means not rebated, and otherwise the
        // rebate time is shown only if transferTime is present.
        if (transferStatus == null || transferStatus.intValue() != 0) {
            String transferTime = order.getTransferTime();
            if (transferTime != null) {
                TextView tvStatus = findViewById(R.id.tvStatus);
                StringBuilder sb = new StringBuilder();
                sb.append("已返利(");
                sb.append(commonUtils.formatDate(transferTime));
                sb.append(')');
                tvStatus.setText(sb.toString());
            }
        } else {
            TextView tvStatus2 = findViewById(R.id.tvStatus);
            tvStatus2.setText("未返利");
        }
        OrderGoodsAdapter orderGoodsAdapter = this.adapter;
        orderGoodsAdapter.setDataList(order.getOrderGoodsList());
        OrderGoodsAdapter orderGoodsAdapter2 = this.adapter;
        orderGoodsAdapter2.notifyDataSetChanged();
    }
}
