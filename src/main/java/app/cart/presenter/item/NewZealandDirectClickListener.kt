/*
 * Routes a tap to "/direct/directActivity" with supplie 6 and bottom true; CartShipViewHolder
 * assigns it to item type 6.
 */
package app.cart.presenter.item

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter

object NewZealandDirectClickListener : View.OnClickListener {
    override fun onClick(v: View) {
        ARouter.getInstance()
            .build("/direct/directActivity")
            .withInt("supplie", 6)
            .withBoolean("bottom", true)
            .navigation()
    }
}
