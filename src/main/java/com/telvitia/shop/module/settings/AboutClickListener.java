/*
 * Click listener that opens the ARouter route "/about/aboutActivity". SettingsActivity attaches
 * the one stateless INSTANCE to its about row.
 */
package com.telvitia.shop.module.settings;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;

public final class AboutClickListener implements View.OnClickListener {
    public static final AboutClickListener INSTANCE = new AboutClickListener();

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ARouter.getInstance().build("/about/aboutActivity").navigation();
    }
}
