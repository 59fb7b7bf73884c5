/*
 * Opens the same feedback list route as LayoutListClickListener. FeedbackActivity attaches this
 * shared instance to its tvRecord text.
 */
package com.telvitia.shop.module.feedback

import android.view.View

import com.alibaba.android.arouter.launcher.ARouter

class RecordClickListener : View.OnClickListener {
    companion object {
        val instance = RecordClickListener()
    }

    override fun onClick(v: View?) {
        ARouter.getInstance().build("/feedback/list/feedbackListActivity").navigation()
    }
}
