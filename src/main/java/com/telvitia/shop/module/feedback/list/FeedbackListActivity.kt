/*
 * Shows the user's feedback entries as a paged list that reloads from the first page on resume, on
 * pull-to-refresh, on a tap of the empty placeholder and after a delete. Loading is handed to the
 * presenter, and results come back through the view callbacks toFeedback, toDeleteFeedbackOne and
 * onEnd. presenter.page.currentPage is the shared page cursor: callers set it to 1 before
 * request(), and toFeedback advances it after applying each page. Tapping an entry opens its
 * detail screen by route with the entry's id, and deletion first asks for confirmation.
 */
package com.telvitia.shop.module.feedback.list

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.telvitia.R
import com.telvitia.base.CommonActivity
import com.telvitia.common.response.FeedBack
import com.telvitia.common.response.GetFeedbackList
import com.eldevik.framework.base.BaseBean
import com.eldevik.load.LoadStatusAdapter
import com.eldevik.load.OnLoadMoreListener
import com.eldevik.load.RecyclerManager
import app.picker.ItemClickListener
import app.decoration.SpacingItemDecoration
import app.dialog.DialogHelper
import app.feedback.list.adapter.FeedbackItemClickListener
import app.feedback.list.adapter.FeedbackListAdapter
import app.feedback.list.FeedbackListPresenter
import app.feedback.list.FeedbackListView
import kotlinx.android.synthetic.main.activity_feedback_list.*

@Route(path = "/feedback/list/feedbackListActivity")
class FeedbackListActivity : CommonActivity(), FeedbackListView {

    lateinit var presenter: FeedbackListPresenter
    lateinit var recyclerManager: RecyclerManager
    lateinit var adapter: FeedbackListAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_feedback_list)
        toolbar.setNavigationOnClickListener {
            finish()
        }
        swipeRefreshLayout.setColorSchemeResources(R.color.app_color_theme_1)
        swipeRefreshLayout.setOnRefreshListener {
            // With the cursor back at 1, toFeedback treats the next response as the first page and
            // replaces the list instead of appending.
            presenter.page.currentPage = 1
            request()
        }
        recyclerManager = RecyclerManager(recyclerView)
        recyclerManager.setLayoutManager(LinearLayoutManager(this))
        recyclerView.addItemDecoration(SpacingItemDecoration(1))

        adapter = FeedbackListAdapter(object : FeedbackItemClickListener {
            override fun onDeleteClick(position: Int) {
                // Deletion only acts on real rows; while the adapter is in empty mode the click is
                // ignored.
                if (!adapter.isEmptyMode) {
                    val item = adapter.getData(position)
                    // Rows are built in toFeedback as BaseBean(FeedBack), so this cast matches
                    // what was added there.
                    val feedback = item.`object` as FeedBack
                    deleteItem(feedback.id)
                }
            }
        })
        adapter.setDataList(ArrayList())
        recyclerManager.setAdapter(adapter)

        recyclerManager.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore() {
                // After the last page is applied the status becomes STATUS_NO_MORE, so later
                // scroll-end events send no request past the end.
                if (!recyclerManager.isNoMoreStatus) {
                    request()
                }
            }
        })

        adapter.setItemClickListener(object : ItemClickListener {
            override fun onItemClick(view: View, position: Int) {
                if (!adapter.isEmptyMode) {
                    val item = adapter.getData(position)
                    val feedback = item.`object` as FeedBack
                    ARouter.getInstance()
                        .build("/feedback/detail/feedbackDetailActivity")
                        .withLong("id", feedback.id)
                        .navigation()
                } else {
                    // In empty mode a tap on the placeholder reloads the list
                    presenter.page.currentPage = 1
                    // Shows the spinner by hand because this reload does not start from a swipe;
                    // onEnd clears it.
                    swipeRefreshLayout.isRefreshing = true
                    request()
                }
            }
        })
    }

    private fun deleteItem(id: Long) {
        DialogHelper.instance.showConfirmDialog(
            this,
            null,
            "是否删除当前意见问题反馈",
            null,
            null,
            object : DialogHelper.ConfirmListener {
                override fun onConfirm() {
                    // The loading indicator shown here is hidden again in onEnd.
                    showLoading()
                    presenter.deleteFeedback(id)
                }

            },
            null,
            null
        )
    }

    private fun request() {
        presenter.loadFeedbackList()
    }

    override fun onEnd() {
        // Clears both indicators, so one callback ends a swipe refresh, a placeholder reload or a
        // delete.
        swipeRefreshLayout.isRefreshing = false
        hideLoading()
    }

    override fun onResume() {
        super.onResume()
        // onResume also runs on first display, so this is the initial load, and it refreshes the
        // list on returning from the detail screen.
        presenter.page.currentPage = 1
        request()
    }

    override fun toFeedback(response: GetFeedbackList) {
        // Checked before the cursor is advanced below: after a reset to 1 the list is cleared, and
        // once the cursor is 2 later pages append.
        if (presenter.page.isFirstPage) {
            adapter.dataList.clear()
        }
        for (feedBack in response.page.list) {
            adapter.dataList.add(BaseBean(feedBack))
        }
        val status =
            if (presenter.page.isLastPage()) LoadStatusAdapter.Status.STATUS_NO_MORE else LoadStatusAdapter.Status.STATUS_LOADING
        recyclerManager.setStatus(status)
        // Runs after the footer status is set, so an empty result overrides it with
        // STATUS_LOAD_HIDE and shows only the placeholder.
        if (adapter.dataList.size == 0) {
            adapter.isEmptyMode = true
            recyclerManager.setStatus(LoadStatusAdapter.Status.STATUS_LOAD_HIDE)
        } else {
            adapter.isEmptyMode = false
        }
        // Advanced only after a page is applied; applying page 1 leaves the cursor at 2 for the
        // next load-more.
        presenter.page.currentPage += 1
        recyclerManager.notifyDataSetChanged()
    }

    override fun toDeleteFeedbackOne() {
        // Reloads from the first page so the deleted entry drops out of the list.
        presenter.page.currentPage = 1
        request()
    }
}
