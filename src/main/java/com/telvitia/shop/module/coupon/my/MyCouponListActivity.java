/*
 * Shows the signed-in member's coupons in a list and lets the member share coupons or go to the
 * main screen to spend one. onCreate reads the session's member info once, builds the adapter with
 * the member's id, and asks the presenter for the coupons, which come back through toList. Tapping
 * a usable coupon that the member owns starts a cart query. toQueryCart then opens the main screen
 * on a tab chosen by whether the cart is empty, and onEnd hides the loading indicator.
 */
package com.telvitia.shop.module.coupon.my;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.telvitia.R;
import com.telvitia.base.CommonActivity;
import com.telvitia.common.bean.EcMember;
import com.telvitia.common.bean.EcOrderCoupon;
import com.telvitia.common.bean.SdMember;
import com.telvitia.common.response.GetMemberInfo;
import com.telvitia.common.response.QueryGoodsCart;

import app.picker.BaseListAdapter;
import app.picker.BaseViewHolder;
import app.decoration.SpacingItemDecoration;
import app.util.DensityUtils;
import app.coupon.my.MyCouponPresenter;
import app.coupon.my.MyCouponView;
import app.cache.UserSession;
import app.wechat.WechatSdk;

import java.text.MessageFormat;
import java.util.List;

@Route(path = "/coupon/my/myCouponListActivity")
public final class MyCouponListActivity extends CommonActivity implements MyCouponView {
    /**
     * Must be assigned before onCreate runs, because onCreate calls loadCouponList on it and the
     * item listener later calls loadCart.
     */
    public MyCouponPresenter presenter;
    private CouponAdapter myCouponAdapter;

    public final MyCouponPresenter getPresenter() {
        return presenter;
    }

    public final void setPresenter(MyCouponPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Hides the loading indicator that a coupon tap shows before the cart query starts.
     */
    @Override
    public void onEnd() {
        super.onEnd();
        hideLoading();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131492933);

        ((Toolbar) findViewById(R.id.toolBar)).setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Read once, so the share handler, the button visibility and the adapter's member id all
        // use this snapshot and do not see later session changes.
        final GetMemberInfo memberInfo = UserSession.Companion.getInstance().getMemberInfo();
        ((ImageView) findViewById(R.id.tvHint)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (memberInfo != null) {
                    WechatSdk wechatSdk = new WechatSdk(MyCouponListActivity.this);
                    EcMember ecMember = memberInfo.getEcMember();
                    // Either id goes to shareCoupon as null when that part of the member info is
                    // missing; with no member info at all, nothing is shared.
                    Long shopId = ecMember != null ? ecMember.getId() : null;
                    SdMember sdMember = memberInfo.getSdMember();
                    Long memberId = sdMember != null ? sdMember.getId() : null;
                    wechatSdk.shareCoupon(shopId, memberId);
                }
            }
        });

        final SdMember sdMember = memberInfo != null ? memberInfo.getSdMember() : null;

        // The share button shows only when the member's couponActivity value equals 1; with no
        // member it stays hidden.
        if (sdMember != null && sdMember.getCouponActivity() == 1) {
            ((ImageView) findViewById(R.id.tvHint)).setVisibility(View.VISIBLE);
        } else {
            ((ImageView) findViewById(R.id.tvHint)).setVisibility(View.GONE);
        }
        // With no member this is 0, so the adapter's ownership check passes only for coupons whose
        // member id is also 0.
        long memberId = sdMember != null ? sdMember.getId() : 0;
        myCouponAdapter = new CouponAdapter(memberId);
        myCouponAdapter.setListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The tapped position is not used, so every eligible coupon starts the same cart
                // query, whose result arrives in toQueryCart.
                MyCouponListActivity.this.showLoading();
                presenter.loadCart();
            }
        });
        ((RecyclerView) findViewById(R.id.recyclerView)).addItemDecoration(new
                SpacingItemDecoration(DensityUtils.INSTANCE.dp2px(this, 8)));
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setAdapter(myCouponAdapter);
        // Starts the fetch, and the results are delivered through toList.
        presenter.loadCouponList();
    }

    @Override
    public void toList(List<EcOrderCoupon> data) {
        // Replaces the whole data set and redraws every row, so each load shows only the newest
        // list.
        myCouponAdapter.setDataList(data);
        myCouponAdapter.notifyDataSetChanged();
    }

    @Override
    public void toQueryCart(QueryGoodsCart response) {
        // Uses tab index 1 when the cart list is empty and 2 otherwise; for example, a cart
        // holding three entries routes with index 2.
        int index = response.getCartList().isEmpty() ? 1 : 2;
        ARouter.getInstance().build("/main/mainActivity").withInt("index", index).navigation();
    }

    /**
     * Binds one row per coupon and decides whether its use button is enabled and which state badge
     * shows. memberId is fixed at construction and is compared with each coupon's owner when the
     * button is tapped.
     */
    public final static class CouponAdapter extends BaseListAdapter<EcOrderCoupon> {
        public OnItemClickListener listener;
        public final long memberId;

        public CouponAdapter(long memberId) {
            this.memberId = memberId;
        }

        public final long getMemberId() {
            return memberId;
        }

        /**
         * 获取布局文件id
         *
         * @return int
         */
        @Override
        public int getLayoutId() {
            return 2131493067;
        }

        @Override
        public void onBindViewHolder(BaseViewHolder<EcOrderCoupon> holder, final int position) {
            final EcOrderCoupon coupon = getData(position);
            // Both branches set the visibility explicitly because row views are reused for other
            // coupons.
            if (TextUtils.isEmpty(coupon.getWechatName())) {
                TextView tvUser = (TextView) holder._$_findCachedViewById(R.id.tvUser);
                tvUser.setVisibility(View.GONE);
            } else {
                TextView tvUser = (TextView) holder._$_findCachedViewById(R.id.tvUser);
                tvUser.setVisibility(View.VISIBLE);
                TextView tvUser1 = (TextView) holder._$_findCachedViewById(R.id.tvUser);
                tvUser1.setText(coupon.getWechatName());
            }

            TextView tvSubTitle = (TextView) holder._$_findCachedViewById(R.id.tvSubTitle);
            tvSubTitle.setText(MessageFormat.format("有效期至:{0}", coupon.getInvalidTime()));
            ((TextView) holder._$_findCachedViewById(R.id.tvRight)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Only coupons owned by the adapter's member id reach the listener; any other
                    // coupon shows a toast instead. A button that its status has disabled does not
                    // deliver taps.
                    if (coupon.getSdMemberId() == CouponAdapter.this.getMemberId()) {
                        if (CouponAdapter.this.listener != null) {
                            OnItemClickListener listener = CouponAdapter.this.listener;
                            if (listener != null) {
                                listener.onItemClick(view, position);
                            }
                        }
                    } else {
                        Toast.makeText(holder.itemView.getContext(), "该优惠券为非当前商城优惠券", Toast.LENGTH_SHORT).show();
                    }
                }
            });
            // Every branch sets the button's enabled state and the visibility of ivState, tvType
            // and vLeftTop, so a recycled row keeps nothing from an earlier coupon. Status 1 and
            // status 2 differ only in the badge image. Any other status shows the shop-name label
            // and enables the button.
            if (coupon.getStatus() == 1) {
                TextView tvRight = (TextView) holder._$_findCachedViewById(R.id.tvRight);
                tvRight.setEnabled(false);
                ImageView ivState = (ImageView) holder._$_findCachedViewById(R.id.ivState);
                ivState.setVisibility(View.VISIBLE);
                TextView tvType = (TextView) holder._$_findCachedViewById(R.id.tvType);
                tvType.setVisibility(View.GONE);
                ((ImageView) holder._$_findCachedViewById(R.id.ivState)).setImageResource(2131624208);
                View vLeftTop = holder._$_findCachedViewById(R.id.vLeftTop);
                vLeftTop.setVisibility(View.VISIBLE);
            } else if (coupon.getStatus() == 2) {
                TextView tvRight = (TextView) holder._$_findCachedViewById(R.id.tvRight);
                tvRight.setEnabled(false);
                ImageView ivState = (ImageView) holder._$_findCachedViewById(R.id.ivState);
                ivState.setVisibility(View.VISIBLE);
                TextView tvType = (TextView) holder._$_findCachedViewById(R.id.tvType);
                tvType.setVisibility(View.GONE);
                ((ImageView) holder._$_findCachedViewById(R.id.ivState)).setImageResource(2131624158);
                View vLeftTop = holder._$_findCachedViewById(R.id.vLeftTop);
                vLeftTop.setVisibility(View.VISIBLE);
            } else {
                TextView tvType = (TextView) holder._$_findCachedViewById(R.id.tvType);
                tvType.setText(coupon.getShopName() + "商城随机立减券");
                TextView tvRight = (TextView) holder._$_findCachedViewById(R.id.tvRight);
                tvRight.setEnabled(true);
                ImageView ivState = (ImageView) holder._$_findCachedViewById(R.id.ivState);
                ivState.setVisibility(View.GONE);
                TextView tvType2 = (TextView) holder._$_findCachedViewById(R.id.tvType);
                tvType2.setVisibility(View.VISIBLE);
                View vLeftTop1 = holder._$_findCachedViewById(R.id.vLeftTop);
                vLeftTop1.setVisibility(View.GONE);
            }

            // Runs after the status branch, so loginStatus 1 overrides it by disabling the button
            // and showing the badge with its own image. tvType keeps whatever visibility the
            // status branch gave it.
            if (coupon.getLoginStatus() == 1) {
                TextView tvRight2 = (TextView) holder._$_findCachedViewById(R.id.tvRight);
                tvRight2.setEnabled(false);
                ImageView ivState2 = (ImageView) holder._$_findCachedViewById(R.id.ivState);
                ivState2.setVisibility(View.VISIBLE);
                ((ImageView) holder._$_findCachedViewById(R.id.ivState)).setImageResource(2131623978);
                View vLeftTop2 = holder._$_findCachedViewById(R.id.vLeftTop);
                vLeftTop2.setVisibility(View.VISIBLE);
            }
        }

        /**
         * A null listener is allowed, and taps on owned coupons are then ignored.
         */
        public final void setListener(OnItemClickListener listener) {
            this.listener = listener;
        }
    }

    /**
     * Callback for a tap on a row's use button; position is the adapter position captured when the
     * row was bound.
     */
    public interface OnItemClickListener {
        /**
         * 点击事件
         */
        void onItemClick(View view, int position);
    }
}
