/*
 * Shows a paged list of pending mail orders under two tabs and opens a detail screen when a row is
 * tapped. Tab changes, pull-to-refresh and onResume reset the presenter page to 1 and call
 * request(), while scrolling to the end calls request() again until no-more status. The presenter
 * reports back through toPendingMailOrderList, which fills the adapter, sets the footer status and
 * advances currentPage, and onEnd stops the refresh spinner.
 */
package com.telvitia.manager.module.post

import android.os.Bundle
import android.view.View
import android.widget.RadioGroup

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.telvitia.R
import com.telvitia.base.CommonActivity
import com.telvitia.common.response.PendingMailOrder
import com.eldevik.load.LoadStatusAdapter
import com.eldevik.load.RecyclerManager
import kotlinx.android.synthetic.main.activity_post_manager.*

import app.picker.ItemClickListener
import app.mailorder.pending.PendingListPresenter
import app.mailorder.pending.PendingListView
import app.mailorder.pending.list.PendingOrderAdapter

@Route(path = "/manager/post/postManagerActivity")
class PostManagerActivity : CommonActivity(), PendingListView {
    private lateinit var adapter: PendingOrderAdapter
    lateinit var presenter: PendingListPresenter
    private lateinit var recyclerManager: RecyclerManager

    /**
     * Filled from route extras by ARouter.inject and passed to every presenter call in request().
     */
    @Autowired
    @JvmField
    var isHelper: Boolean = false

    /**
     * When non-null, replaces the toolbar title.
     */
    @Autowired
    @JvmField
    var title: String? = null

    // Selected tab (0 = first, 1 = second), also used as the adapter's view type
    private var current = 0

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_post_manager)
        // Must run before the title check below, since it is what fills title and isHelper.
        ARouter.getInstance().inject(this)
        toolbar = findViewById(R.id.toolbar)
        toolbar.setNavigationOnClickListener {
            finish()
        }
        if (title != null) {
            toolbar.title = title
        }
        radioGroup.setOnCheckedChangeListener { _: RadioGroup, checkedId: Int ->
            adapter.dataList = ArrayList()
            recyclerManager.notifyDataSetChanged()
            when (checkedId) {
                R.id.wait -> {
                    current = 0
                    adapter.viewType = current
                    presenter.page.currentPage = 1
                    swipeRefreshLayout.isRefreshing = true
                    adapter.dataList.clear()
                    // The reload is posted on the root view and runs 100 ms later on the main
                    // thread.
                    window.decorView.rootView.postDelayed({
                        request()
                    }, 100)
                }
                R.id.end -> {
                    current = 1
                    adapter.viewType = current
                    presenter.page.currentPage = 1
                    swipeRefreshLayout.isRefreshing = true
                    adapter.dataList.clear()
                    window.decorView.rootView.postDelayed({
                        request()
                    }, 100)
                }
            }
        }
        swipeRefreshLayout.setOnRefreshListener {
            presenter.page.currentPage = 1
            request()
        }
        adapter = PendingOrderAdapter()
        adapter.dataList = ArrayList()
        recyclerManager = RecyclerManager(findViewById(R.id.recyclerView))
        recyclerManager.setAdapter(adapter)
        // Each load-more call asks for presenter.page.currentPage, which toPendingMailOrderList
        // advances after every response.
        recyclerManager.setOnLoadMoreListener {
            if (!recyclerManager.isNoMoreStatus) {
                request()
            }
        }
        adapter.setItemClickListener(object : ItemClickListener {
            override fun onItemClick(v: View, position: Int) {
                // Both tabs cast the row to PendingMailOrder, but the first tab sends its orderId
                // to one detail route and the second tab sends its id to another.
                val postcard = if (current == 0) {
                    val data = adapter.getData(position) as PendingMailOrder
                    ARouter.getInstance().build("/manager/post/postDetailMangerActivity").withLong("orderId", data.orderId)
                } else {
                    val data = adapter.getData(position) as PendingMailOrder
                    ARouter.getInstance().build("/manager/post/postOrderDetailActivity").withLong("orderId", data.id)
                }
                postcard.navigation()
            }
        })
    }

    /**
     * Called when a request finishes; clears both the loading view and the pull-to-refresh
     * indicator.
     */
    override fun onEnd() {
        super.onEnd()
        hideLoading()
        swipeRefreshLayout.isRefreshing = false
    }

    /**
     * Runs on every return to the foreground, including the first display after onCreate, so the
     * list always restarts from page 1.
     */
    override fun onResume() {
        super.onResume()
        adapter.dataList.clear()
        presenter.page.currentPage = 1
        swipeRefreshLayout.isRefreshing = true
        request()
    }

    // Loads the list that belongs to the checked tab
    private fun request() {
        // The wait tab uses smRefreshing and any other checked id uses smLoadMore, both with
        // isHelper.
        if (radioGroup.checkedRadioButtonId == R.id.wait) {
            presenter.smRefreshing(isHelper)
        } else {
            presenter.smLoadMore(isHelper)
        }
    }

    fun toQueryMailOrdersList(response: List<PendingMailOrder>) {
        toPendingMailOrderList(response)
    }

    override fun toPendingMailOrderList(response: List<PendingMailOrder>) {
        // A first-page response replaces the list and later pages append to it.
        if (presenter.page.isFirstPage) {
            adapter.dataList.clear()
        }
        adapter.dataList.addAll(response)
        // A totalCount of 0 hides the footer, and the last page shows no-more, which stops the
        // load-more listener. Otherwise the footer keeps loading.
        recyclerManager.status = if (presenter.page.totalCount == 0) LoadStatusAdapter.Status.STATUS_LOAD_HIDE
        else if (presenter.page.isLastPage) LoadStatusAdapter.Status.STATUS_NO_MORE else LoadStatusAdapter.Status.STATUS_LOADING
        // Advanced after the status check, so after page 1 of 3 the next request asks for page 2.
        presenter.page.currentPage++
        recyclerManager.notifyDataSetChanged()
    }
}
