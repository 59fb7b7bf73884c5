/*
 * Binds one signed order row: order number, an optional logistics code, the total formatted as
 * yen, the add time and a status text derived from the order status.
 */
package app.module.list

import kotlinx.android.extensions.CacheImplementation
import kotlinx.android.extensions.ContainerOptions
import android.text.TextUtils
import android.view.View
import com.telvitia.common.response.QuerySignOrder
import com.eldevik.framework.base.BaseBean
import app.picker.BaseViewHolder
import app.util.CommonUtils
import kotlinx.android.synthetic.main.item_query_sign_order.*

@ContainerOptions(CacheImplementation.NO_CACHE)
class QuerySignOrderHolder(view: View) :
    BaseViewHolder<BaseBean<*>>(view) {

    override fun bind(bean: BaseBean<*>) {
        val order = bean.`object` as QuerySignOrder
        tvNo.text = "" + order.orderNo
        // A null or empty code hides the view, and any other value must set it visible again
        // because a recycled row keeps its previous visibility.
        if (TextUtils.isEmpty(order.logisticsCode)) {
            tvLogisticsCode.visibility = View.GONE
        } else {
            tvLogisticsCode.visibility = View.VISIBLE
            tvLogisticsCode.text = "" + order.logisticsCode
        }
        tvMoney.text = "" + CommonUtils.formatYen(order.totalPrice)
        tvDate.text = "" + order.addTime
        var state = CommonUtils.getPayStatusText(order.orderStatus)
        if (state == "") {
            state = ""
        }
        tvState.text = state
    }
}
