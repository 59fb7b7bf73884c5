/*
 * Shows one pending mail order and lets the user forward it to a member or go on to payment.
 * onCreate injects orderId from the route, and request() asks the presenter for that order. The
 * presenter replies through toPendingMailOrderInfo, which stores the response, fills the member,
 * goods, address and price views, and binds the submit button to the pay route. The stored
 * response also gates the forward action, and dismissing the forward dialog calls request() again,
 * so the screen is redrawn from fresh data.
 */
package com.telvitia.manager.module.post.detail;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.telvitia.R;
import com.telvitia.base.CommonActivity;
import com.telvitia.common.bean.EcMember;
import com.telvitia.common.response.MailOrders;
import com.telvitia.common.response.PendingMailOrderInfo;

import app.decoration.SpacingItemDecoration;
import app.util.ImageLoader;
import app.mailorder.pending.detail.MailGoodsAdapter;
import app.mailorder.pending.detail.PostDetailPresenter;
import app.mailorder.pending.detail.PostDetailView;
import app.order.forward.ForwardMemberDialogFragment;

import java.util.Objects;

@Route(path = "/manager/post/postDetailMangerActivity")
public final class PostDetailMangerActivity extends CommonActivity implements PostDetailView {

    /**
     * Must be non-null when onCreate runs, because onCreate ends with request(), which calls into
     * it.
     */
    public PostDetailPresenter presenter;
    /**
     * Set from the "orderId" extra by the inject call in onCreate; without that extra it keeps its
     * prior value, which is 0 for a field that nothing else has set.
     */
    @Autowired
    public long orderId;

    private MailGoodsAdapter goodsAdapter;
    /**
     * The latest response from toPendingMailOrderInfo; it is null until the first reply, and the
     * forward click does nothing while it is null.
     */
    private PendingMailOrderInfo pendingMailOrderInfo;

    @Override
    public void onEnd() {
        super.onEnd();
        // Ends the loading started in onCreate and the one started by each later request.
        hideLoading();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_post_detail_manger);
        // Has to come before request() so that orderId holds the routed value rather than its
        // default.
        ARouter.getInstance().inject(this);

        ((Toolbar) findViewById(R.id.toolbar)).setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        ((ConstraintLayout) findViewById(R.id.layoutForward)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps made before the order has loaded are ignored.
                if (pendingMailOrderInfo == null) {
                    return;
                }
                MailOrders mailOrders = pendingMailOrderInfo.getMailOrders();
                if (mailOrders == null) {
                    return;
                }
                // Forwarding is offered only while the order has no member name; once one is set,
                // the tap does nothing.
                if (TextUtils.isEmpty(mailOrders.getEcMemberName())) {
                    showForward();
                }
            }
        });

        showLoading();

        // With nested scrolling off, the goods list does not take part in nested scrolling with
        // its parent; ten goods rows then make up part of one page instead of a separately
        // scrolling box.
        goodsAdapter = new MailGoodsAdapter();
        ((RecyclerView) findViewById(R.id.goodsRecyclerView)).addItemDecoration(new SpacingItemDecoration(4));
        ((RecyclerView) findViewById(R.id.goodsRecyclerView)).setNestedScrollingEnabled(false);
        ((RecyclerView) findViewById(R.id.goodsRecyclerView)).setAdapter(goodsAdapter);

        request();
    }

    private void request() {
        presenter.requestOrderInfo(orderId);
    }

    private void showForward() {
        // The dialog gets only the orderId, so any change it makes shows up here only through the
        // reload on dismiss.
        ForwardMemberDialogFragment dialog = ForwardMemberDialogFragment.Factory.newInstance(orderId);
        dialog.setDismissListener(new ForwardMemberDialogFragment.DismissListener() {
            @Override
            public void onDismiss() {
                request();
            }
        });
        dialog.show(getSupportFragmentManager(), "forward");
    }

    @Override
    public void toPendingMailOrderInfo(PendingMailOrderInfo response) {
        // Kept for the forward click, which checks the member name on this response.
        this.pendingMailOrderInfo = response;
        ((ConstraintLayout) findViewById(R.id.layoutForward)).setVisibility(View.VISIBLE);
        // With no member name, all member views start hidden, and the forward label is shown only
        // when a current member exists and its open mall status is 1.
        if (TextUtils.isEmpty(response.getMailOrders().getEcMemberName())) {
            ((TextView) findViewById(R.id.tvForward)).setVisibility(View.GONE);
            ((ImageView) findViewById(R.id.ivAvatar)).setVisibility(View.GONE);
            ((TextView) findViewById(R.id.tvUserName)).setVisibility(View.GONE);
            if (presenter.getMemberInfo().getEcMember() != null && presenter.getMemberInfo().getEcMember().getOpenMallStatus() == 1) {
                ((TextView) findViewById(R.id.tvForward)).setVisibility(View.VISIBLE);
            }
        } else {
            ((TextView) findViewById(R.id.tvForward)).setVisibility(View.GONE);
            // Both ids are boxed Longs, so Objects.equals also treats an order with no member id
            // and no current member as a match, and the avatar and name stay hidden in that case
            // too.
            Long localEcMember = response.getMailOrders().getEcMemberId();
            EcMember ecMember = presenter.getMemberInfo().getEcMember();
            // The member shown on the order is the current member: hide the avatar and name
            if (Objects.equals(localEcMember, ecMember != null ? Long.valueOf(ecMember.getId()) : null)) {
                ((ImageView) findViewById(R.id.ivAvatar)).setVisibility(View.GONE);
                ((TextView) findViewById(R.id.tvUserName)).setVisibility(View.GONE);
            } else {
                ((ImageView) findViewById(R.id.ivAvatar)).setVisibility(View.VISIBLE);
                ((TextView) findViewById(R.id.tvUserName)).setVisibility(View.VISIBLE);
                ((TextView) findViewById(R.id.tvUserName)).setText(response.getMailOrders().getEcMemberName());
                ImageLoader.INSTANCE.loadImageOrPlaceholder(this, (ImageView) findViewById(R.id.ivAvatar), response.getMailOrders().getEcMemberHeadUrl());
            }
        }
        // Replaces the previous goods rows outright, so a reload after forwarding does not
        // duplicate items.
        goodsAdapter.setDataList(response.getMailOrdersGoodsList());
        goodsAdapter.notifyDataSetChanged();
        ((TextView) findViewById(R.id.tvSender)).setText("寄件人：" + response.getMailOrders().getMailName());
        ((TextView) findViewById(R.id.tvSenderMobile)).setText("联系电话：" + response.getMailOrders().getMailMobile());

        ((TextView) findViewById(R.id.tvRecipient)).setText("收件人：" + response.getMailOrders().getReceiverName());
        ((TextView) findViewById(R.id.tvRecipientCard)).setText("身份证号码：" + response.getMailOrders().getReceiverCard());
        ((TextView) findViewById(R.id.tvRecipientMobile)).setText("联系电话：" + response.getMailOrders().getReceiverMobile());
        ((TextView) findViewById(R.id.tvRecipientAddress)).setText("收件人地址：" + response.getMailOrders().getAddress());

        ((TextView) findViewById(R.id.tvTotal)).setText("合计：" + response.getMailOrders().getTotalPrice() + " 元 ");
        ((TextView) findViewById(R.id.tvTotalJp2)).setText("(" + response.getMailOrders().getJpyTotalPrice() + " 円)");
        ((TextView) findViewById(R.id.tvFreight)).setText("运费：" + response.getMailOrders().getShipPrice() + " 元  (" + response.getMailOrders().getJpyShipPrice() + " 円)");
        // The yuan and yen lines for carried goods appear together only when the yuan amount is
        // above 0; a value of 0 or less hides both.
        if (response.getMailOrders().getComesWithPrice() > 0) {
            ((TextView) findViewById(R.id.tvAmount1)).setText("自带商品金额：" + response.getMailOrders().getComesWithPrice() + " 元");
            ((TextView) findViewById(R.id.tvAmountJp1)).setText("(" + response.getMailOrders().getJpyComesWithPrice() + " 円)");
            ((TextView) findViewById(R.id.tvAmount1)).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.tvAmountJp1)).setVisibility(View.VISIBLE);
        } else {
            ((TextView) findViewById(R.id.tvAmount1)).setVisibility(View.GONE);
            ((TextView) findViewById(R.id.tvAmountJp1)).setVisibility(View.GONE);
        }
        // The same rule applies to purchased goods: both lines appear only when the yuan buy price
        // is above 0.
        if (response.getMailOrders().getBuyPrice() > 0) {
            ((TextView) findViewById(R.id.tvAmount2)).setText("购买商品金额：" + response.getMailOrders().getBuyPrice() + " 元");
            ((TextView) findViewById(R.id.tvAmountJp2)).setText("(" + response.getMailOrders().getJpyBuyPrice() + " 円)");
            ((TextView) findViewById(R.id.tvAmount2)).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.tvAmountJp2)).setVisibility(View.VISIBLE);
        } else {
            ((TextView) findViewById(R.id.tvAmount2)).setVisibility(View.GONE);
            ((TextView) findViewById(R.id.tvAmountJp2)).setVisibility(View.GONE);
        }

        // The refund hint is gated on the yen carried-goods amount rather than the yuan one, so it
        // can show or hide independently of the carried-goods lines above.
        if (response.getMailOrders().getJpyComesWithPrice() > 0) {
            ((TextView) findViewById(R.id.tvHint)).setText("(自带商品金额" + response.getMailOrders().getJpyComesWithPrice() + " 円将在付款后，退款至您的账户)");
            ((TextView) findViewById(R.id.tvHint)).setVisibility(View.VISIBLE);
        } else {
            ((TextView) findViewById(R.id.tvHint)).setVisibility(View.GONE);
        }

        ((TextView) findViewById(R.id.btnSubmit)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each response binds a new listener that replaces the old one, so this reads the
                // most recently delivered order.
                MailOrders mailOrders = response.getMailOrders();
                // Pay on behalf of the order's member, or the current member when the order has none
                EcMember currentMember = presenter.getMemberInfo().getEcMember();
                Long ecMemberId = mailOrders.getEcMemberId() != null ? mailOrders.getEcMemberId() : (currentMember != null ? Long.valueOf(currentMember.getId()) : null);
                // The amount passed is the yuan total as a string. When neither member is known,
                // no ecMemberId is passed.
                Postcard postcard = ARouter.getInstance()
                        .build("/pay/payActivity")
                        .withString("amount", String.valueOf(response.getMailOrders().getTotalPrice()))
                        .withString("orderNo", mailOrders.getOrderNo())
                        .withLong("orderId", mailOrders.getId())
                        .withInt("type", 11);
                if (ecMemberId != null) {
                    // This extra is left off entirely rather than sent as a placeholder, so the
                    // pay screen sees it as absent.
                    postcard.withLong("ecMemberId", ecMemberId);
                }
                postcard.navigation();
            }
        });
    }

    public void toEcMemberList() {

    }

    public PostDetailPresenter getPresenter() {
        return presenter;
    }

    /**
     * Has to be called before onCreate, since nothing in this class assigns the presenter in any
     * other way.
     */
    public void setPresenter(PostDetailPresenter presenter) {
        this.presenter = presenter;
    }

}
