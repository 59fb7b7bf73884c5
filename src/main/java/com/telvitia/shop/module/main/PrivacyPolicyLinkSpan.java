/*
 * Clickable span in the consent dialog text that opens the privacy page bundled in app assets in
 * the web screen, with an empty title.
 */
package com.telvitia.shop.module.main;

import android.text.style.ClickableSpan;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;

public final class PrivacyPolicyLinkSpan extends ClickableSpan {
    @Override
    public void onClick(View widget) {
        ARouter.getInstance().build("/web/webActivity").withString("title", "").withString("url", "file:///android_asset/about/privacy.html").navigation();
    }
}
