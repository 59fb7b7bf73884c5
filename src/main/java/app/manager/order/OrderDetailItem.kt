/*
 * Binds each OrderDetail row of an order list: order number, retail user, amount and time as a
 * small label with a bold value, plus status text, a coupon badge, an after-sales icon, a
 * shared-source tip and a copy button. The owner sets three fields before binding: parentMemberId,
 * orderStatus and currentMemberId. Together they pick the status text, which extras show and which
 * detail screen a tap opens through ARouter. With parentMemberId null and orderStatus 6, a row
 * counts as the user's own sale: it shows statusString and opens the sold-detail route. Otherwise
 * it shows the pay-status text and opens the manager order-detail route.
 */
package app.manager.order

import android.text.Html
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.widget.Toast

import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter
import com.telvitia.R
import com.telvitia.common.response.OrderDetail

import app.picker.BaseListAdapter
import app.picker.BaseViewHolder
import app.util.CommonUtils

class OrderDetailItem : BaseListAdapter<OrderDetail>() {
    /**
     * When this is set, the after-sales icon stays hidden, the own-sale branch is never taken, and
     * a tap always opens the detail with onlyShow true.
     */
    var parentMemberId: Long? = null
    var orderStatus: Int = 0
    var currentMemberId: Long = 0


    override fun getLayoutId(): Int {
        return 2131493234
    }

    override fun onBindViewHolder(holder: BaseViewHolder<OrderDetail>, position: Int) {
        super.onBindViewHolder(holder, position)
        // Get data item
        val d = getData(position)
        // Order number
        val tvNo = holder.itemView.findViewById<TextView>(R.id.tvNo)
        tvNo.text = Html.fromHtml("<small>订单号：</small><b>${d.order_no}</b>")

        val tvUser = holder.itemView.findViewById<TextView>(R.id.tvUser)
        tvUser.text = Html.fromHtml("<small>零售用户：</small><b>${d.ecName}</b>")

        val tvAmount = holder.itemView.findViewById<TextView>(R.id.tvAmount)
        tvAmount.text = Html.fromHtml("<small>订单金额：</small><b>${CommonUtils.formatYen(d.total_price)}</b>")

        val tvDateTime = holder.itemView.findViewById<TextView>(R.id.tvDateTime)
        tvDateTime.text = Html.fromHtml("<small>${d.add_time}</small>")

        // For example, orderStatus 6 with parentMemberId 5 gives false, so the status falls back
        // to getPayStatusText.
        val isMySale = parentMemberId == null && orderStatus == 6

        val tvState = holder.itemView.findViewById<TextView>(R.id.tvState)
        if (isMySale) {
            tvState.text = d.statusString
        } else {
            tvState.setText(CommonUtils.getPayStatusText(d.order_status))
        }

        when {
            d.type == 2 || d.type == 5 -> {
                val tvCoupon = holder.itemView.findViewById<TextView>(R.id.tvCoupon)
                tvCoupon.visibility = View.VISIBLE
                tvCoupon.text = "推广订单"
            }
            d.type == 1 || d.type == 4 -> {
                val tvCoupon = holder.itemView.findViewById<TextView>(R.id.tvCoupon)
                tvCoupon.visibility = View.VISIBLE
                tvCoupon.text = "优惠券订单"
            }
            else -> {
                val tvCoupon = holder.itemView.findViewById<TextView>(R.id.tvCoupon)
                tvCoupon.visibility = View.GONE
            }
        }

        // After sales status
        val ivAfter = holder.itemView.findViewById<ImageView>(R.id.ivAfter)
        // For example, afterSalesCount 2 with no parent member shows the icon, while the same
        // count under a parent member hides it.
        if (d.afterSalesCount > 0 && parentMemberId == null) {
            ivAfter.visibility = View.VISIBLE
        } else {
            ivAfter.visibility = View.GONE
        }

        // Order Detail page
        holder.itemView.setOnClickListener {
            val postcard: Postcard
            if (isMySale) {
                postcard = ARouter.getInstance().build("/manager/sold/soldDetailActivity")
                        .withLong("id", d.id)
                        .withString("orderNo", d.order_no)
            } else {
                // Without a parent member, onlyShow is true only when shareParentMemberId equals
                // currentMemberId: 42 and 42 gives true, while null or 7 gives false.
                var onlyShow = true
                if (parentMemberId == null) {
                    onlyShow = d.shareParentMemberId != null && d.shareParentMemberId == currentMemberId
                }
                postcard = ARouter.getInstance().build("/manager/order/orderDetailManagerActivity")
                        .withBoolean("onlyShow", onlyShow)
                        .withLong("id", d.id)
            }
            postcard.navigation()
        }

        // Shared order source tip.
        val tvShared = holder.itemView.findViewById<TextView>(R.id.tvShared)
        // The buyer case wins first: a current member who bought an order that has a share member
        // sees the online tip. The shop-name tip shows only when the current member is the share
        // member. Each branch sets visibility because rows are recycled.
        if (currentMemberId == d.member_id && d.eoShareMemberId != null) {
            tvShared.text = "线上引流"
            tvShared.visibility = View.VISIBLE
        } else {
            if (d.eoShareMemberId != null
                   && currentMemberId == d.eoShareMemberId) {
                tvShared.text = "${d.shopName}实体店"
                tvShared.visibility = View.VISIBLE
            } else {
                tvShared.visibility = View.GONE
            }
        }

        // Copy order no
        val btnCopy = holder.itemView.findViewById<TextView>(R.id.btnCopy)
        // A new listener is made on each bind and captures this row's detail, so a recycled view
        // copies the order number it now shows.
        btnCopy.setOnClickListener(CopyOrderNoListener(d))
    }

    class CopyOrderNoListener(private val detail: OrderDetail) : View.OnClickListener {

        override fun onClick(v: View) {
            // Any exception from the clipboard service or the toast is caught and printed, so a
            // failed copy shows no toast and does not crash the click.
            try {
                val clipboard = v.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clip = ClipData.newPlainText("Label", detail.order_no)
                clipboard.setPrimaryClip(clip)
                Toast.makeText(v.context, "复制成功", Toast.LENGTH_SHORT).show()
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }

    }
}
