/*
 * Shows goods in a RecyclerView with a header row, choosing each row's kind from its bean's item
 * type. Type 0 reuses the header view given at construction; other types inflate a goods layout,
 * and only those rows are bound, styled and given a listener that opens that goods' detail page.
 */
package app.goods2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.telvitia.R
import com.telvitia.common.bean.Goods
import com.telvitia.shop.module.home.HomeFragment
import com.eldevik.framework.base.BaseAdapter
import com.eldevik.framework.base.BaseBean
import app.picker.BaseViewHolder
import app.goods.activity.adapter.GoodsItemHolder

class GoodsAdapter(fragment: HomeFragment, layoutView: View) : BaseAdapter<RecyclerView.ViewHolder, BaseBean<*>>() {
    var headerView: View = layoutView
    init {
        initHeader(layoutView)
    }

    fun initHeader(view: View) {

    }

    /**
     * The view type comes straight from the BaseBean at this position, so whoever fills the data
     * decides where the header appears.
     */
    override fun getItemViewType(position: Int): Int {
        val data = getData(position)
        return data.getItemType()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Header rows fall through unbound; for goods rows the bean's object must be a Goods or
        // the cast throws.
        if (holder is GoodsViewHolder) {

            val data = getData(position)

            val goods = data.getObject() as Goods
            (holder as GoodsViewHolder).bind(goods)
            holder.itemView.findViewById<FrameLayout>(R.id.item_goods_layout).setBackgroundResource(
                    R.drawable.shape_bg_goods)
            // A new listener is set on each bind so a recycled row opens the goods it now shows,
            // not an earlier one.
            holder.itemView.setOnClickListener(GoodsClickListener(goods))
        }
    }

    // View type 0 is the header view passed in at construction; every other type is a goods item.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val holder: RecyclerView.ViewHolder
        if (viewType == 0) {

            holder = HeaderViewHolder(headerView)
        } else {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_goods_layout, parent, false)
            holder = GoodsViewHolder(view)
        }

        return holder
    }

    class GoodsViewHolder(view: View): GoodsItemHolder(view) {

    }

    class HeaderViewHolder(view: View): BaseViewHolder<Any>(view) {

    }

}
