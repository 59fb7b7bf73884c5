/*
 * Stateless singleton click listener that opens the customer route, so one instance can serve any
 * view.
 */
package com.telvitia.shop.module.order.detail

import android.view.View

import com.alibaba.android.arouter.launcher.ARouter

object CustomerClickListener : View.OnClickListener {
    override fun onClick(v: View) {
        ARouter.getInstance().build("/customer/customerActivity")
            .navigation()
    }

}
