/*
 * Fills one cabinet row with its number, on-shelf time and a nested goods list. The nested adapter
 * and its spacing decoration are set up once in init, while bind swaps in each cabinet's items.
 * Item type 1 shows the list and any other type hides it, and the arrow icon's image follows the
 * same type. Taps on nested items are routed by item status, and taps on the icon report this
 * row's position to listener.
 */
package app.cabinet

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.telvitia.R
import com.telvitia.common.response.Cabinet
import com.eldevik.framework.base.BaseBean

import app.decoration.SpacingItemDecoration
import app.picker.BaseViewHolder
import app.picker.ItemClickListener

internal class CabinetViewHolder(view: View) : BaseViewHolder<BaseBean<*>>(view) {
    private val adapter: CabinetItemAdapter = CabinetItemAdapter()
    var listener: GoodsAdapter.OnItemClickListener? = null

    init {
        val recyclerView: RecyclerView = containerView.findViewById(R.id.recyclerView)
        // Done once here rather than in bind, so rebinding never stacks extra decorations.
        recyclerView.addItemDecoration(SpacingItemDecoration(2))
        recyclerView.adapter = adapter

        adapter.itemClickListener = object : ItemClickListener {
            override fun onItemClick(v: View, i: Int) {
                val item = adapter.getData(i)
                // Status 1, 2 and 4 open the goods detail route with goodsId, while status 3 only
                // shows an expired-goods toast.
                when (item.status) {
                    1, 2 -> ARouter.getInstance().build("/goods/detail/detailActivity")
                        .withLong("goodsId", item.goodsId).navigation()
                    3 -> Toast.makeText(itemView.context, "该商品已过期", Toast.LENGTH_SHORT)
                        .show()
                    4 -> ARouter.getInstance().build("/goods/detail/detailActivity")
                        .withLong("goodsId", item.goodsId).navigation()
                    else -> itemView.setOnClickListener(null)
                }
            }
        }
    }

    override fun bind(base: BaseBean<*>) {
        // Throws ClassCastException if the bean holds anything other than a Cabinet.
        val cabinet: Cabinet = base.getObject() as Cabinet
        val onTime = cabinet.onTime
        containerView.findViewById<TextView>(R.id.tvTitle).text = "货柜号：" + cabinet.cabinetNo
        containerView.findViewById<TextView>(R.id.tvDate).text = "预上架时间：" + cabinet.onTime
        if (base.getItemType() == 1) {
            containerView.findViewById<RecyclerView>(R.id.recyclerView).visibility = View.VISIBLE
            adapter.setDataList(cabinet.items)
            adapter.notifyDataSetChanged()
        } else {
            containerView.findViewById<RecyclerView>(R.id.recyclerView).visibility = View.GONE
        }
        val ivDirect: ImageView = containerView.findViewById(R.id.ivDirect)
        // A new listener replaces the old one on each bind, and it reads listener and
        // bindingAdapterPosition only at tap time, so a detached holder reports NO_POSITION (-1).
        ivDirect.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (listener != null) {
                    listener!!.onItemClick(bindingAdapterPosition)
                }
            }
        })
        // icon reflects whether the item list is expanded
        if (base.getItemType() == 0) {
            ivDirect.setImageResource(2131624092)
        } else {
            ivDirect.setImageResource(2131624059)
        }
    }
}
