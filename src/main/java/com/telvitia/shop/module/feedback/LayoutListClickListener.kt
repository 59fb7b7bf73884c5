/*
 * Opens the feedback list route through ARouter on any click. FeedbackActivity attaches the shared
 * instance to its layoutList view.
 */
package com.telvitia.shop.module.feedback

import android.view.View

import com.alibaba.android.arouter.launcher.ARouter

class LayoutListClickListener : View.OnClickListener {
    companion object {
        val instance = LayoutListClickListener()
    }

    override fun onClick(v: View?) {
        ARouter.getInstance().build("/feedback/list/feedbackListActivity").navigation()
    }
}
