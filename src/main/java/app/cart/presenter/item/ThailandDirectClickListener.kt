/*
 * Routes a tap to "/direct/directActivity" with supplie 8 and bottom true; CartShipViewHolder uses
 * it for item type 8.
 */
package app.cart.presenter.item

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter

object ThailandDirectClickListener : View.OnClickListener {
    override fun onClick(v: View) {
        ARouter.getInstance()
            .build("/direct/directActivity")
            .withInt("supplie", 8)
            .withBoolean("bottom", true)
            .navigation()
    }
}
