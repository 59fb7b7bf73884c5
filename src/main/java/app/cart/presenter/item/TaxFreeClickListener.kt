/*
 * Opens the goods list for the bonded-warehouse group, with route arguments chosen by the shipping
 * state in amount.quantity. State 2 sends goodsType 7 and freeShip "2". State 1 sends goodsType 6,
 * freeShip "0" and a directMail code derived from the item type. Any other state does nothing on
 * click.
 */
package app.cart.presenter.item

import android.view.View
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter

class TaxFreeClickListener(private val amount: CartAmount, private val item: CartItem) : View.OnClickListener {
    override fun onClick(view: View) {
        val bundle: Postcard = when (amount.quantity) {
            2 -> ARouter.getInstance().build("/goods/goodsActivity")
                .withInt("goodsType", 7)
                .withString("freeShip", "2")
            1 -> ARouter.getInstance().build("/goods/goodsActivity")
                .withInt("goodsType", 6)
                .withString(
                    "freeShip", "0"
                )
                .withString(
                    "directMail",
                    // Item types 1 and 3 are sent as directMail 0
                    if (item.quantity == 1 || item.quantity == 3) {
                        "0"
                    } else {
                        // Any other type code passes through as text, so type 4 sends "4".
                        item.quantity.toString()
                    }
                )
            else -> return
        }
        bundle.navigation()
    }
}
