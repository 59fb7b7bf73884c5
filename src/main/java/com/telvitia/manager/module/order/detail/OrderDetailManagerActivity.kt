/*
 * Shows one order to a manager and lets them confirm receipt or open after-sales from it. ARouter
 * injects the route arguments in onCreate, and only then is the presenter asked for the order
 * info. The presenter answers through the OrderDetailView callbacks: toOrderInfo fills the page,
 * sets up the single submit button and finishes with setLogistics, while onEnd and toConfirmOrder
 * hide the loading state and the button. setLogistics shows one of three layouts: nothing, a
 * single shipment summary built from JSON, or a list drawn by LogisticsAdapter. Taps on a shipment
 * open the tracking route through TaxNavigationListener or the adapter's own listener.
 */
package com.telvitia.manager.module.order.detail

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.telvitia.R
import com.telvitia.base.CommonActivity
import com.telvitia.common.bean.Logistics
import com.telvitia.common.bean.Order
import com.telvitia.common.response.LogisticsData
import com.telvitia.common.response.OrderInfoManager

import app.util.CommonUtils
import app.decoration.SpacingItemDecoration
import app.picker.BaseListAdapter
import app.picker.BaseViewHolder
import app.dialog.DialogHelper
import app.order.goods.OrderGoodsAdapter
import order.detail.manager.OrderDetailPresenter
import order.detail.manager.OrderDetailView

import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken

import java.text.MessageFormat

@Route(path = "/manager/order/orderDetailManagerActivity")
class OrderDetailManagerActivity : CommonActivity(), OrderDetailView {
    /**
     * When true, the non-sign branch of toOrderInfo always hides the submit button.
     */
    @Autowired
    @JvmField
    var onlyShow = false

    /**
     * Chooses receipt-confirmation mode: onCreate sends query type 2, and toOrderInfo sets up the
     * button from the order status instead of after-sales rules.
     */
    @Autowired
    @JvmField
    var isSignOrder = false
    /**
     * Order id injected from the route; it stays 0 if the caller passes none, and is reused by
     * confirmOrder.
     */
    @Autowired
    @JvmField
    var id: Long = 0
    /**
     * Must be assigned before onCreate reaches queryOrderInfo, because reading an unset lateinit
     * property throws UninitializedPropertyAccessException.
     */
    lateinit var presenter: OrderDetailPresenter
    lateinit var adapter: OrderGoodsAdapter

    /**
     * Parses a JSON array of Logistics and returns the detail of the last entry, so for three
     * entries the third one's detail is returned; null input, an empty array, a null detail or a
     * parse exception all give "".
     */
    private fun getLogistics(s: String?): String {
        try {
            if (s != null) {
                val list: List<Logistics>? = GsonBuilder().create().fromJson(s, object : TypeToken<List<Logistics>>() {

                }.type)
                // Gson returns null for the JSON literal null, so the list is null-checked as well
                // as checked for emptiness.
                if (list != null && !list.isEmpty()) {
                    return list[list.size - 1].detail ?: ""
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ""
    }

    @SuppressLint("SetTextI18n")
    private fun setLogistics(manager: OrderInfoManager) {
        var logisticsBean: LogisticsData?
        if (TextUtils.isEmpty(manager.logistics) &&
                (manager.logisticsList == null || manager.logisticsList.isEmpty())) {
            val layoutTax = findViewById<FrameLayout>(R.id.layoutTax)
            layoutTax.visibility = View.GONE
            return
        } else if (!TextUtils.isEmpty(manager.logistics)) {
            // Code and company come from the first element of the logisticsCodeAndCompany JSON if
            // that field is set, else from the separate logisticsCode and logisticsCompany fields,
            // but only when both are non-empty.
            logisticsBean = null
            if (!TextUtils.isEmpty(manager.ecOrders.logisticsCodeAndCompany)) {
                val list: List<LogisticsData> = GsonBuilder().create()
                        .fromJson(manager.ecOrders.logisticsCodeAndCompany, object : TypeToken<List<LogisticsData>>() {

                        }.type)
                if (list.isNotEmpty()) {
                    // Only the first element is used, even when the JSON holds several shipments.
                    logisticsBean = list[0]
                }
            } else if (!TextUtils.isEmpty(manager.ecOrders.logisticsCode) &&
                    !TextUtils.isEmpty(manager.ecOrders.logisticsCompany)) {
                logisticsBean = LogisticsData(manager.ecOrders.logisticsCode,
                        manager.ecOrders.logisticsCompany)
            }
            val logisticsCode: String
            val logisticsCompany: String
            if (logisticsBean != null) {
                logisticsCode = logisticsBean.logistics_code ?: ""
                logisticsCompany = logisticsBean.logistics_company ?: ""
            } else {
                // With no source for code and company the summary views keep their layout
                // defaults, and tvShipment gets no click listener.
                return
            }

            val tvShipmentNo = findViewById<TextView>(R.id.tvShipmentNo)
            tvShipmentNo.text = "物流单号：$logisticsCode"
            // The copy control is made visible only for a non-empty code; with an empty code it
            // keeps its layout visibility.
            if (!TextUtils.isEmpty(logisticsCode)) {
                val tvShipCopy = findViewById<TextView>(R.id.tvShipCopy)
                tvShipCopy.visibility = View.VISIBLE
                // Captured so the click listener copies the code as it was at bind time.
                val c = logisticsCode
                findViewById<TextView>(R.id.tvShipCopy).setOnClickListener {
                    try {
                        val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                        val clip = ClipData.newPlainText("Label", c)
                        clipboard.setPrimaryClip(clip)
                        Toast.makeText(this@OrderDetailManagerActivity, "复制成功", Toast.LENGTH_SHORT).show()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            val tvShipmentName = findViewById<TextView>(R.id.tvShipmentName)
            tvShipmentName.text = "物流公司：$logisticsCompany"

            val tvShipment = findViewById<TextView>(R.id.tvShipment)
            // Shows the latest tracking detail from getLogistics in colored HTML; an unparsable
            // logistics string shows an empty colored span.
            tvShipment.text = Html.fromHtml("物流信息：<font color='#3789c5'>" + getLogistics(manager.logistics) + "</font>")
            // Tapping the summary opens the tracking screen with the logisticsBean chosen above.
            findViewById<TextView>(R.id.tvShipment).setOnClickListener(TaxNavigationListener(manager, logisticsBean))
            return
        } else {
            // Reached only when the logistics string is empty; setOrder runs before setDataList so
            // every row gets the order's status text.
            if (manager.logisticsList != null && !manager.logisticsList.isEmpty()) {
                val logisticsAdapter = LogisticsAdapter()
                logisticsAdapter.setOrder(manager.ecOrders)
                val layoutShip = findViewById<ConstraintLayout>(R.id.layoutShip)
                layoutShip.visibility = View.VISIBLE
                val shipRecycleView = findViewById<RecyclerView>(R.id.shipRecycleView)
                shipRecycleView.visibility = View.VISIBLE
                val shipView = findViewById<RecyclerView>(R.id.shipRecycleView)
                // Nested scrolling is off so the list scrolls with the surrounding page instead of
                // on its own.
                shipView.isNestedScrollingEnabled = false
                logisticsAdapter.setDataList(manager.logisticsList)
                findViewById<RecyclerView>(R.id.shipRecycleView).adapter = logisticsAdapter
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any RESULT_OK closes this screen, whatever the requestCode; the pending screen at the
        // after-sales button is started with request code 0.
        if (resultCode == RESULT_OK) {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_order_detail_manager)
        // Injection must come before the reads of isSignOrder and id below, or they keep their
        // defaults false and 0.
        ARouter.getInstance().inject(this)

        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        // A click anywhere on the toolbar closes the screen.
        toolbar.setOnClickListener { finish() }

        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.addItemDecoration(SpacingItemDecoration(4))
        recyclerView.isNestedScrollingEnabled = false
        // The goods list does not scroll by itself and is disabled, so it acts as part of the
        // page.
        recyclerView.isEnabled = false

        adapter = OrderGoodsAdapter()
        adapter.highlighted = true
        recyclerView.adapter = adapter
        // The loading state stays until the presenter calls onEnd.
        showLoading()
        if (isSignOrder) {
            presenter.queryOrderInfo(id, 2)
        } else {
            presenter.queryOrderInfo(id, null)
        }
    }

    override fun onEnd() {
        hideLoading()
    }

    /**
     * Called by the presenter through OrderDetailView; it only hides the submit button.
     */
    override fun toConfirmOrder() {
        findViewById<Button>(R.id.btnSubmit).visibility = View.GONE
    }

    @SuppressLint("SetTextI18n")
    override fun toOrderInfo(detail: OrderInfoManager) {
        val order = detail.ecOrders
        val tvNo = findViewById<TextView>(R.id.tvNo)
        tvNo.text = "订单号：" + order.orderNo
        val tvDateTime = findViewById<TextView>(R.id.tvDateTime)
        // Safe calls give null when ecOrderDetail is missing; in the concatenations below that
        // shows as the text "null" after each label.
        tvDateTime.text = order.ecOrderDetail?.addTime

        val tvUser = findViewById<TextView>(R.id.tvUser)
        tvUser.text = "收货人：" + order.ecOrderDetail?.receiverName
        val tvMobile = findViewById<TextView>(R.id.tvMobile)
        tvMobile.text = order.ecOrderDetail?.receiverMobile
        val tvAddress = findViewById<TextView>(R.id.tvAddress)
        tvAddress.text = "地址：" + order.ecOrderDetail?.addressAll


        val tvAmount = findViewById<TextView>(R.id.tvAmount)
        // Null amounts are treated as 0.0 before formatHalfUp, so the line always shows three
        // values.
        tvAmount.text = MessageFormat.format("商品金额：{0}  税费：{1}  运费：{2}",
                CommonUtils.formatHalfUp(order.goodsPrice ?: 0.0),
                CommonUtils.formatHalfUp(order.totalTaxes ?: 0.0),
                CommonUtils.formatHalfUp(order.shipPrice ?: 0.0))

        // The discount row appears only for a positive amount; null or 0 hides it.
        if ((order.discountAmount ?: 0.0) > 0) {
            val tvCoupon = findViewById<TextView>(R.id.tvCoupon)
            tvCoupon.text = MessageFormat.format("店铺立减：-{0}", CommonUtils.formatPriceHtml(
                    order.discountAmount ?: 0.0))
            findViewById<TextView>(R.id.tvCoupon).visibility = View.VISIBLE
        } else {
            findViewById<TextView>(R.id.tvCoupon).visibility = View.GONE
        }

        if (order.balanceDeduction > 0) {
            val tvDeduction = findViewById<TextView>(R.id.tvDeduction)
            tvDeduction.text = MessageFormat.format("余额抵扣：-{0}", CommonUtils.formatPriceHtml(
                    order.balanceDeduction))
            findViewById<TextView>(R.id.tvDeduction).visibility = View.VISIBLE
        } else {
            findViewById<TextView>(R.id.tvDeduction).visibility = View.GONE
        }

        val tvTotal = findViewById<TextView>(R.id.tvTotal)
        tvTotal.text = MessageFormat.format("订单金额：{0}", CommonUtils.formatPriceHtml(order.totalPrice))
        adapter.setDataList(detail.ecOrderGoodsList)
        adapter.notifyDataSetChanged()

        // If ecMember is null both ids are null and compare equal, which hides the after-sales
        // button further down.
        val shareMemberId = presenter.memberInfo.ecMember?.shareMemberId?.toLong()
        val sdMemberId = presenter.memberInfo.ecMember?.sdMemberId
        Log.e("order", "shareMemberId=$shareMemberId sdMemberId=$sdMemberId")

        if (isSignOrder) {
            // Statuses 2 and 3 show the confirm label but only show a toast on tap; status 4 opens
            // a confirm dialog; any other status hides the button.
            when (order.orderStatus) {
                // Orders in status 2 or 3 have not been shipped yet
                2, 3 -> {
                    findViewById<Button>(R.id.btnSubmit).visibility = View.VISIBLE
                    findViewById<Button>(R.id.btnSubmit).text = "确认签收"
                    findViewById<Button>(R.id.btnSubmit).setOnClickListener {
                        Toast.makeText(this@OrderDetailManagerActivity,
                                "当前订单尚未发货", Toast.LENGTH_SHORT).show()
                    }
                }
                4 -> {
                    findViewById<Button>(R.id.btnSubmit).visibility = View.VISIBLE
                    findViewById<Button>(R.id.btnSubmit).text = "确认签收"
                    findViewById<Button>(R.id.btnSubmit).setOnClickListener {
                        DialogHelper.instance.showConfirmDialog(this@OrderDetailManagerActivity, "",
                                "请收到货后，再确认收货！", null, null, object : DialogHelper.ConfirmListener {
                            override fun onConfirm() {
                                // Loading is shown before confirmOrder so that onEnd can hide it
                                // when the presenter finishes.
                                showLoading()
                                presenter.confirmOrder(id)
                            }
                        }, null, null)
                    }
                }
                else -> {
                    findViewById<Button>(R.id.btnSubmit).visibility = View.GONE
                }
            }
        } else {
            // The button shows only when onlyShow is false, the two member ids differ,
            // showServices is exactly 0, and the status is 4, 5 or 7; for example, status 5 with
            // showServices 0 and ids 10 and 20 shows it.
            if (onlyShow
                    || shareMemberId == sdMemberId
                    || order.showServices == null
                    || order.showServices != 0
                    || (order.orderStatus != 4
                            && order.orderStatus != 5
                            && order.orderStatus != 7)) {
                findViewById<Button>(R.id.btnSubmit).visibility = View.GONE
            } else {
                findViewById<Button>(R.id.btnSubmit).visibility = View.VISIBLE
                findViewById<Button>(R.id.btnSubmit).setOnClickListener {
                    // Exactly one after-sale with a positive service id opens that record; one or
                    // more otherwise opens the after-sales list; zero or a negative count opens
                    // the pending screen.
                    if (detail.afterSalesCount == 1 && detail.orderServiceId > 0) {
                        ARouter.getInstance().build("/manager/sold/soldDetailActivity")
                                .withLong("id", detail.orderServiceId)
                                .withString("orderNo", order.orderNo).navigation()
                    } else if (detail.afterSalesCount == 1 || detail.afterSalesCount > 1) {
                        ARouter.getInstance().build("/manager/sold/soldActivity")
                                .withString("orderNo", order.orderNo).navigation()
                    } else {
                        // Started with request code 0, so a RESULT_OK from it closes this detail
                        // screen in onActivityResult.
                        ARouter.getInstance().build("/manager/pending/pendingActivity")
                                .withString("orderNo", order.orderNo)
                                .withLong("orderId", order.id)
                                .navigation(this, 0)
                    }
                }
            }
        }
        // Logistics views are set up last, after the amounts, goods and button.
        setLogistics(detail)
    }

    /**
     * Holds the order info and the chosen shipment for the summary row; it sends flag false, while
     * the list rows send true.
     */
    class TaxNavigationListener(private val manager: OrderInfoManager, private val data: LogisticsData?) : View.OnClickListener {

        override fun onClick(v: View) {
            val logistics = manager.logistics
            // When the logistics string is null the tap does nothing.
            if (logistics != null) {
                ARouter.getInstance().build("/tax/taxActivity")
                        .withParcelable("logisticsData", data)
                        .withInt("orderStatus", manager.ecOrders.orderStatus)
                        .withBoolean("flag", false)
                        .withString("logistics", logistics).navigation()
            }
        }
    }

    /**
     * Draws one row per LogisticsData, with copy and query actions, and shows the same order
     * status on every row.
     */
    class LogisticsAdapter : BaseListAdapter<LogisticsData>() {

        private var order: Order? = null
        /**
         * Worked out once in setOrder; a null order or a null status is mapped as status 0.
         */
        private var statusText: String? = null

        fun setOrder(order: Order?) {
            this.order = order
            statusText = CommonUtils.getPayStatusText(order?.orderStatus ?: 0)
        }

        override fun getLayoutId(): Int {
            return R.layout.order_logistics_item
        }

        @SuppressLint("SetTextI18n")
        override fun onBindViewHolder(holder: BaseViewHolder<LogisticsData>, position: Int) {
            super.onBindViewHolder(holder, position)
            val data = getData(position)
            val tvNo = (holder.`_$_findCachedViewById`(R.id.tvNo) as TextView)
            tvNo.text = "物流单号:" + data.logistics_code
            val tvName = (holder.`_$_findCachedViewById`(R.id.tvName) as TextView)
            tvName.text = "物流:" + data.logistics_company
            val tvState = (holder.`_$_findCachedViewById`(R.id.tvState) as TextView)
            // If setOrder was never called, statusText is null and the row shows the text "null".
            tvState.text = "物流状态:$statusText"
            (holder.`_$_findCachedViewById`(R.id.btnCopy) as Button).setOnClickListener {
                try {
                    val clipboard = holder.itemView.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    // Copies this row's own code, not the one from the summary row.
                    val clip = ClipData.newPlainText("Label", data.logistics_code)
                    clipboard.setPrimaryClip(clip)
                    Toast.makeText(holder.itemView.context, "复制成功", Toast.LENGTH_SHORT).show()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            (holder.`_$_findCachedViewById`(R.id.tvQueryMore) as TextView).setOnClickListener {
                // Opens the tracking screen for this row, sending status 0 when no order was set.
                ARouter.getInstance().build("/tax/taxActivity")
                        .withParcelable("logisticsData", data)
                        .withInt("orderStatus", order?.orderStatus ?: 0)
                        .withBoolean("flag", true).navigation()
            }
        }
    }
}
