/*
 * Navigates via ARouter to "/direct/directActivity" with supplie 7 and bottom true;
 * CartShipViewHolder attaches this shared object for item type 7.
 */
package app.cart.presenter.item

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter

object AustraliaDirectClickListener : View.OnClickListener {
    override fun onClick(v: View) {
        ARouter.getInstance()
            .build("/direct/directActivity")
            .withInt("supplie", 7)
            .withBoolean("bottom", true)
            .navigation()
    }
}
