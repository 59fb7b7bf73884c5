/*
 * Shared click handler that opens the "/score/messageActivity" route, on which MessageActivity in
 * this document is registered.
 */
package com.telvitia.shop.module.home;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;

public final class MessageClickListener implements View.OnClickListener {
    public static final MessageClickListener instance = new MessageClickListener();

    @Override
    public final void onClick(View view) {
        ARouter.getInstance().build("/score/messageActivity").navigation();
    }
}
