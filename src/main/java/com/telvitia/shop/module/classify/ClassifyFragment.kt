/*
 * Shows a two-pane category browser: a left list of top-level catalogs and a right three-column
 * grid holding the selected catalog's children under a banner image and a title row. Requests go
 * to the presenter, and results come back through toQueryCatalog, whose level picks the pane.
 * Level 0 appends rows to the left list and then requests children for the selected row. Any other
 * level rebuilds the right grid. LeftAdapter.selectedPosition is the shared state that sets both
 * the highlight and which catalog id is requested, and taps on either pane reload the grid or
 * navigate through ARouter paths.
 */
package com.telvitia.shop.module.classify

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.classify.presenter.CatalogPresenter
import app.classify.presenter.CatalogView
import app.ui.BaseLoadingFragment
import app.picker.BaseListAdapter
import app.picker.BaseViewHolder
import app.picker.ItemClickListener as OnItemClickListener
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.telvitia.R
import com.telvitia.common.bean.Brand
import com.telvitia.common.bean.Catalog
import com.eldevik.framework.base.BaseAdapter
import com.eldevik.framework.base.BaseBean
import kotlinx.android.synthetic.main.fragment_classify.*
import kotlinx.android.synthetic.main.item_catalog.*
import kotlinx.android.synthetic.main.item_catalog_left.*
import kotlinx.android.synthetic.main.item_image.*
import kotlinx.android.synthetic.main.item_title.*

class ClassifyFragment : BaseLoadingFragment(), CatalogView {
    // Both adapters are created in onCreate, so they outlive view recreation and keep their data
    // while the RecyclerViews are rebuilt.
    private lateinit var leftAdapter: LeftAdapter
    private lateinit var rightAdapter: RightAdapter

    // Must be assigned before onViewCreated, because onViewCreated, onDestroy and the click
    // handlers call it without a check.
    lateinit var presenter: CatalogPresenter

    companion object {
        /**
         * View-type codes stored in each BaseBean of the right grid; any other type code is drawn
         * as a catalog cell.
         */
        const val TYPE_IMAGE = 1
        const val TYPE_TITLE = 2

        fun createFragment(): ClassifyFragment {
            return ClassifyFragment()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        leftAdapter = LeftAdapter()
        rightAdapter = RightAdapter()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_classify, container, false)
    }

    override fun onDestroy() {
        presenter.onDetachView()
        super.onDestroy()
    }

    // Detaches the adapters so the destroyed RecyclerViews are not kept referenced by adapters
    // that live on with the fragment.
    override fun onDestroyView() {
        leftRecyclerView.adapter = null
        rightRecyclerView.adapter = null
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        layoutSearch.setOnClickListener(SearchClickListener)

        leftRecyclerView.layoutManager = LinearLayoutManager(context)
        val list = ArrayList<Catalog>()
        // Seeds the left list with a single "all" row at index 0; catalogs from toQueryCatalog
        // level 0 are appended after it.
        list.add(Catalog(getString(R.string.categoryAll), null, 0, 0, 0))
        leftAdapter.setDataList(list)
        leftRecyclerView.adapter = leftAdapter
        // The click behaviour depends only on the tapped index: row 0 reloads sub-catalogs, row 1
        // opens the goods screen without changing the selection, and any later row becomes
        // selected and reloads the grid.
        leftAdapter.itemClickListener = object : ItemClickListener {
            override fun onItemClick(view: View, position: Int) {
                try {
                    when (position) {
                        0 -> {
                            leftAdapter.selectedPosition = position
                            leftAdapter.notifyDataSetChanged()

                            // Row 0 is the only one routed to loadSubCatalog instead of
                            // loadCatalog.
                            presenter.loadSubCatalog(leftAdapter.getData(leftAdapter.selectedPosition).id)
                        }
                        1 -> {
                            ARouter.getInstance()
                                    .build("/goods/goodsActivity")
                                    .navigation()
                        }
                        else -> {
                            // notifyDataSetChanged rebinds every row, so the old row loses its
                            // highlight and the new one gains it.
                            leftAdapter.selectedPosition = position
                            leftAdapter.notifyDataSetChanged()

                            presenter.loadCatalog(leftAdapter.getData(leftAdapter.selectedPosition).id)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        setRightList()

        // Starts the chain: the level 0 result fills the left list, which in turn triggers the
        // first grid load.
        presenter.loadCatalog(0)
    }

    private fun setRightList() {
        // Three columns: header rows span all three, and catalog cells take one each.
        val gridLayoutManager = GridLayoutManager(context, 3)
        rightRecyclerView.layoutManager = gridLayoutManager
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                val baseBean = rightAdapter.getData(position)
                return when (baseBean.getItemType()) {
                    // For example, a result of 4 catalogs lays out as banner row, title row, a row
                    // of 3 cells, then a row with 1 cell.
                    TYPE_IMAGE, TYPE_TITLE -> gridLayoutManager.spanCount
                    else -> 1
                }
            }
        }
        rightRecyclerView.adapter = rightAdapter
        // Stops the grid from passing nested scroll events to an enclosing scrolling parent.
        rightRecyclerView.isNestedScrollingEnabled = false

        rightAdapter.setItemClickListener(object : OnItemClickListener {
            override fun onItemClick(view: View, position: Int) {
                try {
                    val baseBean = rightAdapter.getData(position)

                    // Only catalog cells respond to taps; the banner and title rows hold no
                    // Catalog and are ignored.
                    if (baseBean.getObject() is Catalog) {
                        val catalog: Catalog = baseBean.getObject() as Catalog
                        // Direct-mail categories open the direct page of their supplier
                        when (catalog.category_name) {
                            "韩国直邮" -> ARouter.getInstance()
                                    .build("/direct/directActivity")
                                    .withInt("supplie", 5)
                                    .navigation()
                            "日本直邮" -> ARouter.getInstance()
                                    .build("/direct/directActivity")
                                    .withInt("supplie", 2)
                                    .navigation()
                            "泰国直邮" -> ARouter.getInstance()
                                    .build("/direct/directActivity")
                                    .withInt("supplie", 8)
                                    .navigation()
                            "美国直邮" -> ARouter.getInstance()
                                    .build("/direct/directActivity")
                                    .withInt("supplie", 9)
                                    .navigation()
                            "新西兰直邮" -> ARouter.getInstance()
                                    .build("/direct/directActivity")
                                    .withInt("supplie", 6)
                                    .navigation()
                            "香港直邮" -> ARouter.getInstance()
                                    .build("/direct/directActivity")
                                    .withInt("supplie", 10)
                                    .navigation()
                            "澳洲直邮" -> ARouter.getInstance()
                                    .build("/direct/directActivity")
                                    .withInt("supplie", 7)
                                    .navigation()
                            else -> ARouter.getInstance()
                                    .build("/goods/goodsActivity")
                                    .withInt("goodsType", 1)
                                    .withParcelable("catalog", catalog)
                                    .navigation(activity)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }

    fun toQueryBrand(list: List<Brand>?, level: Int) {
        TODO("Not yet implemented")
    }

    // A null list is ignored in both branches, so neither pane changes.
    override fun toQueryCatalog(list: List<Catalog>?, level: Int) {
        if (null != list) {
            if (0 == level) {
                list.forEach {
                    // Rows are appended, not replaced, so a repeated level 0 result adds duplicate
                    // rows after the existing ones.
                    leftAdapter.getDataList().add(it)
                }

                leftAdapter.notifyDataSetChanged()
                // selectedPosition starts at 1, so after the first append the grid loads the first
                // appended catalog; with an empty result, size stays 1 and nothing is requested.
                if (leftAdapter.selectedPosition < leftAdapter.getDataList().size) {
                    presenter.loadCatalog(leftAdapter.getData(leftAdapter.selectedPosition).id)
                }
            } else {
                // The grid title is the name of the currently selected left row, with null turned
                // into an empty string.
                val name = leftAdapter.getData(leftAdapter.selectedPosition).category_name
                val title = if (null == name) "" else name
                val baseBeanList = ArrayList<BaseBean<*>>()

                // The banner bean carries no object; only its type matters to the binder.
                baseBeanList.add(BaseBean<Any>(TYPE_IMAGE))
                baseBeanList.add(BaseBean(title, TYPE_TITLE))

                list.forEach {
                    baseBeanList.add(BaseBean(it))
                }

                // Replaces the whole grid, so each load shows only the latest children.
                rightAdapter.setDataList(baseBeanList)
                rightAdapter.notifyDataSetChanged()
            }
        }
    }

    // Renders mixed rows in which each BaseBean's item type chooses the layout and view holder.
    class RightAdapter:BaseListAdapter<BaseBean<*>>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<BaseBean<*>> {
            // Type 0, returned in empty mode, falls through to the catalog layout.
            return when (viewType) {
                TYPE_IMAGE -> {
                    val view = LayoutInflater.from(parent.context).inflate(R.layout.item_image, parent, false)
                    ImageViewHolder(view)
                }
                TYPE_TITLE -> {
                    val view = LayoutInflater.from(parent.context).inflate(R.layout.item_title, parent, false)
                    TitleViewHolder(view)
                }
                else -> {
                    val view = LayoutInflater.from(parent.context).inflate(R.layout.item_catalog, parent, false)
                    CatalogViewHolder(view)
                }
            }
        }

        override fun onBindViewHolder(holder: BaseViewHolder<BaseBean<*>>, position: Int) {
            super.onBindViewHolder(holder, position)

            // In empty mode there is no BaseBean to bind, so binding stops after the base
            // adapter's handling.
            if (isEmptyMode()) {
                return
            }

            val baseBean = getData(position)
            holder.bind(baseBean)
        }

        override fun getItemViewType(position: Int): Int {
            if (isEmptyMode()) {
                return 0
            }

            val baseBean = getData(position)
            return baseBean.getItemType()
        }
    }

    interface ItemClickListener {
        fun onItemClick(view: View, position: Int)
    }

    // Draws the left catalog column and reports taps to itemClickListener.
    class LeftAdapter : BaseAdapter<LeftViewHolder, Catalog>() {
        var itemClickListener: ItemClickListener? = null
        /**
         * Index 1, the first catalog after the "all" row, is selected by default.
         */
        var selectedPosition: Int = 1

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LeftViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_catalog_left, parent, false)
            return LeftViewHolder(view)
        }

        override fun onBindViewHolder(holder: LeftViewHolder, position: Int) {
            val sdkVersion = Build.VERSION.SDK_INT

            val catalog = getData(position)
            holder.tvName.text = catalog.category_name

            if (position == selectedPosition) {
                holder.itemView.setBackgroundResource(R.color.backgroundColor)

                // setTextAppearance(Int) exists only from API 23 (Marshmallow); older versions
                // need the overload that takes a Context.
                if (sdkVersion >= Build.VERSION_CODES.M) {
                    holder.tvName.setTextAppearance(R.style.fontGray12S)
                } else {
                    holder.tvName.setTextAppearance(holder.itemView.context, R.style.fontGray12S)
                }

                holder.vLeft.visibility = View.VISIBLE
            } else {
                holder.itemView.setBackgroundResource(R.color.toolBarColor)

                if (sdkVersion >= Build.VERSION_CODES.M) {
                    holder.tvName.setTextAppearance(R.style.fontBlack12N)
                } else {
                    holder.tvName.setTextAppearance(holder.itemView.context, R.style.fontBlack12N)
                }

                holder.vLeft.visibility = View.INVISIBLE
            }

            // A new listener is set on every bind; it reads holder.adapterPosition when tapped, so
            // the reported index is current even if rows moved after binding.
            holder.tvName.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    if (null != itemClickListener) {
                        itemClickListener!!.onItemClick(v, holder.adapterPosition)
                    }
                }
            })
        }
    }

    // Binding is done entirely in LeftAdapter.onBindViewHolder, so bind has nothing to do.
    class LeftViewHolder(view: View) : BaseViewHolder<Catalog>(view) {
        override fun bind(t: Catalog) {

        }
    }

    class CatalogViewHolder(view: View) : BaseViewHolder<BaseBean<*>>(view) {
        override fun bind(t: BaseBean<*>) {
            // Relies on catalog cells always wrapping a Catalog; any other object would throw
            // ClassCastException here.
            val catalog = t.getObject() as Catalog

            ivContent.let {
                Glide.with(it.context).load(catalog.img_url)
                        .into(ivContent)
            }

            tvContent.text = catalog.category_name
        }
    }

    // Every banner row shows the same bundled image whatever its bean holds.
    class ImageViewHolder(view: View) : BaseViewHolder<BaseBean<*>>(view) {
        override fun bind(t: BaseBean<*>) {
            image.setImageResource(R.mipmap.image)
        }
    }

    class TitleViewHolder(view: View) : BaseViewHolder<BaseBean<*>>(view) {
        override fun bind(t: BaseBean<*>) {
            // Title beans are built with a String object in toQueryCatalog, which this cast relies
            // on.
            val title = t.getObject() as String
            tvTitle.text = title
        }
    }
}
