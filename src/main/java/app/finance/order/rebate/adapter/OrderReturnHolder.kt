/*
 * Fills one rebate-list row from an OrderReturn record and makes the text0 frame open the rebate
 * detail screen by id through ARouter. The row shows order number, yen-formatted total price and
 * cost, the rebate state and an optional tag naming the order kind. The wrapper's object is cast
 * without a check, so only OrderReturn wrappers may be bound here.
 */
package app.finance.order.rebate.adapter

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import app.picker.BaseViewHolder
import app.util.CommonUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.telvitia.R
import com.telvitia.common.response.OrderReturn
import com.eldevik.framework.base.BaseBean

@kotlinx.android.extensions.ContainerOptions(kotlinx.android.extensions.CacheImplementation.NO_CACHE)
class OrderReturnHolder(view: View) : BaseViewHolder<BaseBean<*>>(view) {
    override fun bind(t: BaseBean<*>) {
        val bean = t.`object` as OrderReturn
        itemView.findViewById<TextView>(R.id.text1).text = bean.orderNo
        itemView.findViewById<TextView>(R.id.text2).text =
            CommonUtils.formatYen(bean.totalPrice)
        itemView.findViewById<TextView>(R.id.text3).text =
            CommonUtils.formatYen(bean.costAmount)
        // A rebated order whose transferTime is null shows only the rebated label, with no date
        // line.
        if (bean.transferStatus == 0) {
            itemView.findViewById<TextView>(R.id.text4).text = "未返利"
        } else if (bean.transferTime != null) {
            itemView.findViewById<TextView>(R.id.text4).text =
                "已返利\n${CommonUtils.formatDate(bean.transferTime!!)}"
        } else {
            itemView.findViewById<TextView>(R.id.text4).text = "已返利"
        }

        // Types 2 and 5 are tagged as promotion orders, and 1 and 4 as coupon orders. Any other
        // type hides the tag with GONE, which a recycled row needs so that an earlier tag does not
        // linger.
        if (bean.type == 2 || bean.type == 5) {
            itemView.findViewById<TextView>(R.id.tvCoupon).apply {
                visibility = View.VISIBLE
                text = "推广订单"
            }
        } else if (bean.type == 1 || bean.type == 4) {
            itemView.findViewById<TextView>(R.id.tvCoupon).apply {
                visibility = View.VISIBLE
                text = "优惠券订单"
            }
        } else {
            itemView.findViewById<TextView>(R.id.tvCoupon).visibility = View.GONE
        }

        // Unlike the JoinOrderHolder route, no type extra is sent, only the id.
        itemView.findViewById<FrameLayout>(R.id.text0).setOnClickListener {
            ARouter.getInstance().build("/manager/rebate/rebateDetailActivity").withLong("id", bean.id).navigation()
        }
    }
}
