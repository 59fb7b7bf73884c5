/*
 * Click listener for the share button. It passes the clicked view to
 * CommonUtils.disableTemporarily, then navigates to "/share/shareActivity". ShareDescActivity
 * attaches the one stateless INSTANCE to its btnSubmit.
 */
package com.telvitia.shop.module.share;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;

import app.util.CommonUtils;

import kotlin.jvm.internal.Intrinsics;

public final class ShareButtonClickListener implements View.OnClickListener {
    public static final ShareButtonClickListener INSTANCE = new ShareButtonClickListener();

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        CommonUtils commonUtils = CommonUtils.instance;
        Intrinsics.checkNotNullExpressionValue(it, "it");
        commonUtils.disableTemporarily(it);
        ARouter.getInstance().build("/share/shareActivity").navigation();
    }
}
