/*
 * Fills one rebate-list row from a JoinOrderItem2 record and makes its text0 frame open the rebate
 * detail screen through ARouter. The row shows order number, add time, yen-formatted total price
 * and cost, and the rebate state. The wrapper's object is cast without a check, so only
 * JoinOrderItem2 wrappers may reach this holder.
 */
package app.finance.order.rebate.adapter

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import app.picker.BaseViewHolder
import app.util.CommonUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.telvitia.R
import com.telvitia.common.response.JoinOrderItem2
import com.eldevik.framework.base.BaseBean

@kotlinx.android.extensions.ContainerOptions(kotlinx.android.extensions.CacheImplementation.NO_CACHE)
class JoinOrderHolder(view: View) : BaseViewHolder<BaseBean<*>>(view) {
    override fun bind(t: BaseBean<*>) {
        val bean = t.`object` as JoinOrderItem2
        itemView.findViewById<TextView>(R.id.text1).text = bean.orderNo
        itemView.findViewById<TextView>(R.id.text2).text =
            CommonUtils.formatDate(bean.addTime)
        itemView.findViewById<TextView>(R.id.text3).text =
            CommonUtils.formatYen(bean.totalPrice)
        itemView.findViewById<TextView>(R.id.text4).text =
            CommonUtils.formatYen(bean.costAmount)
        // transferStatus 0 reads not rebated; any other value adds the formatted transfer time
        // below the rebated label.
        itemView.findViewById<TextView>(R.id.text5).text = if (bean.transferStatus == 0) {
            "未返利"
        } else {
            "已返利\n${CommonUtils.formatDate(bean.transferTime)}"
        }
        // Each bind replaces the listener, so a recycled row opens the detail for its current bean
        // id, sent with type 2.
        itemView.findViewById<FrameLayout>(R.id.text0).setOnClickListener {
            ARouter.getInstance().build("/manager/rebate/rebateDetailActivity").withLong("id", bean.id).withInt("type", 2).navigation()
        }
    }
}
