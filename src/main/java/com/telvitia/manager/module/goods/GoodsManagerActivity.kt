/*
 * Shows a paged, searchable list of goods for a manager, filtered by sale status, first- and
 * second-level catalog, and search text. Every filter change updates the fields status, first,
 * second and search, resets the presenter's page to 1, and calls request, which passes all four to
 * the presenter. Results come back through toQueryList, which rebuilds or appends rows and
 * advances the page counter. Opening an item records its row and page; on return, either the whole
 * list reloads or only that page is re-queried so toUpdateList can swap the one row.
 */
package com.telvitia.manager.module.goods

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.telvitia.R
import com.telvitia.base.CommonActivity
import com.telvitia.common.bean.Catalog
import com.telvitia.common.bean.EcGoods
import com.telvitia.common.response.EcGoodsList
import com.telvitia.manager.module.classify.ClassifyManagerDialogFragment
import com.eldevik.framework.base.BaseBean
import com.eldevik.load.LoadStatusAdapter
import com.eldevik.load.OnLoadMoreListener
import com.eldevik.load.RecyclerManager

import app.picker.ItemClickListener
import app.dialog.DialogHelper
import app.util.DensityUtils
import app.decoration.SpacingItemDecoration
import app.goods.manager.GoodsListPresenter
import app.goods.manager.GoodsListView
import app.goods.manager.GoodsProfitAdapter

/**
 * Registered with ARouter under this path so other screens can open it by route.
 */
@Route(path = "/manager/goods/goodsManagerActivity")
class GoodsManagerActivity : CommonActivity(), GoodsListView {
    /**
     * Must already be assigned when onCreate runs, because initView and the adapter setup read it
     * at once, and reading an unset lateinit throws.
     */
    lateinit var presenter: GoodsListPresenter
    private var search: String? = null
    private var status = 1  //1-- 在售 2--已下架
    private lateinit var recyclerManager: RecyclerManager
    private lateinit var goodsManagerAdapter: GoodsProfitAdapter
    private var classifyManagerDialogFragment: ClassifyManagerDialogFragment? = null
    private var firstCatalog: Catalog? = null //一级分类
    private var first: Int? = null//一级分类ID
    private var second: Int? = null//二级分类ID
    /**
     * Page of the last opened item, derived from its row. It is sent as the request code to the
     * detail screen and returns as requestCode in onActivityResult.
     */
    private var page = 1
    /**
     * Adapter row of the last opened item. Row 0 is the header, so goods start at row 1, and
     * toUpdateList replaces the item at this row.
     */
    private var position = 0
    /**
     * Handles picks from both catalog dialogs. The first-level dialog is recognised by identity
     * with the stored fragment, and any other dialog is treated as second level. A catalog id of 0
     * clears that level, and any first-level pick also clears the second level.
     */
    private var listener = object : ClassifyManagerDialogFragment.CatalogSelectListener {
        override fun onCatalogSelected(dialogFragment: DialogFragment, catalog: Catalog) {
            if (dialogFragment == classifyManagerDialogFragment) {
                if (catalog.id == 0) {
                    firstCatalog = null
                    first = null
                    second = null
                    findViewById<TextView>(R.id.tvCateLeft).text = ""
                } else {
                    firstCatalog = catalog
                    first = catalog.id
                    findViewById<TextView>(R.id.tvCateLeft).text = catalog.category_name
                }
                second = null
                findViewById<TextView>(R.id.tvCateRight).text = ""
            } else {
                if (catalog.id == 0) {
                    second = null
                    findViewById<TextView>(R.id.tvCateRight).text = ""
                } else {
                    second = catalog.id
                    findViewById<TextView>(R.id.tvCateRight).text = catalog.category_name
                }
            }

            // Any catalog change restarts paging before reloading.
            presenter.page.currentPage = 1

            request()
        }
    }

    private fun initView() {
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener { finish() }

        findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).setColorSchemeResources(2131100127)

        // Pull-to-refresh reloads from page 1, and onEnd stops the spinner.
        findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).setOnRefreshListener {
            presenter.page.currentPage = 1
            request()
        }

        // Emptying the box lets the text watcher below clear search and reload.
        findViewById<ImageView>(R.id.ivClear).setOnClickListener { findViewById<EditText>(R.id.editSearch).setText("") }

        // Only the search key submits: it stores the text, reloads from page 1 and hides the
        // keyboard. Returning true consumes the action, while other actions return false.
        findViewById<EditText>(R.id.editSearch).setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search = findViewById<EditText>(R.id.editSearch).text.toString()

                presenter.page.currentPage = 1

                request()

                // Hiding the keyboard is best-effort; a failure is only printed and does not
                // affect the request already sent.
                try {
                    (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(findViewById<EditText>(R.id.editSearch).windowToken, 0)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                true
            } else
                false
        }

        findViewById<EditText>(R.id.editSearch).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Runs on every edit but reloads only when the box becomes empty, so typing alone
                // never queries; a new search applies only on submit.
                if (TextUtils.isEmpty(findViewById<EditText>(R.id.editSearch).text.toString())) {
                    search = null
                    presenter.page.currentPage = 1
                    request()
                }
            }

            override fun afterTextChanged(s: Editable) {}
        })

        // Switching tabs drops the catalog filter and sets status 1 or 2. An unknown id returns
        // early with the catalog already cleared but the status unchanged.
        findViewById<RadioGroup>(R.id.radioGroup).setOnCheckedChangeListener { radioGroup, i ->
            firstCatalog = null
            first = null
            second = null

            findViewById<TextView>(R.id.tvCateLeft).text = ""
            findViewById<TextView>(R.id.tvCateRight).text = ""

            when (i) {
                R.id.radioBtnOn -> {
                    status = 1
                }
                R.id.radioBtnOff -> {
                    status = 2
                }
                else -> {
                    return@setOnCheckedChangeListener
                }
            }
            // The reload happens through the text watcher once the box is empty, which also clears
            // search.
            findViewById<EditText>(R.id.editSearch).setText("")
        }

        findViewById<Button>(R.id.btnShowCost).setOnClickListener { _ ->
            showLoading()
            // The presenter answers through toShowEcGoods, which reloads from page 1.
            presenter.showGoods()
        }
        findViewById<TextView>(R.id.tvCateLeft).setOnClickListener { _ ->
            classifyManagerDialogFragment?.show(supportFragmentManager, "catalog")
        }
        findViewById<TextView>(R.id.tvCateRight).setOnClickListener { _ ->
            if (firstCatalog != null) {
                // Builds a new second-level dialog on each tap, scoped to the chosen parent id.
                // Because it is not the stored fragment, the listener handles it as second level.
                val dlg = ClassifyManagerDialogFragment.Companion.newInstance(firstCatalog!!.id)
                dlg.setListener(listener)
                dlg.show(supportFragmentManager, "catalog")
            } else
                Toast.makeText(baseContext, "请选择一级分类", Toast.LENGTH_SHORT).show()
        }

        findViewById<Button>(R.id.btnCustom).setOnClickListener { _ ->
            val isSynPrice = presenter.memberInfo?.sdMember?.isSynReferencePrice ?: 0
            // When the flag is 1, the dialog confirms refusing the sync; otherwise it confirms
            // accepting it. The presenter replies through toRefuseSynRefPrice or
            // toSynReferencePrice, and both relabel the button.
            if (isSynPrice == 1) {
                // 不接受
                DialogHelper.instance.showConfirmDialog(this, "", getString(2131820641), null, null,
                    object : DialogHelper.ConfirmListener {
                        override fun onConfirm() {
                            presenter.refuseSynReferencePrice()
                        }
                    }, null, null)
            } else {
                // 同步
                DialogHelper.instance.showConfirmDialog(this, "", getString(2131820642), null, null,
                    object : DialogHelper.ConfirmListener {
                        override fun onConfirm() {
                            presenter.acceptSynReferencePrice()
                        }
                    }, null, null)
            }
        }
        updateSynPrice()
    }

    /**
     * Sends all current filters. Callers set presenter.page.currentPage to 1 first for a fresh
     * list, while load-more calls it without a reset.
     */
    private fun request() {
        presenter.queryGoodsPage(status, first, second, search)
    }

    private fun updateSynPrice() {
        // Reads the same flag as the sync button, again defaulting to 0 when member data is
        // missing.
        findViewById<Button>(R.id.btnCustom).text = if ((presenter.memberInfo?.sdMember?.isSynReferencePrice ?: 0) == 1)
            "自定义建议零售价"
        else
            "同步建议零售价"
    }

    /**
     * Presenter callback after a request ends. It clears both the pull-to-refresh spinner and the
     * loading overlay, whichever one was shown.
     */
    override fun onEnd() {
        findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).isRefreshing = false
        hideLoading()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(2131492925)
        // initView runs before the adapter and recycler manager exist; its listeners reach them
        // only after onCreate returns.
        initView()
        // Keeps the first-level dialog for reuse, which the listener's identity check depends on.
        classifyManagerDialogFragment = ClassifyManagerDialogFragment.Companion.newInstance(0)
        classifyManagerDialogFragment?.setListener(listener)

        // The adapter receives the sync flag only once here; updateSynPrice later changes only the
        // button label.
        goodsManagerAdapter = GoodsProfitAdapter(presenter.memberInfo?.sdMember?.isSynReferencePrice ?: 0)
        goodsManagerAdapter.setDataList(ArrayList<BaseBean<*>>())
        findViewById<RecyclerView>(R.id.recyclerView).addItemDecoration(SpacingItemDecoration(DensityUtils.INSTANCE.dp2px(this, 1f)))

        recyclerManager = RecyclerManager(findViewById<RecyclerView>(R.id.recyclerView))
        recyclerManager.setLayoutManager(LinearLayoutManager(this))
        recyclerManager.setAdapter(goodsManagerAdapter)
        recyclerManager.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore() {
                // Load-more is ignored once toQueryList has marked the last page.
                if (!recyclerManager.isNoMoreStatus) {
                    request()
                }
            }
        })
        goodsManagerAdapter.setItemClickListener(object : ItemClickListener {
            override fun onItemClick(v: View, adapterPosition: Int) {
                // Row 0 is the header bean added in toQueryList, so clicks on it are ignored.
                if(adapterPosition > 0){
                    position = adapterPosition
                    // Rounds the row up to its page. With perPage 10, rows 1 to 10 give page 1 and
                    // row 11 gives page 2, because the header shifts the goods by one.
                    page = if (position % presenter.page.perPage == 0) {
                        position / presenter.page.perPage
                    } else {
                        position / presenter.page.perPage + 1
                    }
                    Log.e("goods", "page=$page")
                    // Non-header rows hold EcGoods beans, as filled by toQueryList.
                    val goods = (goodsManagerAdapter.getData(position) as BaseBean).getObject() as EcGoods
                    // The page doubles as the request code, so onActivityResult knows which page
                    // to re-query.
                    ARouter.getInstance().build("/manager/goods/goodsDetailManagerActivity")
                        .withLong("ecGoodsId", goods.id)
                        .navigation(this@GoodsManagerActivity, page)
                }
            }
        })
        request()
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK is handled. A missing type extra or type 0 reloads the whole list with
        // the spinner. A null intent or any other type re-queries only the page in requestCode for
        // toUpdateList.
        if(resultCode == Activity.RESULT_OK){
            if(data != null && data.getIntExtra("type", 0) == 0){
                findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).isRefreshing = true
                presenter.page.currentPage = 1
                request()
            }else{
                showLoading()
                presenter.queryGoods(status, first, second, search, requestCode)
            }
        }
    }

    /**
     * Receives each loaded page. On the first page it clears the rows and inserts an empty header
     * bean at row 0 before the goods; later pages are appended.
     */
    override fun toQueryList(response: EcGoodsList) {
        // The cost button is visible only while newCount is positive.
        if(response.goodsStatistical.newCount > 0){
            findViewById<Button>(R.id.btnShowCost).visibility = View.VISIBLE
        }else{
            findViewById<Button>(R.id.btnShowCost).visibility = View.GONE
        }
        if (this.presenter.page.isFirstPage) {
            goodsManagerAdapter.dataList.clear()
            goodsManagerAdapter.dataList.add(BaseBean<Any>())
            for (item in response.list) {
                goodsManagerAdapter.dataList.add(BaseBean(item))
            }
        } else {
            for (item in response.list)
                goodsManagerAdapter.dataList.add(BaseBean(item))
        }
        // The status decides whether load-more fires again.
        recyclerManager.setStatus(
            if (this.presenter.page.isLastPage) LoadStatusAdapter.Status.STATUS_NO_MORE else LoadStatusAdapter.Status.STATUS_LOADING)
        // Advanced after every load, so the next plain request fetches the following page.
        this.presenter.page.currentPage++
        recyclerManager.notifyDataSetChanged()

        // A size of 1 means only the header is present, so the empty text shows.
        if (goodsManagerAdapter.dataList.size > 1 && !goodsManagerAdapter.isEmptyMode)
            findViewById<TextView>(R.id.tvEmpty).visibility = View.GONE
        else
            findViewById<TextView>(R.id.tvEmpty).visibility = View.VISIBLE
    }

    /**
     * Refreshes only the row opened earlier. It looks for goods with the same id in the re-queried
     * page and replaces the item at position; if none matches, the list stays unchanged.
     */
    override fun toUpdateList(response: EcGoodsList, requestCode: Int) {
        if(response.goodsStatistical.newCount > 0){
            findViewById<Button>(R.id.btnShowCost).visibility = View.VISIBLE
        }else{
            findViewById<Button>(R.id.btnShowCost).visibility = View.GONE
        }
        val oldGoods = (goodsManagerAdapter.getData(position) as BaseBean).getObject() as EcGoods
        for (item in response.list) {
            if(oldGoods.id == item.id){
                (goodsManagerAdapter.getData(position) as BaseBean<Any>).setObject(item)
                recyclerManager.notifyItemChanged(position)
                break
            }
        }
    }

    override fun toSynReferencePrice() {
        updateSynPrice()
    }

    override fun toRefuseSynRefPrice() {
        updateSynPrice()
    }

    /**
     * Reloads from page 1 after the presenter has handled the show-cost action.
     */
    override fun toShowEcGoods() {
        presenter.page.currentPage = 1
        request()
    }

    override fun onDestroy() {
        presenter.onDetachView()
        super.onDestroy()

    }
}
