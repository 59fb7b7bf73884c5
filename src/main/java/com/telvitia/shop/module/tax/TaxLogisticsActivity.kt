/*
 * Shows an order's logistics records in a list. ARouter injects the route extras into
 * logisticsList and order, which feed a LogisticsAdapter and a count line above the list. Each row
 * shows a tracking number, the carrier and the order's pay status. It also lets the user copy the
 * number and opens the tax route with that row's record for details.
 */
package com.telvitia.shop.module.tax

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import app.decoration.SpacingItemDecoration
import app.picker.BaseListAdapter
import app.picker.BaseViewHolder
import app.util.CommonUtils
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.telvitia.R
import com.telvitia.base.CommonActivity
import com.telvitia.common.bean.Order
import com.telvitia.common.response.LogisticsData
import kotlinx.android.synthetic.main.layout_logistics_item.*
import java.text.MessageFormat

@Route(path = "/tax/taxLogisticsActivity")
class TaxLogisticsActivity : CommonActivity() {

    private lateinit var adapter: LogisticsAdapter

    @Autowired
    @JvmField
    var logisticsList: ArrayList<LogisticsData>? = null

    @Autowired
    @JvmField
    var order: Order? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tax_logistics)
        // Must run before the adapter is built, because the autowired fields stay null until this
        // call fills them from the extras.
        ARouter.getInstance().inject(this)
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener { finish() }
        adapter = LogisticsAdapter().apply {
            // The order is set before the adapter is attached, so rows bind with the status text
            // already computed.
            setOrder(this@TaxLogisticsActivity.order)
            setDataList(logisticsList)
        }
        findViewById<TextView>(R.id.tvHint).text = MessageFormat.format(
            getString(R.string.logisticsHint),
            logisticsList?.size ?: 0
        )
        findViewById<RecyclerView>(R.id.recyclerView).apply {
            adapter = this@TaxLogisticsActivity.adapter
            addItemDecoration(SpacingItemDecoration(8))
        }
    }

    class LogisticsAdapter : BaseListAdapter<LogisticsData>() {
        /**
         * Computed once in setOrder from the order, so every row shows the same status. It stays
         * null until setOrder is called.
         */
        private var statusText: String? = null
        private var order: Order? = null
        override fun getLayoutId(): Int = R.layout.layout_logistics_item
        @SuppressLint("SetTextI18n")
        override fun onBindViewHolder(holder: BaseViewHolder<LogisticsData>, position: Int) {
            super.onBindViewHolder(holder, position)
            val data = getData(position)
            // The holder fields resolve through Kotlin synthetic view lookups on
            // layout_logistics_item.
            holder.tvNo.text = "快递单号:${data.logistics_code}"
            holder.tvName.text = "快递:${data.logistics_company}快递"
            holder.tvState.text = "物流状态:$statusText"
            holder.btnCopy.setOnClickListener {
                try {
                    with(holder.itemView) {
                        val manager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                        // Only the tracking number goes on the clipboard. Any exception is
                        // printed, and then no toast appears.
                        manager.setPrimaryClip(ClipData.newPlainText("Label", data.logistics_code))
                        Toast.makeText(context, "复制成功", Toast.LENGTH_SHORT).show()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            holder.tvQueryMore
                .setOnClickListener {
                    // Passes the row's record, the order status (0 when there is no order) and the
                    // flag true to the tax route.
                    ARouter.getInstance()
                        .build("/tax/taxActivity")
                        .withParcelable("logisticsData", data)
                        .withInt("orderStatus", order?.orderStatus ?: 0)
                        .withBoolean("flag", true)
                        .navigation()
                }
        }

        fun setOrder(order: Order?) {
            this.order = order
            // A null order maps to status 0, which getPayStatusText turns into its fallback text.
            statusText = CommonUtils.getPayStatusText(order?.orderStatus ?: 0)
        }
    }
}
