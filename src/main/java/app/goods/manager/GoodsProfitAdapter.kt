/*
 * Shows a goods profit table in a list where position 0 is a header row of fixed labels and every
 * later position renders one EcGoods record. Each data row fills in prices and profits and flags
 * goods with show_price 0 with the new icon. It also shows signed change values, each with an up
 * or down drawable, for retail price, wholesale cost and retail profit. Because holders are
 * recycled, the header branch and the data branch each set the gravity, padding and visibility of
 * the shared views, so a row that once showed the header still looks right as data, and the
 * reverse. The mode given at construction matters only for the retail price change, which mode 1
 * hides.
 */
package app.goods.manager

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.picker.BaseListAdapter
import app.picker.BaseViewHolder
import app.util.CommonUtils
import app.util.DensityUtils
import com.telvitia.R
import com.telvitia.common.bean.EcGoods
import com.eldevik.framework.BaseApplication
import com.eldevik.framework.base.BaseBean

class GoodsProfitAdapter(val mode: Int) : BaseListAdapter<BaseBean<*>>() {

    /**
     * Computed once per adapter from 12dp using the application context. It is then used as the
     * inner padding of the two profit columns in data rows.
     */
    private val paddingPx = DensityUtils.INSTANCE.dp2px(BaseApplication.getInstance(), 12f)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GoodsProfitHolder {
        // item layout resource
        return GoodsProfitHolder(inflateView(2131493178, parent))
    }

    /**
     * An inner class, so that bind can read the adapter's mode and paddingPx.
     */
    inner class GoodsProfitHolder(view: View) : BaseViewHolder<BaseBean<*>>(view) {
        /**
         * The header is chosen by bindingAdapterPosition, not by the bean, so the item at index 0
         * is never read and its object may hold anything.
         */
        override fun bind(t: BaseBean<*>) {
            // the first row is the table header
            if (bindingAdapterPosition == 0) {
                itemView.findViewById<TextView>(R.id.tvGoodsName).text = "商品名称"
                itemView.findViewById<TextView>(R.id.tvSaleFloat).text = "下级销售可得利润"
                itemView.findViewById<TextView>(R.id.tvRetailProfit).text = "自营零售利润  "
                itemView.findViewById<TextView>(R.id.tvRetailPrice).text = "自营零售成本"
                itemView.findViewById<TextView>(R.id.tvSalesPrice).text = "零售价"
                itemView.findViewById<TextView>(R.id.tvSaleReferencePrice).text = "建议零售价"
                itemView.findViewById<TextView>(R.id.tvCouponsProfit).text = "优惠券利润"
                itemView.findViewById<TextView>(R.id.tvPromotionsProfit).text = "推广利润"

                itemView.findViewById<TextView>(R.id.tvSaleFloat).gravity = Gravity.RIGHT or Gravity.END
                itemView.findViewById<TextView>(R.id.tvRetailProfit).gravity = Gravity.LEFT or Gravity.START
                itemView.findViewById<TextView>(R.id.tvCouponsProfit).gravity = Gravity.RIGHT or Gravity.END
                itemView.findViewById<TextView>(R.id.tvPromotionsProfit).gravity = Gravity.LEFT or Gravity.START
                // The header hides the spacer, the three change values and the new icon, and
                // clears the padding; the data branch below restores each of these.
                itemView.findViewById<TextView>(R.id.tvSpace).visibility = View.GONE
                itemView.findViewById<TextView>(R.id.tvSaleFloat).setPadding(0,0,0,0)
                itemView.findViewById<TextView>(R.id.tvRetailProfit).setPadding(0,0,0,0)
                itemView.findViewById<TextView>(R.id.tvSaleFloatValue).visibility = View.GONE
                itemView.findViewById<TextView>(R.id.tvRetailProfitFloat).visibility = View.GONE
                itemView.findViewById<TextView>(R.id.tvRetailPriceFloat).visibility = View.GONE
                itemView.findViewById<ImageView>(R.id.ivNew).visibility = View.GONE
            } else {
                // Unchecked cast: every position other than 0 must hold an EcGoods.
                val goods = t.`object` as EcGoods
                itemView.findViewById<TextView>(R.id.tvSaleFloat).gravity = Gravity.RIGHT or Gravity.END
                itemView.findViewById<TextView>(R.id.tvRetailProfit).gravity = Gravity.LEFT or Gravity.START
                itemView.findViewById<TextView>(R.id.tvPromotionsProfit).gravity = Gravity.CENTER
                itemView.findViewById<TextView>(R.id.tvCouponsProfit).gravity = Gravity.CENTER
                // Adds 12dp of padding on the facing sides of the two profit columns, which the
                // header sets to zero.
                itemView.findViewById<TextView>(R.id.tvSaleFloat).setPadding(0,0,paddingPx,0)
                itemView.findViewById<TextView>(R.id.tvRetailProfit).setPadding(paddingPx, 0, 0, 0)
                itemView.findViewById<TextView>(R.id.tvGoodsName).text = goods.ec_goods_name
                // show_price 0 shows the new icon; any other value hides it.
                if (goods.show_price == 0) {
                    itemView.findViewById<ImageView>(R.id.ivNew).visibility = View.VISIBLE
                } else {
                    itemView.findViewById<ImageView>(R.id.ivNew).visibility = View.GONE
                }

                itemView.findViewById<TextView>(R.id.tvSpace).visibility = View.VISIBLE
                itemView.findViewById<TextView>(R.id.tvSaleFloat).text =
                    CommonUtils.formatDecimal4(goods.wholesaleCostPrice)
                itemView.findViewById<TextView>(R.id.tvRetailProfit).text =
                    CommonUtils.formatDecimal4(goods.retail_profit)
                itemView.findViewById<TextView>(R.id.tvRetailPrice).text =
                    CommonUtils.formatDecimal4(goods.retail_price)
                itemView.findViewById<TextView>(R.id.tvSalesPrice).text =
                    CommonUtils.formatDecimal4(goods.ec_sales_price)
                itemView.findViewById<TextView>(R.id.tvSaleReferencePrice).text =
                    CommonUtils.formatDecimal4(goods.sale_reference_price)
                // The two profit columns use half-up formatting, while the prices above use
                // formatDecimal4. The promotions column shows retail_profit, the same value as
                // tvRetailProfit.
                itemView.findViewById<TextView>(R.id.tvCouponsProfit).text =
                    CommonUtils.formatHalfUp(goods.couponsProfit())
                itemView.findViewById<TextView>(R.id.tvPromotionsProfit).text =
                    CommonUtils.formatHalfUp(goods.retail_profit)
                // A null history_retail_price gives 0.0. Otherwise the change is current minus
                // history: for example, 12.5 and 10.0 give 2.5, which is shown with the drawable
                // for a rise.
                val retailPriceDiff =
                    if (goods.history_retail_price == null && goods.history_retail_price != 0.0) {
                        0.0
                    } else {
                        goods.retail_price - goods.history_retail_price!!
                    }

                // Shown only outside mode 1, with a non-zero history price and a non-zero change.
                // A null history gives a change of 0.0, so it falls to the hidden branch.
                if (mode != 1 && goods.history_retail_price != 0.0 && retailPriceDiff != 0.0) {
                    // 大于零上升的图标 小于零下降的图标
                    itemView.findViewById<TextView>(R.id.tvRetailPriceFloat).visibility = View.VISIBLE
                    itemView.findViewById<TextView>(R.id.tvRetailPriceFloat).text =
                        CommonUtils.formatHalfUp(
                            retailPriceDiff
                        )
                    val drawableId =
                        if (retailPriceDiff < 0) 2131623992 else 2131624207
                    itemView.findViewById<TextView>(R.id.tvRetailPriceFloat).setCompoundDrawablesRelativeWithIntrinsicBounds(
                        ContextCompat.getDrawable(itemView.context, drawableId), null, null, null
                    )
                } else {
                    // GONE here collapses the space, while the two change values below use
                    // INVISIBLE and keep theirs.
                    itemView.findViewById<TextView>(R.id.tvRetailPriceFloat).visibility = View.GONE
                }

                // wholesaleCostPriceFloat is evaluated up to three times in this block. A zero
                // hides the value but keeps its space; a negative picks the first drawable, and
                // zero or above picks the second.
                if (goods.wholesaleCostPriceFloat() == 0.0) {
                    itemView.findViewById<TextView>(R.id.tvSaleFloatValue).visibility = View.INVISIBLE
                } else {
                    itemView.findViewById<TextView>(R.id.tvSaleFloatValue).visibility = View.VISIBLE
                    itemView.findViewById<TextView>(R.id.tvSaleFloatValue).text =
                        CommonUtils.formatHalfUp(
                            goods.wholesaleCostPriceFloat()
                        )
                    val drawableId =
                        if (goods.wholesaleCostPriceFloat() < 0) 2131623992 else 2131624207
                    itemView.findViewById<TextView>(R.id.tvSaleFloatValue).setCompoundDrawablesRelativeWithIntrinsicBounds(
                        ContextCompat.getDrawable(itemView.context, drawableId), null, null, null
                    )
                }

                // The same rule applies to retailProfitFloat: for example, -0.5 shows the
                // formatted value with the first drawable, while 0.0 leaves the view invisible.
                if (goods.retailProfitFloat() == 0.0) {
                    itemView.findViewById<TextView>(R.id.tvRetailProfitFloat).visibility = View.INVISIBLE
                } else {
                    itemView.findViewById<TextView>(R.id.tvRetailProfitFloat).visibility = View.VISIBLE
                    itemView.findViewById<TextView>(R.id.tvRetailProfitFloat).text =
                        CommonUtils.formatHalfUp(
                            goods.retailProfitFloat()
                        )
                    val drawableId =
                        if (goods.retailProfitFloat() < 0) 2131623992 else 2131624207
                    itemView.findViewById<TextView>(R.id.tvRetailProfitFloat).setCompoundDrawablesRelativeWithIntrinsicBounds(
                        ContextCompat.getDrawable(itemView.context, drawableId), null, null, null
                    )
                }
            }
        }
    }
}
