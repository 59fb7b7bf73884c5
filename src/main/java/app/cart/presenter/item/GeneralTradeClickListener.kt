/*
 * Sends the user to "/direct/directActivity" with supplie 14 and bottom true; CartShipViewHolder
 * attaches it for item type 14.
 */
package app.cart.presenter.item

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter

object GeneralTradeClickListener : View.OnClickListener {
    override fun onClick(v: View) {
        ARouter.getInstance()
            .build("/direct/directActivity")
            .withInt("supplie", 14)
            .withBoolean("bottom", true)
            .navigation()
    }
}
