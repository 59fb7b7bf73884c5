/*
 * Opens the in-app web screen on the bundled pay/alipay.html asset under a fixed agreement title;
 * it holds no state, so the single INSTANCE can serve any view.
 */
package com.telvitia.shop.module.pay;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;

public final class AgreementClickListener implements View.OnClickListener {
    public static final AgreementClickListener INSTANCE = new AgreementClickListener();

    @Override
    public void onClick(View v) {
        ARouter.getInstance().build("/web/webActivity").withString("title", "信息申报服务协议").withString("url", "file:///android_asset/pay/alipay.html").navigation();
    }
}
