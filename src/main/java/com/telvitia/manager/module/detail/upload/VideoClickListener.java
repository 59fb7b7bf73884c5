/*
 * Click listener shared through one static instance; a tap opens the "/video/videoActivity" route
 * with no extras passed.
 */
package com.telvitia.manager.module.detail.upload;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;

public final class VideoClickListener implements View.OnClickListener {
    public static final VideoClickListener INSTANCE = new VideoClickListener();

    @Override
    public final void onClick(View it) {
        ARouter.getInstance().build("/video/videoActivity").navigation();
    }
}
