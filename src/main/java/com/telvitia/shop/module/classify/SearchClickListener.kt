/*
 * Opens the search screen through ARouter with goodsType 2 whenever the view it is attached to is
 * clicked.
 */
package com.telvitia.shop.module.classify

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter

object SearchClickListener:View.OnClickListener {
    override fun onClick(v: View?) {
        ARouter.getInstance()
                .build("/search/searchActivity")
                .withInt("goodsType", 2)
                .navigation()
    }
}
