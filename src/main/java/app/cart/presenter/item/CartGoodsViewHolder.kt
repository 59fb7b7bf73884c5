/*
 * Binds one cart goods row from a Cart payload. It fills the title, image, price, spec and
 * quantity, and clamps the quantity into the allowed order range. It then wires the row's buttons
 * back to a CartItemListener by adapter position. Every view is looked up again on each bind, and
 * its click handler is replaced, so a recycled holder keeps no handler from the previous item.
 */
package app.cart.presenter.item

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.util.CommonUtils
import app.util.ImageLoader
import com.telvitia.R
import com.telvitia.common.bean.Cart
import java.text.MessageFormat
import java.text.SimpleDateFormat
import java.util.Locale

class CartGoodsViewHolder(view: View) : BaseCartViewHolder(view) {

    /**
     * acBeginTime must match this pattern, otherwise parse throws ParseException and the bind
     * fails; the device's default locale is used.
     */
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())

    override fun bindItem(listener: CartItemListener?, item: CartItem) {
        // The payload must be a Cart, otherwise this cast throws ClassCastException.
        val cart = item.`object` as Cart
        itemView.findViewById<TextView>(R.id.tvTitle).text = cart.ec_goods_name
        ImageLoader.INSTANCE.loadImage(itemView.context, itemView.findViewById(R.id.ivIcon), cart.goods_main_photo_url, false)

        if (cart.agSalePrice != null) {
            // Reached only when an activity price exists, and then acBeginTime must be non-null or
            // the !! throws; a null parse result counts as time 0, i.e. already started.
            val original = dateFormat.parse(cart.acBeginTime!!)
            // Activity has not begun yet: show the regular sales price
            if ((original?.time ?: 0L) > System.currentTimeMillis()) {
                itemView.findViewById<TextView>(R.id.tvPrice).text = CommonUtils.formatYen(cart.ec_sales_price ?: 0.0)
            } else {
                itemView.findViewById<TextView>(R.id.tvPrice).text = CommonUtils.formatYen(cart.agSalePrice!!)
            }
        } else {
            itemView
                .findViewById<TextView>(R.id.tvPrice)
                .text = CommonUtils.formatPriceHtml(cart.ec_sales_price ?: 0.0)
        }
        itemView.findViewById<TextView>(R.id.tvSpec).text = MessageFormat.format("规格：{0}{1}", cart.goods_spec, cart.goods_spec_unit)
        val check = itemView.findViewById<ImageView>(R.id.ivCheck)
        check.setImageResource(if (item.selected) 2131623947 else 2131623946)
        val less = itemView.findViewById<ImageView>(R.id.ivLess)
        // Example: minimumOrder 2, limit_amount 5, countnum 2 gives less disabled and plus
        // enabled.
        less.isEnabled = cart.countnum > cart.minimumOrder
        val plus = itemView.findViewById<ImageView>(R.id.ivPlus)
        plus.isEnabled = cart.countnum < cart.limit_amount
        // Clamps countnum into [minimumOrder, limit_amount] on the Cart object itself, so the
        // corrected count stays in the model; with min 2 and limit 5, a count of 7 becomes 5 and a
        // count of 1 becomes 2.
        cart.apply {
            when {
                countnum < minimumOrder -> {
                    countnum = minimumOrder
                }
                countnum > limit_amount -> {
                    countnum = limit_amount
                }
            }
        }
        itemView.findViewById<TextView>(R.id.tvNumber).text = cart.countnum.toString()
        if (cart.minimumOrder > 1) {
            itemView.findViewById<TextView>(R.id.tvMinLimit).apply {
                text = cart.minimumOrder.toString() + "件起购"
                visibility = View.VISIBLE
            }
        } else {
            itemView.findViewById<TextView>(R.id.tvMinLimit).visibility = View.GONE
        }
        // Compared after the clamp: a count of 5 with limit 5 shows the limit notice, and a count
        // of 4 hides it.
        if (cart.countnum == cart.limit_amount) {
            itemView.findViewById<TextView>(R.id.tvMaxLimit).apply {
                visibility = View.VISIBLE
                text = "单笔限购" + cart.limit_amount + "件"
            }
        } else {
            itemView.findViewById<TextView>(R.id.tvMaxLimit).visibility = View.GONE
        }

        // Each handler passes the tapped view to CommonUtils.disableTemporarily and then reports
        // bindingAdapterPosition; with a null listener only the first call runs.
        itemView.findViewById<TextView>(R.id.tvTitle).setOnClickListener {
            CommonUtils.disableTemporarily(it)
            listener?.onDeleteClick(it, bindingAdapterPosition)
        }
        check.setOnClickListener {
            CommonUtils.disableTemporarily(it)
            listener?.onGoodsClick(it, bindingAdapterPosition)
        }
        less.setOnClickListener {
            CommonUtils.disableTemporarily(it)
            // The third argument is the direction: 0 here for decrease, 1 on the plus button for
            // increase.
            listener?.onCountChanged(it, bindingAdapterPosition, 0)
        }
        plus.setOnClickListener {
            CommonUtils.disableTemporarily(it)
            listener?.onCountChanged(it, bindingAdapterPosition, 1)
        }
        itemView.findViewById<ImageView>(R.id.ivDelete)
                .setOnClickListener {
                    CommonUtils.disableTemporarily(it)
                    listener?.onSelectClick(it, bindingAdapterPosition)
                }

    }

}
