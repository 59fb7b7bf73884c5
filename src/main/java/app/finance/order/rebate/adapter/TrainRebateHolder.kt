/*
 * Fills one rebate-list row from a TrainRebate record with its number, its period, the formatted
 * rpTime, the yen-formatted rpAmount and a rebate state. The wrapper's object is cast without a
 * check, so only TrainRebate wrappers may reach this holder.
 */
package app.finance.order.rebate.adapter

import android.view.View
import android.widget.TextView
import app.picker.BaseViewHolder
import app.util.CommonUtils
import com.telvitia.R
import com.telvitia.common.response.TrainRebate
import com.eldevik.framework.base.BaseBean

@kotlinx.android.extensions.ContainerOptions(kotlinx.android.extensions.CacheImplementation.NO_CACHE)
class TrainRebateHolder(view: View) : BaseViewHolder<BaseBean<*>>(view) {
    override fun bind(t: BaseBean<*>) {
        val bean = t.`object` as TrainRebate
        itemView.findViewById<TextView>(R.id.text1).text = bean.number
        itemView.findViewById<TextView>(R.id.text2).text = bean.period
        itemView.findViewById<TextView>(R.id.text3).text =
            CommonUtils.formatDate(bean.rpTime)
        itemView.findViewById<TextView>(R.id.text4).text =
            CommonUtils.formatYen(bean.rpAmount)
        // Status 0 reads not rebated and any other value reads rebated; this row shows no transfer
        // date.
        itemView.findViewById<TextView>(R.id.text5).text = if (bean.status == 0) "未返利" else "已返利"
    }
}
