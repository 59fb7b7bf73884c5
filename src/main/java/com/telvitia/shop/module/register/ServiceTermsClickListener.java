/*
 * Stateless shared click handler that asks ARouter to open the "/web/webActivity" route, passing a
 * fixed title and the bundled server.html asset URL as string extras.
 */
package com.telvitia.shop.module.register;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;

public final class ServiceTermsClickListener implements View.OnClickListener {
    public static final ServiceTermsClickListener INSTANCE = new ServiceTermsClickListener();

    @Override
    public final void onClick(View view) {
        // The click handler ignores the clicked view, so one shared instance can serve any number
        // of views.
        ARouter.getInstance().build("/web/webActivity").withString("title", "服务条款").withString("url", "file:///android_asset/about/server.html").navigation();
    }
}
