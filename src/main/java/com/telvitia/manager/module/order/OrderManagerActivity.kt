/*
 * Shows a filterable, paged list of orders and can open an export of the same filters in another
 * app. The order number, date range, status tab and own-or-all choice are kept in five nullable
 * fields, and every control that changes them resets the presenter's page to 1 before calling
 * request. request passes those fields to the presenter, which answers through toQueryOrderList.
 * That callback replaces the adapter's list on the first page, appends otherwise, and advances the
 * page counter. The load-more listener and onRestart reuse the same path.
 */
package com.telvitia.manager.module.order

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.telvitia.R
import com.telvitia.base.CommonActivity
import com.telvitia.common.response.OrderDetail
import com.eldevik.load.RecyclerManager
import com.google.android.material.tabs.TabLayout
import app.util.CommonUtils
import app.util.DensityUtils
import app.decoration.SpacingItemDecoration
import app.dialog2.DateDialogFragment
import app.manager.order.OrderDetailItem
import app.manager.order.OrderManagerPresenter
import app.manager.order.OrderManagerView
import kotlinx.android.synthetic.main.activity_order_manager.*
import java.text.SimpleDateFormat
import java.util.Locale
import javax.inject.Inject

@Route(path = "/manager/order/orderManagerActivity")
class OrderManagerActivity : CommonActivity(), OrderManagerView {

    @Inject
    lateinit var presenter: OrderManagerPresenter

    /**
     * Null means no filter. The other nullable filter fields below follow the same rule when
     * passed to queryOrders.
     */
    private var parentMemberId: Long? = null
    private var orderNo: String? = null
    /**
     * Holds the zero-based position of the selected tab. The tabs are added in the order of the
     * order_array resource.
     */
    private var orderStatus: Int? = null
    /**
     * startTime and endTime are "yyyy-MM-dd" strings set by the date dialogs. Picking a date does
     * not reload the list; the new range is sent with the next request or export.
     */
    private var startTime: String? = null
    private var endTime: String? = null

    private lateinit var orderManagerAdapter: OrderDetailItem
    private lateinit var recyclerManager: RecyclerManager

    private fun initView() {
        toolbar = findViewById(R.id.toolbar)
        toolbar.setNavigationOnClickListener { finish() }

        // The export button stays at its layout visibility unless this status check matches.
        if (presenter.memberInfo.sdMember?.physicalStoreStatus == 2) {
            btnExport.visibility = View.VISIBLE
        }

        // Builds the export URL from the current filters and hands it to any app that handles a
        // VIEW intent.
        btnExport.setOnClickListener {
            var url = "https://admin.example/ecshop/ecadmin/exportOrderList" +
                    "?sdMemberId=" + presenter.memberInfo.ecMember?.sdMemberId +
                    "&token=" + presenter.memberInfo.token
            // Each optional parameter is appended only when its filter is non-null. Dates need no
            // encoding because their format yields only digits and hyphens, while the free-typed
            // order number is URI-encoded.
            startTime?.let {
                url += "&startTime=" + it
            }
            endTime?.let {
                url += "&endTime=" + it
            }
            orderNo?.let {
                url += "&orderNo=" + Uri.encode(it)
            }
            val intent = Intent("android.intent.action.VIEW", Uri.parse(url))
            startActivity(intent)
        }

        btnClear.setOnClickListener {
            editSearch.setText("")
        }

        editSearch.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    orderNo = editSearch.text.toString()

                    // Resetting to page 1 makes toQueryOrderList clear the old rows instead of
                    // appending to them.
                    presenter.page.currentPage = 1
                    request()

                    try {
                        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        imm.hideSoftInputFromWindow(editSearch.getWindowToken(), 0)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    return true
                }
                return false
            }
        })

        editSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // An emptied search box, whether from typing or from btnClear, clears every text
                // and date filter. It restores the date labels and reloads page 1, but keeps the
                // tab and radio choices.
                if (TextUtils.isEmpty(editSearch.text.toString())) {
                    CommonUtils.instance.hideKeyboard(this@OrderManagerActivity, editSearch)

                    presenter.page.currentPage = 1
                    orderNo = null
                    startTime = null
                    endTime = null
                    tvDateStart.text = "请选择开始日期"
                    tvDateEnd.text = "请选择结束日期"
                    request()
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })

        tvDateStart.setOnClickListener {
            DateDialogFragment.FACTORY.newInstance().apply {
                listener = object : DateDialogFragment.OnDateConfirmListener {
                    override fun onDateConfirmed(timestamp: Long) {
                        // The dialog's timestamp is formatted in the device locale. The raw value
                        // is also kept in the view's tag.
                        val date = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(timestamp)
                        this@OrderManagerActivity.tvDateStart.text = date
                        this@OrderManagerActivity.tvDateStart.tag = timestamp
                        startTime = date
                    }
                }
            }.show(supportFragmentManager, "dataTime")
        }

        tvDateEnd.setOnClickListener {
            DateDialogFragment.FACTORY.newInstance().apply {
                listener = object : DateDialogFragment.OnDateConfirmListener {
                    override fun onDateConfirmed(timestamp: Long) {
                        val date = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(timestamp)
                        this@OrderManagerActivity.tvDateEnd.text = date
                        this@OrderManagerActivity.tvDateEnd.tag = timestamp
                        endTime = date
                    }
                }
            }.show(supportFragmentManager, "dataTime")
        }

        // "Mine" filters by the signed-in member's id, and "All" drops that filter. Any other
        // checked id returns early with no request.
        radioGroup.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.radioMine -> {
                    presenter.page.currentPage = 1
                    parentMemberId = presenter.memberInfo.sdMember?.id
                }
                R.id.radioAll -> {
                    presenter.page.currentPage = 1
                    parentMemberId = null
                }
                else -> return@setOnCheckedChangeListener
            }

            request()
        }

        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                // For example, selecting the third tab sets orderStatus to 2 and reloads from page
                // 1.
                orderStatus = tabLayout.selectedTabPosition
                presenter.page.currentPage = 1
                request()
            }

        })

        btnSearch.setOnClickListener {
            orderNo = editSearch.text.toString()

            CommonUtils.instance.hideKeyboard(this@OrderManagerActivity, editSearch)

            presenter.page.currentPage = 1
            request()
        }
    }

    /**
     * Sends all five current filters every time, so each list load reflects every control's latest
     * state.
     */
    private fun request() {
        presenter.queryOrders(orderNo, startTime, endTime, orderStatus, parentMemberId)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_order_manager)

        initView()

        val strArr = resources.getStringArray(R.array.order_array)
        for (str in strArr) {
            tabLayout.addTab(tabLayout.newTab().setText(str))
        }

        orderManagerAdapter = OrderDetailItem()
        // Falls back to 0 when no member id is present, so the adapter always gets a non-null
        // value.
        orderManagerAdapter.currentMemberId = presenter.memberInfo.sdMember?.id ?: 0L
        orderManagerAdapter.dataList = ArrayList()

        recyclerManager = RecyclerManager(recyclerView)
        recyclerView.addItemDecoration(SpacingItemDecoration(
                DensityUtils.INSTANCE.dp2px(this, 2F)))
        recyclerManager.setAdapter(orderManagerAdapter)
        // A further page is requested only while the recycler manager is not in its no-more state.
        recyclerManager.setOnLoadMoreListener {
            if (!recyclerManager.isNoMoreStatus) {
                request()
            }
        }
    }

    /**
     * Coming back to this screen reloads page 1 with the filters still in place.
     */
    override fun onRestart() {
        super.onRestart()
        presenter.page.currentPage = 1
        request()
    }

    /**
     * The filters are copied to the adapter with each response, so the rows are drawn against the
     * filters that were active when the reply arrived. A null status is passed to the adapter as
     * 0.
     */
    override fun toQueryOrderList(list: List<OrderDetail>) {
        Log.e("order", "orderStatus=" + orderStatus + " parentMemberId=" + parentMemberId)
        orderManagerAdapter.parentMemberId = parentMemberId
        orderManagerAdapter.orderStatus = (orderStatus ?: 0)

        // After a reset to page 1, the first reply replaces the list and the counter moves to 2.
        // Each later load-more reply then appends its rows and moves the counter on by one.
        if (presenter.page.isFirstPage) {
            orderManagerAdapter.dataList.clear()
        }
        orderManagerAdapter.dataList.addAll(list)
        presenter.page.currentPage++

        recyclerManager.notifyDataSetChanged()
    }

}
