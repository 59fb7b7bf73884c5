/*
 * Opens the video route on any click; StoreDetailActivity attaches the single shared instance to
 * its layoutFull view.
 */
package com.telvitia.shop.module.store

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter

class VideoClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
        ARouter.getInstance().run {
            build("/video/videoActivity").navigation()
        }
    }

    companion object {
        val instance = VideoClickListener()
    }
}
