/*
 * Stateless click handler that opens "/direct/directActivity" through ARouter with supplie 10 and
 * bottom true, used for item type 10.
 */
package app.cart.presenter.item

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter

object HongKongDirectClickListener : View.OnClickListener {
    override fun onClick(v: View) {
        ARouter.getInstance()
            .build("/direct/directActivity")
            .withInt("supplie", 10)
            .withBoolean("bottom", true)
            .navigation()
    }
}
