/*
 * Stateless singleton click handler for the coupon area: it passes the clicked view to
 * CommonUtils.disableTemporarily, then opens the coupon list route through ARouter.
 */
package com.telvitia.shop.module.mine;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;

import app.util.CommonUtils;

public final class CouponClickListener implements View.OnClickListener {
    public static final CouponClickListener INSTANCE;

    @Override
    public final void onClick(View it){
        CommonUtils.instance.disableTemporarily(it);
        ARouter.getInstance().build("/coupon/couponListActivity").navigation();
    }

    static {
        INSTANCE = new CouponClickListener();
    }
}
