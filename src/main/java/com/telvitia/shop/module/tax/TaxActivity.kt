/*
 * Shows delivery tracking for an order: a status bar of steps from the tax_array resource, the
 * carrier and tracking number with a copy button, and a timeline of Logistics entries. Route
 * extras injected by ARouter choose what is shown: flag hides the top panel and status bar, isPost
 * and orderStatus pick the highlighted step, and logistics, when non-empty, supplies the timeline
 * as JSON. Without that JSON, initData asks TaxPresenter to query the trajectory, and the result
 * comes back through getLogisticsTrajectory, which fills the same LogisticsAdapter. The two nested
 * adapters draw connector lines that differ for first and last rows.
 */
package com.telvitia.shop.module.tax

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import app.picker.BaseListAdapter
import app.picker.BaseViewHolder
import app.tax.TaxPresenter
import app.tax.TaxView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.telvitia.R
import com.telvitia.base.CommonActivity
import com.telvitia.common.bean.Logistics
import com.telvitia.common.response.LogisticsData
import com.telvitia.common.response.LogisticsTrajectory
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import java.text.MessageFormat

@Route(path = "/tax/taxActivity")
class TaxActivity : CommonActivity(), TaxView {

    /**
     * Registered with addPresenter in onCreate before initData can call queryLogisticsTrajectory.
     */
    lateinit var presenter: TaxPresenter

    /**
     * Shared by the inline JSON path in initData and the presenter callback; both replace its
     * whole list.
     */
    private lateinit var adapter: LogisticsAdapter
    private lateinit var statusAdapter: StatusAdapter
    @Autowired
    @JvmField
    var logisticsData: LogisticsData? = null

    /**
     * Chooses which orderStatus-to-step table initData uses.
     */
    @Autowired
    @JvmField
    var isPost = false

    @Autowired
    @JvmField
    var orderStatus = 0

    /**
     * When true, the top panel and status bar are hidden, but the timeline is still filled.
     */
    @Autowired
    @JvmField
    var flag = false

    /**
     * JSON array of Logistics; when it is empty or null, the timeline is fetched through the
     * presenter instead.
     */
    @Autowired
    @JvmField
    var logistics: String? = null

    /**
     * Copied from logisticsData in onCreate; they stay null when it is absent.
     */
    private var logisticsName: String? = null
    private var logisticsNo: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tax)
        ARouter.getInstance().inject(this)

        addPresenter(presenter)

        findViewById<Toolbar>(R.id.toolbar).run {
            setNavigationOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    finish()
                }
            })
        }

        // Must run before initData, which shows these values and passes them to the presenter.
        logisticsData?.let {
            logisticsName = it.logistics_company
            logisticsNo = it.logistics_code
        }

        initData()
    }

    private fun initData() {
        if (flag) {
            findViewById<View>(R.id.layoutTop).visibility = View.GONE
            findViewById<View>(R.id.statusRecyclerView).visibility = View.GONE
        } else {
            // Status 7 picks the first label; every other status picks the second.
            val status = if (orderStatus == 7) "已收货" else "商品派送中"
            findViewById<TextView>(R.id.tvState).text = MessageFormat.format("物流状态：{0}", status)
            findViewById<TextView>(R.id.tvExpress).text = MessageFormat.format("快递：{0}", logisticsName)
            findViewById<TextView>(R.id.tvExpressNo).text = MessageFormat.format("快递单号：{0}", logisticsNo)
            findViewById<View>(R.id.btnCopy).setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    try {
                        // Any failure while getting or setting the clipboard is printed, and no
                        // toast is shown.
                        val cm = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                        val clip: ClipData = ClipData.newPlainText("Label", logisticsNo)
                        cm.setPrimaryClip(clip)
                        Toast.makeText(this@TaxActivity, "复制成功", Toast.LENGTH_SHORT).show()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
        }

        // Index of the highlighted step in the status bar
        val statusList = if (isPost) {
            // Posted orders: for example, orderStatus 7 highlights step 2 and 3 highlights step 3,
            // while unlisted statuses give 4.
            when (orderStatus) {
                0, 1 -> 0
                2 -> 1
                3 -> 3
                7 -> 2
                else -> 4
            }
        } else {
            // Other orders: 6 maps to step 1 just like 2, and unlisted statuses give 4.
            when (orderStatus) {
                1 -> 0
                2 -> 1
                3 -> 2
                4 -> 3
                6 -> 1
                else -> 4
            }
        }

        adapter = LogisticsAdapter()
        findViewById<RecyclerView>(R.id.expressRecyclerView).run {
            adapter = this@TaxActivity.adapter
            isNestedScrollingEnabled = false
        }

        statusAdapter = StatusAdapter(statusList)
        // Step labels come from the tax_array resource; the index computed above is compared with
        // each row position.
        statusAdapter.dataList = resources.getStringArray(R.array.tax_array).asList()
        findViewById<RecyclerView>(R.id.statusRecyclerView).run {
            adapter = statusAdapter
            isNestedScrollingEnabled = false
        }

        if (TextUtils.isEmpty(logistics)) {
            // Asynchronous; the result arrives in getLogisticsTrajectory.
            presenter.queryLogisticsTrajectory(logisticsName!!, logisticsNo!!)
        } else {
            logistics?.run {
                // Gson gets the list type through a TypeToken so the generic element type survives
                // erasure.
                val items: List<Logistics> = GsonBuilder().create().fromJson(this, object : TypeToken<List<Logistics>>() {}.type)
                adapter.apply {
                    dataList = items.toMutableList()
                }.run { notifyDataSetChanged() }
            }
        }
    }

    /**
     * Presenter callback: an empty result leaves the current list untouched. Otherwise the JSON is
     * parsed and replaces the adapter's list, and a parse failure is printed and ignored.
     */
    override fun getLogisticsTrajectory(response: LogisticsTrajectory) {
        try {
            if (TextUtils.isEmpty(response.result))
                return

            val items: List<Logistics> = GsonBuilder().create().fromJson(response.result, object : TypeToken<List<Logistics>>() {}.type)
            adapter.apply {
                dataList = items.toMutableList()
            }.run { notifyDataSetChanged() }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * status is the index of the step to highlight; each row binds its label, colour and connector
     * lines.
     */
    class StatusAdapter(val status: Int) : BaseListAdapter<String>() {

        override fun getLayoutId(): Int {
            return R.layout.item_logistics_status
        }

        override fun onBindViewHolder(holder: BaseViewHolder<String>, position: Int) {
            (holder.`_$_findCachedViewById`(R.id.tvStatus) as TextView).run {
                text = getData(position)
            }

            (holder.`_$_findCachedViewById`(R.id.tvStatus) as TextView).run {
                // Both colours are set explicitly because recycled holders keep the previous row's
                // colour.
                if (status == position) {
                    setTextColor(holder.itemView.context.resources.getColor(R.color.colorPrimary))
                } else {
                    setTextColor(holder.itemView.context.resources.getColor(R.color.black))
                }
            }

            // The first row hides its left line and the last hides its right one; a single row
            // takes the position-0 branch, because when picks the first match.
            when (position) {
                0 -> {
                    (holder.`_$_findCachedViewById`(R.id.vLineLeft) as View).visibility = View.INVISIBLE
                }
                itemCount - 1 -> {
                    (holder.`_$_findCachedViewById`(R.id.vLineLeft) as View).visibility = View.VISIBLE
                    (holder.`_$_findCachedViewById`(R.id.vLineRight) as View).visibility = View.INVISIBLE
                    // Returns so the right line stays hidden; every other row falls through and
                    // shows it.
                    return
                }
                else -> {
                    (holder.`_$_findCachedViewById`(R.id.vLineLeft) as View).visibility = View.VISIBLE
                }
            }

            (holder.`_$_findCachedViewById`(R.id.vLineRight) as View).visibility = View.VISIBLE
        }
    }

    /**
     * Timeline rows in list order: the first entry uses the primary colour and start icon, and the
     * rest are black with the end icon.
     */
    class LogisticsAdapter : BaseListAdapter<Logistics>() {

        override fun getLayoutId(): Int {
            return R.layout.item_logistics
        }

        override fun onBindViewHolder(holder: BaseViewHolder<Logistics>, position: Int) {
            val data: Logistics = getData(position)
            (holder.`_$_findCachedViewById`(R.id.tvTitle) as TextView).run {
                text = data.detail
            }

            (holder.`_$_findCachedViewById`(R.id.tvSubTitle) as TextView).run {
                text = data.date
            }

            // With one entry, position 0 is also itemCount - 1, but the first branch wins, so the
            // top line is hidden and the bottom line shown.
            when (position) {
                0 -> {
                    (holder.`_$_findCachedViewById`(R.id.tvTitle) as TextView)
                        .setTextColor(holder.itemView.context.resources.getColor(R.color.colorPrimary))
                    (holder.`_$_findCachedViewById`(R.id.ivIcon) as ImageView).setImageResource(R.drawable.ic_logistics_start)
                    (holder.`_$_findCachedViewById`(R.id.vLineBottom) as View).visibility = View.VISIBLE
                    (holder.`_$_findCachedViewById`(R.id.vLineTop) as View).visibility = View.INVISIBLE
                }
                // The last row hides its bottom line so the timeline ends there; each branch sets
                // both lines because holders are recycled.
                itemCount - 1 -> {
                    (holder.`_$_findCachedViewById`(R.id.tvTitle) as TextView)
                        .setTextColor(holder.itemView.context.resources.getColor(R.color.black))
                    (holder.`_$_findCachedViewById`(R.id.ivIcon) as ImageView).setImageResource(R.drawable.ic_logistics_end)
                    (holder.`_$_findCachedViewById`(R.id.vLineBottom) as View).visibility = View.INVISIBLE
                    (holder.`_$_findCachedViewById`(R.id.vLineTop) as View).visibility = View.VISIBLE
                }
                else -> {
                    (holder.`_$_findCachedViewById`(R.id.tvTitle) as TextView)
                        .setTextColor(holder.itemView.context.resources.getColor(R.color.black))
                    (holder.`_$_findCachedViewById`(R.id.ivIcon) as ImageView).setImageResource(R.drawable.ic_logistics_end)
                    (holder.`_$_findCachedViewById`(R.id.vLineBottom) as View).visibility = View.VISIBLE
                    (holder.`_$_findCachedViewById`(R.id.vLineTop) as View).visibility = View.VISIBLE
                }
            }
        }
    }
}
