/*
 * Runs the merchant's coupon campaign screen: a switch that turns the campaign on or off after a
 * confirmation dialog, a pull-to-refresh coupon list, and four statistics labels. onCreate builds
 * the list, sets the switch from the member's couponActivity flag before attaching its listener,
 * shows the refresh spinner and asks the presenter to load coupons. Results arrive through the
 * CouponView callbacks: toQueryMyCouponReceive fills the labels and list, and onEnd stops the
 * spinner. The presenter field is read inside onCreate, so it has to be assigned by then.
 */
package com.telvitia.manager.module.coupon;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.telvitia.R;
import com.telvitia.base.CommonActivity;
import com.telvitia.common.bean.SdMember;
import com.telvitia.common.response.JoinCouponActivity;
import com.telvitia.common.response.QueryMyCouponReceive;
import com.eldevik.framework.base.BaseAdapter;
import com.eldevik.load.RecyclerManager;

import app.dialog.DialogHelper;
import app.util.DensityUtils;
import app.decoration.SpacingItemDecoration;
import app.manager.coupon.CouponAdapter;
import app.manager.coupon.CouponPresenter;
import app.manager.coupon.CouponView;

/**
 * ARouter path under which other code can open this screen.
 */
@Route(path = "/manager/coupon/couponManagerActivity")
public final class CouponManagerActivity extends CommonActivity implements CouponView {
   public CouponAdapter couponManagerAdapter;
   /**
    * Used for loading coupons, joining the campaign, member info and paging; assigned through
    * setPresenter.
    */
   public CouponPresenter presenter;
   public RecyclerManager recyclerManager;
   /**
    * Kept in a field so cancelSwitch can detach and reattach this same instance.
    */
   private CompoundButton.OnCheckedChangeListener onCheckedChangeListener;

   public CouponManagerActivity() {
      // Built in the constructor so it already exists when onCreate attaches it to the switch.
      this.onCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
         @Override
         public final void onCheckedChanged(CompoundButton buttonView, final boolean isChecked) {
            String title;
            String message;
            // Turning on warns that every user who enters the shop can claim one coupon; turning
            // off notes that coupons already claimed and not yet expired stay usable.
            if (isChecked) {
               title = "开启活动提示";
               message = "是否确定开启优惠券活动，开启后每一个进入您的商城用户均可领取一张优惠券。";
            } else {
               title = "关闭活动提示";
               message = "是否确定关闭优惠券活动，关闭后原已领取但未过期的优惠券仍可使用。";
            }

            // Confirm submits the change and refreshes the label; cancel flips the switch back.
            // isChecked is the state the user just moved the switch to.
            DialogHelper.showConfirmDialog$default(DialogHelper.instance, CouponManagerActivity.this, title, message, null, null, (new DialogHelper.ConfirmListener() {
               @Override
               public void onConfirm() {
                  // No on/off value is passed here; the new state shows only in the toast and the
                  // switch label.
                  CouponManagerActivity.this.getPresenter().joinCoupon();
                  String toast;
                  if (isChecked) {
                     toast = "活动已开启";
                  } else {
                     toast = "活动已关闭";
                  }

                  Toast.makeText(CouponManagerActivity.this, toast, Toast.LENGTH_SHORT).show();
                  // The switch already holds the new state, so the label reads it directly.
                  CouponManagerActivity.this.updateSwitchCouponText();
               }
            }), (new DialogHelper.CancelListener() {
               @Override
               public void onCancel() {
                  // Passes the new state so it can be inverted; for example, switching on (true)
                  // and cancelling sets the switch back to false.
                  CouponManagerActivity.this.cancelSwitch(isChecked);
               }
            }), Boolean.FALSE, 24, null);
         }
      };
   }

   // Reverts the switch without triggering the confirmation dialog again.
   private final void cancelSwitch(boolean isChecked) {
      int switchId = R.id.switchCoupon;
      ((SwitchCompat)this.findViewById(switchId)).setOnCheckedChangeListener(null);
      SwitchCompat switchCoupon = (SwitchCompat)this.findViewById(switchId);
      // XOR with true negates the value: true becomes false, false becomes true.
      switchCoupon.setChecked(isChecked ^ true);
      ((SwitchCompat)this.findViewById(switchId)).setOnCheckedChangeListener(this.onCheckedChangeListener);
   }

   /**
    * Wires the toolbar back arrow to close the screen and sets up pull-to-refresh.
    */
   private final void initView() {
      ((Toolbar)this.findViewById(R.id.toolbar)).setNavigationOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View view) {
            CouponManagerActivity.this.finish();
         }
      });
      int refreshLayoutId = R.id.swipeRefreshLayout;
      ((SwipeRefreshLayout)this.findViewById(refreshLayoutId)).setColorSchemeResources(2131100127);
      ((SwipeRefreshLayout)this.findViewById(refreshLayoutId)).setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
         @Override
         public final void onRefresh() {
            // Resets paging to page 1 so a pull reloads from the start rather than continuing from
            // the last page.
            CouponManagerActivity.this.getPresenter().getPage().setCurrentPage(1);
            CouponManagerActivity.this.request();
         }
      });
   }

   private final void request() {
      this.presenter.loadCoupons();
   }

   public final CouponAdapter getCouponManagerAdapter() {
      return this.couponManagerAdapter;
   }

   public final CouponPresenter getPresenter() {
      return this.presenter;
   }

   public final RecyclerManager getRecyclerManager() {
      return this.recyclerManager;
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(2131492908);
      this.initView();
      // Created after initView but before the first request, so results always have an adapter to
      // land in.
      this.couponManagerAdapter = new CouponAdapter();
      this.recyclerManager = new RecyclerManager((RecyclerView)this.findViewById(R.id.recyclerView));
      ((RecyclerView)this.findViewById(R.id.recyclerView)).addItemDecoration(new SpacingItemDecoration(DensityUtils.INSTANCE.dp2px(this, 6.0F)));
      this.recyclerManager.setAdapter(this.couponManagerAdapter);
      SwitchCompat switchCoupon = (SwitchCompat)this.findViewById(R.id.switchCoupon);
      // A null member, or any couponActivity value other than 1, leaves the switch off.
      SdMember sdMember = this.presenter.getMemberInfo().getSdMember();
      boolean couponActivityOn = false;
      if (sdMember != null && sdMember.getCouponActivity() == 1) {
         couponActivityOn = true;
      }

      // Set before the listener is attached, so the initial state does not open the confirmation
      // dialog.
      switchCoupon.setChecked(couponActivityOn);
      ((SwitchCompat)this.findViewById(R.id.switchCoupon)).setOnCheckedChangeListener(this.onCheckedChangeListener);
      this.updateSwitchCouponText();
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout)this.findViewById(R.id.swipeRefreshLayout);
      // Shows the spinner for the first load; onEnd hides it again.
      refreshLayout.setRefreshing(true);
      this.request();
   }

   @Override
   public void onEnd() {
      // Clears both the loading indicator and the refresh spinner whether the load succeeded or
      // not.
      this.hideLoading();
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout)this.findViewById(R.id.swipeRefreshLayout);
      refreshLayout.setRefreshing(false);
   }

   public final void setCouponManagerAdapter(CouponAdapter couponManagerAdapter) {
      this.couponManagerAdapter = couponManagerAdapter;
   }

   public final void setPresenter(CouponPresenter presenter) {
      this.presenter = presenter;
   }

   public final void setRecyclerManager(RecyclerManager recyclerManager) {
      this.recyclerManager = recyclerManager;
   }

   @Override
   public void toJoinCouponActivity(JoinCouponActivity response) {
   }

   @Override
   public void toQueryMyCouponReceive(QueryMyCouponReceive response) {
      // Each label is text, count and a unit suffix; for example, a drawCoupon of 12 gives
      // "已发放：12个". The four labels are issued coupons, used coupons, new users who claimed and new
      // users who ordered.
      TextView textView = (TextView)this.findViewById(R.id.tvTopLeft);
      StringBuilder builder = new StringBuilder();
      builder.append("已发放：");
      builder.append(response.getDrawCoupon());
      builder.append("个");
      textView.setText(builder.toString());
      TextView topRight = (TextView)this.findViewById(R.id.tvTopRight);
      builder = new StringBuilder();
      builder.append("已使用：");
      builder.append(response.getUsedCoupon());
      builder.append("个");
      topRight.setText(builder.toString());
      textView = (TextView)this.findViewById(R.id.tvBottomLeft);
      builder = new StringBuilder();
      builder.append("领券新用户：");
      builder.append(response.getData().getReceiveCount());
      builder.append("个");
      textView.setText(builder.toString());
      textView = (TextView)this.findViewById(R.id.tvBottomRight);
      builder = new StringBuilder();
      builder.append("下单新用户：");
      builder.append(response.getData().getOrderCount());
      builder.append("个");
      textView.setText(builder.toString());
      BaseAdapter adapter = this.couponManagerAdapter;
      // Replaces the whole list with getListNew rather than appending, then redraws it.
      adapter.setDataList(response.getListNew());
      this.recyclerManager.notifyDataSetChanged();
   }

   /**
    * Labels the switch "开启" (on) when checked and "关闭" (off) otherwise.
    */
   public final void updateSwitchCouponText() {
      int switchId = R.id.switchCoupon;
      SwitchCompat switchCoupon = (SwitchCompat)this.findViewById(switchId);
      boolean checked = switchCoupon.isChecked();
      SwitchCompat switchToLabel = (SwitchCompat)this.findViewById(switchId);
      String label;
      if (checked) {
         label = "开启";
      } else {
         label = "关闭";
      }

      switchToLabel.setText(label);
   }
}
