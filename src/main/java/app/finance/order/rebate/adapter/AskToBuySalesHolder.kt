/*
 * Fills one rebate-list row from an AskToBuySales record: order number, formatted add time, raw
 * goods amount, yen-formatted purchase cost and transaction amount, and a rebate state. The record
 * is taken from the wrapper's object field by an unchecked cast, so the adapter must hand this
 * holder only wrappers holding AskToBuySales, or bind throws ClassCastException.
 */
package app.finance.order.rebate.adapter

import android.view.View
import android.widget.TextView
import app.picker.BaseViewHolder
import app.util.CommonUtils
import com.telvitia.R
import com.telvitia.common.response.AskToBuySales
import com.eldevik.framework.base.BaseBean

@kotlinx.android.extensions.ContainerOptions(kotlinx.android.extensions.CacheImplementation.NO_CACHE)
class AskToBuySalesHolder(view: View) : BaseViewHolder<BaseBean<*>>(view) {
    override fun bind(t: BaseBean<*>) {
        val bean = t.`object` as AskToBuySales
        itemView.findViewById<TextView>(R.id.text1).text = bean.orderNo
        itemView.findViewById<TextView>(R.id.text2).text =
            CommonUtils.formatDate(bean.addTime)
        itemView.findViewById<TextView>(R.id.text3).text = "${bean.goodsAmount}"
        itemView.findViewById<TextView>(R.id.text4).text =
            CommonUtils.formatYen(bean.purchaseCostPrice)
        itemView.findViewById<TextView>(R.id.text5).text =
            CommonUtils.formatYen(bean.transAmount)
        // Only 0 means not rebated; any other value shows the rebated label with the transfer time
        // on a second line.
        if (bean.isPurchaseProfit == 0) {
            itemView.findViewById<TextView>(R.id.text6).text = "未返利"
        } else {
            itemView.findViewById<TextView>(R.id.text6).text =
                "已返利\n${CommonUtils.formatDate(bean.transferTime)}"
        }
    }
}
