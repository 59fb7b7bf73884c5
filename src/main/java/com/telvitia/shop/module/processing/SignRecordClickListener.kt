/*
 * Opens the sign-record screen through ARouter, and the private constructor makes every caller
 * share one instance.
 */
package com.telvitia.shop.module.processing

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter

internal class SignRecordClickListener private constructor() : View.OnClickListener {
    override fun onClick(v: View) {
        ARouter.getInstance().build("/manager/sign/record/signRecordActivity").navigation()
    }

    companion object {
        val instance = SignRecordClickListener()
    }
}
