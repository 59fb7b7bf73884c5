/*
 * Binds the warehouse header row of a cart group. The item's type code (item.quantity) picks the
 * warehouse label, the free-shipping hint and the listener for the "more" link. The CartAmount
 * payload's own quantity picks how the shipping line is shown, and a final check on code 14 then
 * overrides visibility. Direct-mail codes reuse singleton listeners, but the fallback branch
 * builds a new TaxFreeClickListener on each bind because it needs this item and amount.
 */
package app.cart.presenter.item

import android.content.Context
import android.text.Html
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.util.CommonUtils
import com.telvitia.R
import java.text.MessageFormat

class CartShipViewHolder(view: View) : BaseCartViewHolder(view) {

    /**
     * These views are looked up once at construction, while tvSelectAll is looked up again on
     * every bind.
     */
    private val checkBox: ImageView = view.findViewById(R.id.ivCheck)
    private val hintView: TextView = view.findViewById(R.id.tvHint)
    private val shipView: TextView = view.findViewById(R.id.tvItemShip)
    private val moreView: TextView = view.findViewById(R.id.tvMore)

    override fun bindItem(listener: CartItemListener?, item: CartItem) {
        val context: Context = itemView.context
        // The payload must be a CartAmount, otherwise this cast throws ClassCastException.
        val amount = item.`object` as CartAmount
        // Each branch returns the listener for moreView; any code not listed, for example 1, 3 or
        // 4, falls to the bonded-warehouse branch.
        val click = when (item.quantity) {
            9 -> {
                itemView.findViewById<TextView>(R.id.tvSelectAll).text = "美国直邮仓"
                hintView.text = "美国直邮商品满238包邮"
                UsaDirectClickListener
            }
            8 -> {
                itemView.findViewById<TextView>(R.id.tvSelectAll).text = "泰国直邮仓"
                hintView.text = "泰国直邮商品满188包邮"
                ThailandDirectClickListener
            }
            7 -> {
                itemView.findViewById<TextView>(R.id.tvSelectAll).text = "澳洲直邮仓"
                hintView.text = "澳洲直邮商品满238包邮"
                AustraliaDirectClickListener
            }
            6 -> {
                itemView.findViewById<TextView>(R.id.tvSelectAll).text = "新西兰直邮仓"
                hintView.text = "新西兰直邮商品满238包邮"
                NewZealandDirectClickListener
            }
            5 -> {
                itemView.findViewById<TextView>(R.id.tvSelectAll).text = "韩国直邮仓"
                hintView.text = "韩国直邮商品满238包邮"
                KoreaDirectClickListener
            }
            2 -> {
                itemView.findViewById<TextView>(R.id.tvSelectAll).text = "日本直邮仓"
                hintView.text = "日本直邮商品满238包邮"
                JapanDirectClickListener
            }
            10 -> {
                itemView.findViewById<TextView>(R.id.tvSelectAll).text = "香港直邮仓"
                hintView.text = "香港直邮商品满238包邮"
                HongKongDirectClickListener
            }
            14 -> {
                itemView.findViewById<TextView>(R.id.tvSelectAll).text = "一般贸易仓"
                hintView.text = "香港直邮商品满238包邮"
                GeneralTradeClickListener
            }
            else -> {
                itemView.findViewById<TextView>(R.id.tvSelectAll).text = "保税仓"
                hintView.text = "保税仓商品满138包邮"
                TaxFreeClickListener(amount, item)
            }
        }

        moreView.setOnClickListener(click)
        checkBox.setImageResource(if (item.selected) 2131623947 else 2131623946)
        checkBox.setOnClickListener {
            listener?.onGoodsClick(it, bindingAdapterPosition)
        }

        // The fee is derived from the item type code, not from the amount payload.
        val surcharge = CommonUtils.getSurcharge(item.quantity)
        // State 1 shows the fee and the remaining amount to free shipping, together with the
        // "more" link; state 2 shows only a fixed string resource; any other state hides both
        // views.
        when (amount.quantity) {
            1 -> {
                // MessageFormat inserts numbers with locale grouping, so in an English locale a
                // surcharge of 10 and a price of 1234.5 render as 10 and 1,234.5.
                shipView.text = Html.fromHtml(
                        MessageFormat.format(
                                "运费{0}元，还差<font color=\"#FE2942\" >{1}</font>元即可免邮",
                                surcharge,
                                amount.price
                        )
                )
                moreView.setText(2131820756)
                shipView.visibility = View.VISIBLE
                moreView.visibility = View.VISIBLE
            }
            2 -> {
                shipView.setText(2131820717)
                shipView.visibility = View.VISIBLE
                moreView.visibility = View.GONE
            }
            else -> {
                shipView.visibility = View.GONE
                moreView.visibility = View.GONE
            }
        }
        // Code 14 hides all three views; every other code shows the hint and keeps what the type
        // switch chose for the other two.
        if (item.quantity == 14) {
            hintView.visibility = View.GONE
            shipView.visibility = View.GONE
            moreView.visibility = View.GONE
        } else {
            hintView.visibility = View.VISIBLE
        }
    }
}
