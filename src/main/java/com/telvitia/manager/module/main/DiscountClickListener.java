/*
 * Opens the discount screen through ARouter on any click. BusinessActivity attaches the shared,
 * stateless INSTANCE to its activity banner.
 */
package com.telvitia.manager.module.main;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;

public final class DiscountClickListener implements View.OnClickListener {
    public static final DiscountClickListener INSTANCE = new DiscountClickListener();

    @Override
    public final void onClick(View view) {
        ARouter.getInstance().build("/manager/mall/discount/discountActivity").navigation();
    }
}
