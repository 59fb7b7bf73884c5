/*
 * Shows a paged, searchable list that switches between goods in transit and sign-pending orders,
 * depending on which radio tab is checked. Every trigger (tab change, pull-to-refresh, search,
 * clear, date pick, scroll to end) sets the presenter's page and goes through request(), which
 * picks the presenter load call for the active tab. The presenter answers through the
 * ProcessingView callbacks. They set the adapter's viewType, clear rows on the first page, append
 * wrapped rows and update the load-more footer, and onEnd stops both spinners. search, startTime
 * and endTime are the filter state shared by the listeners and request().
 */
package com.telvitia.shop.module.processing

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import androidx.appcompat.widget.Toolbar
import app.picker.ItemClickListener
import app.util.CommonUtils
import app.processing.ProcessingPresenter
import app.processing.ProcessingView
import app.module.list.ItemAdapter
import app.dialog2.DateDialogFragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.telvitia.R
import com.telvitia.base.CommonActivity
import com.telvitia.common.response.PhysicalStoreNum
import com.telvitia.common.response.Processing
import com.telvitia.common.response.QuerySignOrder
import com.eldevik.framework.base.BaseBean
import com.eldevik.load.LoadStatusAdapter
import com.eldevik.load.OnLoadMoreListener
import com.eldevik.load.RecyclerManager
import kotlinx.android.synthetic.main.activity_processing.*
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Locale

@Route(path = "/manager/processing/processingActivity")
class ProcessingActivity : CommonActivity(), ProcessingView {

    /**
     * Not assigned in this class. Reading it before something assigns it throws, and onCreate's
     * listeners and onResume all read it.
     */
    lateinit var presenter: ProcessingPresenter
    private lateinit var adapter: ItemAdapter
    private lateinit var recyclerManager: RecyclerManager
    /**
     * Produces the day strings, e.g. "2020-03-05", that are shown on the date views and sent as
     * startTime and endTime.
     */
    private val simpleDateFormat: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
    /**
     * Null means no text filter. The text watcher turns an emptied box back into null.
     */
    private var search: String? = null
    /**
     * Only loadSignOrders receives startTime and endTime. Each stays null until a date is
     * confirmed.
     */
    private var startTime: String? = null
    private var endTime: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_processing)

        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        toolbar.setNavigationOnClickListener { finish() }

        // Switching tabs drops every filter and restarts at page 1, so the newly shown list is
        // never queried with the other tab's filters.
        radioGroup.setOnCheckedChangeListener { group, checkedId ->
            editSearch.setText("")
            tvDateStart.text = "请选择开始日期"
            tvDateEnd.text = "请选择结束日期"
            startTime = null
            endTime = null
            updateRadio()
            presenter.page.currentPage = 1
            request()
        }

        // Applies the layout for the initially checked tab, because the change listener only fires
        // on later changes.
        updateRadio()

        swipeRefreshLayout.setOnRefreshListener {
            presenter.page.currentPage = 1
            request()
        }

        btnClear.setOnClickListener {
            editSearch.setText("")
            tvDateStart.text = "请选择开始日期"
            tvDateEnd.text = "请选择结束日期"
            startTime = null
            endTime = null
            presenter.page.currentPage = 1
            request()
        }

        btnSearch.setOnClickListener {
            presenter.page.currentPage = 1
            request()
            CommonUtils.hideKeyboard(this, editSearch)
        }
        editSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // search follows every keystroke, but only an emptied box reloads here. Non-empty
                // text waits for the search button or Enter.
                search = editSearch.text.toString()
                if (TextUtils.isEmpty(search)) {
                    search = null
                    presenter.page.currentPage = 1
                    request()
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        // Matching only ACTION_UP makes one Enter press load once rather than on both down and up.
        // Returning false leaves the event unconsumed, so the field still handles the key.
        editSearch.setOnKeyListener { v, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_ENTER
                    && event.action == KeyEvent.ACTION_UP) {
                presenter.page.currentPage = 1
                request()
                CommonUtils.hideKeyboard(this, editSearch)
            }
            false
        }

        tvDateStart.setOnClickListener {
            val dataTime = DateDialogFragment.FACTORY.newInstance()
            dataTime.setListener(object : DateDialogFragment.OnDateConfirmListener {
                override fun onDateConfirmed(time: Long) {
                    val text = simpleDateFormat.format(time)
                    tvDateStart.text = text
                    // The raw millis go on the view's tag, and only the formatted day goes into
                    // startTime.
                    tvDateStart.tag = time
                    startTime = text
                    request()
                }
            })
            dataTime.show(supportFragmentManager, "dataTime")
        }

        tvDateEnd.setOnClickListener {
            val dataTime = DateDialogFragment.FACTORY.newInstance()
            dataTime.setListener(object : DateDialogFragment.OnDateConfirmListener {
                override fun onDateConfirmed(time: Long) {
                    val text = simpleDateFormat.format(time)
                    tvDateEnd.text = text
                    tvDateEnd.tag = time
                    endTime = text
                    request()
                }
            })
            dataTime.show(supportFragmentManager, "dataTime")
        }

        switchCompat.setOnClickListener {
            // The loading indicator stays up until onEnd hides it after the presenter finishes.
            showLoading()
            presenter.acknowledge()
        }

        recyclerManager = RecyclerManager(recyclerView)
        adapter = ItemAdapter()
        adapter.dataList = ArrayList()
        recyclerManager.adapter = adapter
        adapter.setItemClickListener(object : ItemClickListener {
            override fun onItemClick(v: View, position: Int) {
                // Only sign-pending orders open a detail page
                if (adapter.viewType == 2) {
                    // Rows are BaseBean wrappers. With viewType 2, set by toQuerySignOrdersList,
                    // the wrapped object is a QuerySignOrder.
                    val bean = adapter.getData(position) as BaseBean<*>
                    val order = bean.`object` as QuerySignOrder
                    ARouter.getInstance().build("/manager/order/orderDetailManagerActivity")
                        .withBoolean("isSignOrder", true)
                        .withLong("id", order.id)
                        .navigation()
                }
            }
        })
        recyclerManager.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore() {
                // Once toList has set the NO_MORE status, scrolling to the end no longer advances
                // the page.
                if (!recyclerManager.isNoMoreStatus) {
                    presenter.page.currentPage += 1
                    request()
                }
            }
        })

        btnQuery.setOnClickListener(SignRecordClickListener.instance)
    }

    private fun request() {
        // The left tab lists goods in transit, the right one sign-pending orders
        if (radioGroup.checkedRadioButtonId == R.id.radioLeft) {
            presenter.loadJourneyOrders(search)
        } else {
            presenter.loadSignOrders(search, startTime, endTime)
        }
    }

    /**
     * Runs after a presenter call completes and clears both the blocking indicator and the
     * pull-to-refresh spinner.
     */
    override fun onEnd() {
        super.onEnd()
        hideLoading()
        swipeRefreshLayout.isRefreshing = false
    }

    /**
     * Every resume refetches the tab counts and the first page, so returning from a detail screen
     * shows current data.
     */
    override fun onResume() {
        super.onResume()
        presenter.loadStoreNum()
        presenter.page.currentPage = 1
        request()
    }

    override fun toPhysicalStoreJourneyOrderList(list: MutableList<Processing>) {
        adapter.viewType = 1
        // The first page replaces the rows and later pages append. With currentPage 1 the list is
        // cleared, and with 2 the new orders follow the old ones.
        if (presenter.page.isFirstPage) {
            adapter.dataList.clear()
        }
        for (detail in list) {
            adapter.dataList.add(BaseBean(detail))
        }
        toList()
    }

    override fun toQuerySignOrdersList(list: MutableList<QuerySignOrder>) {
        adapter.viewType = 2
        if (presenter.page.isFirstPage) {
            adapter.dataList.clear()
        }
        for (order in list) {
            adapter.dataList.add(BaseBean(order))
        }
        toList()
    }

    override fun toPhysicalStoreNum(response: PhysicalStoreNum) {
        radioLeft.text = "在途商品 (${response.num?.goodsNum})"
        radioRight.text = "待签收订单 (${response.num?.orderNum})"
        // The switch is checked only when isAutoSign is exactly 1. Any other value, including
        // null, unchecks it.
        switchCompat.isChecked = response.isAutoSign == 1
    }

    private fun toList() {
        // The last page shows the no-more footer, which also stops onLoadMore from requesting
        // another page.
        val status = if (presenter.page.isLastPage) LoadStatusAdapter.Status.STATUS_NO_MORE else LoadStatusAdapter.Status.STATUS_LOADING
        recyclerManager.setStatus(status)
        recyclerManager.notifyDataSetChanged()
    }

    /**
     * Each call replaces btnExport's click listener with the export for the current tab. The date
     * pickers, auto-sign switch and record button appear only on the right tab, whose search box
     * takes digits for order or logistics numbers.
     */
    private fun updateRadio() {
        if (radioGroup.checkedRadioButtonId == R.id.radioLeft) {
            tvDateStart.visibility = View.GONE
            tvDateEnd.visibility = View.GONE
            tvCenterTag.visibility = View.GONE
            switchCompat.visibility = View.GONE
            btnQuery.visibility = View.GONE

            btnExport.text = "导出在途商品"
            editSearch.hint = "请输入商品名称/JAN编码"
            editSearch.inputType = InputType.TYPE_CLASS_TEXT
            layoutTitle.visibility = View.VISIBLE

            btnExport.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // Hands the export to whatever app handles ACTION_VIEW, passing the member id
                    // and token as query parameters.
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://shop.example/ecshop/ecorders/exportPhysicalStoreJourneyOrderList?sdMemberId=" + presenter.memberInfo.ecMember?.sdMemberId + "&token=" + presenter.memberInfo.token)))
                }
            })
        } else {
            tvDateStart.visibility = View.VISIBLE
            tvDateEnd.visibility = View.VISIBLE
            tvCenterTag.visibility = View.VISIBLE
            switchCompat.visibility = View.VISIBLE
            btnQuery.visibility = View.VISIBLE

            btnExport.text = "导出待签收订单"
            editSearch.hint = "请输入订单号/物流单号"
            editSearch.inputType = InputType.TYPE_CLASS_NUMBER
            layoutTitle.visibility = View.GONE

            btnExport.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://shop.example/ecshop/ecorders/exportStaySignOrderOrder?sdMemberId=" + presenter.memberInfo.ecMember?.sdMemberId + "&token=" + presenter.memberInfo.token)))
                }
            })
        }
    }
}
