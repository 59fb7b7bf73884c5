/*
 * A RecyclerView adapter that shows a mixed list of after-sales records and chat messages, picking
 * each row's layout from the bean's itemType. Type 0 rows show an AfterSales record with its
 * status, order details, an optional reason and an inner image grid. Types 1 and 2 show a
 * ChatRecord, and type 2 also shows the current user's avatar. Tapping the query text opens the
 * order detail screen with onlyShow set to true, and tapping an image opens a preview at that
 * image; both go through ARouter paths.
 */
package app.order.aftersales.adapter

import kotlinx.android.extensions.CacheImplementation
import kotlinx.android.extensions.ContainerOptions
import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.telvitia.R
import com.telvitia.common.bean.AfterSales
import com.telvitia.common.bean.ChatRecord
import com.eldevik.framework.base.BaseBean
import app.picker.ItemClickListener
import app.picker.BaseListAdapter
import app.picker.BaseViewHolder
import app.util.CommonUtils
import app.util.DensityUtils
import app.util.ImageLoader
import app.decoration.GridSpacingDecoration
import app.cache.UserSession

class AfterSalesAdapter : BaseListAdapter<BaseBean<Any>>() {

    override fun getItemViewType(position: Int): Int {
        // The itemType returned here is the viewType that onCreateViewHolder switches on: 0 is an
        // after-sales row, 1 is another party's chat and 2 is the user's own chat.
        val bean = getData(position)
        return bean.itemType
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<BaseBean<Any>> {
        // Any viewType other than 0, 1 or 2 skips the when and gets the after-sales layout at the
        // final return, so its bind casts the bean's object to AfterSales.
        when (viewType) {
            0 -> return AfterSalesHolder(
                inflateView(
                    R.layout.listitem_after_sales,
                    parent
                )
            )
            1 -> return ChatHolder(inflateView(R.layout.list_item_after_sales_chat, parent))
            2 -> return SelfChatHolder(
                inflateView(
                    R.layout.list_item_after_sales_chat_self,
                    parent
                )
            )
        }
        return AfterSalesHolder(inflateView(R.layout.listitem_after_sales, parent))
    }

    @ContainerOptions(CacheImplementation.NO_CACHE)
    class AfterSalesHolder constructor(view: View) : BaseViewHolder<BaseBean<Any>>(view) {

        /**
         * Each holder owns one inner adapter that it reuses across binds. Each bind replaces the
         * adapter's dataList.
         */
        internal val imageAdapter = ImageListAdapter()

        /**
         * Loaded once per holder and indexed by sales.type in bind.
         */
        internal val typeNames = itemView.context.resources.getStringArray(R.array.pending_array)

        @SuppressLint("SetTextI18n")
        override fun bind(t: BaseBean<Any>) {
            // The bean must hold an AfterSales here, or the cast throws.
            val sales = t.getObject() as AfterSales
            val context = itemView.context
            (itemView.findViewById<View>(R.id.tvSoldStatus) as TextView).text = context.getString(R.string.label_sold_status) +
                    CommonUtils.instance.getProcessState(sales.status)
            (itemView.findViewById<View>(R.id.tvWeChat) as TextView).text = context.getString(R.string.label_wechat) +
                    sales.wechat
            (itemView.findViewById<View>(R.id.tvOrderNo) as TextView).text = context.getString(R.string.label_order_no) +
                    sales.orderNo
            (itemView.findViewById<View>(R.id.tvCreateTime) as TextView).text = context.getString(R.string.text_food_time) +
                    sales.createTime

            (itemView.findViewById<View>(R.id.tvQuery) as TextView).paintFlags = 8
            (itemView.findViewById<View>(R.id.tvQuery) as TextView).setOnClickListener(DetailClickListener(sales))

            // TextUtils.isEmpty is true for both null and "", so either case hides the tag and the
            // text together.
            if (!TextUtils.isEmpty(sales.reason)) {
                (itemView.findViewById<View>(R.id.tvDesc) as TextView).text = sales.reason
                (itemView.findViewById<View>(R.id.tvDescTag) as TextView).visibility = View.VISIBLE
                (itemView.findViewById<View>(R.id.tvDesc) as TextView).visibility = View.VISIBLE
            } else {
                (itemView.findViewById<View>(R.id.tvDescTag) as TextView).visibility = View.GONE
                (itemView.findViewById<View>(R.id.tvDesc) as TextView).visibility = View.GONE
            }
            // A recycled row with no images hides the grid, so the old images from earlier binds
            // stay out of sight even though dataList keeps them.
            if (!TextUtils.isEmpty(sales.imgs)) {
                // imgs is a comma-separated string. For example, "a.jpg,b.jpg" gives two cells.
                // split keeps empty pieces, so "a.jpg," gives two entries, the second one "".
                imageAdapter.dataList = sales.imgs!!.split(",")
                // dataList is assigned directly, so the inner list only redraws through this call.
                imageAdapter.notifyDataSetChanged()
                (itemView.findViewById<View>(R.id.imageRecyclerView) as RecyclerView).visibility = View.VISIBLE
                (itemView.findViewById<View>(R.id.tvImageTag) as TextView).visibility = View.VISIBLE
            } else {
                (itemView.findViewById<View>(R.id.imageRecyclerView) as RecyclerView).visibility = View.GONE
                (itemView.findViewById<View>(R.id.tvImageTag) as TextView).visibility = View.GONE
            }

            // An index outside typeNames throws. It is caught so the rest of the row stays bound,
            // and tvType then shows only the label.
            try {
                (itemView.findViewById<View>(R.id.tvType) as TextView).text = context.getString(R.string.label_sales_type) +
                        typeNames[sales.type]
            } catch (ex: Exception) {
                ex.printStackTrace()
                (itemView.findViewById<View>(R.id.tvType) as TextView).text = context.getString(R.string.label_sales_type)
            }

        }

        /**
         * Each bind sets a new listener that holds the record bound at that moment, so a recycled
         * row opens its current order's orderId.
         */
        internal class DetailClickListener constructor(private val sales: AfterSales) : View.OnClickListener {

            override fun onClick(v: View) {
                ARouter.getInstance().build("/manager/order/orderDetailManagerActivity").withBoolean(
                    "onlyShow",
                    true
                ).withLong("id", sales.orderId).navigation()
            }
        }

        /**
         * Kotlin runs property initializers and init blocks in the order they are declared.
         * imageAdapter and typeNames come before this block, so they are already set when it runs.
         */
        init {
            imageAdapter.itemClickListener = object : ItemClickListener {
                // The listener reads imageAdapter.dataList when the image is tapped, so the
                // preview gets the list from the latest bind. position is the tapped index within
                // that list.
                override fun onItemClick(v: View, position: Int) {
                    ARouter.getInstance().build("/preview/previewActivity")
                        .withStringArrayList("imageList", imageAdapter.dataList as ArrayList<String>)
                        .withInt("position", position)
                        .navigation()
                }
            }

            (itemView.findViewById<View>(R.id.imageRecyclerView) as RecyclerView).addItemDecoration(
                GridSpacingDecoration(
                    DensityUtils.INSTANCE.dp2px(this.itemView.context, 10f),
                    ContextCompat.getColor(this.itemView.context, android.R.color.transparent)
                )
            )
            (itemView.findViewById<View>(R.id.imageRecyclerView) as RecyclerView).adapter = imageAdapter
        }
    }

    class ImageListAdapter : BaseListAdapter<String>() {
        override fun getLayoutId(): Int {
            return R.layout.list_item_order_image
        }

        /**
         * The base class binds first, then the image address at this position is loaded into the
         * cell's ImageView.
         */
        override fun onBindViewHolder(holder: app.picker.BaseViewHolder<String>, position: Int) {
            super.onBindViewHolder(holder, position)
            ImageLoader.INSTANCE.loadImage(
                holder.itemView.context,
                holder.itemView.findViewById<View>(R.id.image) as ImageView,
                getData(position),
                false
            )
        }
    }

    //聊天记录
    @ContainerOptions(CacheImplementation.NO_CACHE)
    class ChatHolder constructor(view: View) : BaseViewHolder<BaseBean<Any>>(view) {
        override fun bind(t: BaseBean<Any>) {
            // The bean must hold a ChatRecord here, or the cast throws.
            val chat = t.getObject() as ChatRecord
            (itemView.findViewById<View>(R.id.tvContent) as TextView).text = chat.content
            (itemView.findViewById<View>(R.id.tvTime) as TextView).text = chat.addTime
        }
    }

    //自己的聊天
    @ContainerOptions(CacheImplementation.NO_CACHE)
    class SelfChatHolder constructor(view: View) : BaseViewHolder<BaseBean<Any>>(view) {

        /**
         * The avatar address is read from the session once, when the holder is created. Holders
         * made earlier keep that value across binds. The safe-call chain gives null when
         * memberInfo or ecMember is absent.
         */
        internal var headPhotoUrl = UserSession.Companion.getInstance().memberInfo?.ecMember?.headPhotosUrl

        override fun bind(t: BaseBean<Any>) {
            val chat = t.getObject() as ChatRecord
            (itemView.findViewById<View>(R.id.tvContent) as TextView).text = chat.content
            (itemView.findViewById<View>(R.id.tvTime) as TextView).text = chat.addTime
            val context = itemView.context
            // Every own-chat row gets the same avatar no matter which chat it shows, because the
            // address comes from the session and not from the ChatRecord.
            ImageLoader.INSTANCE.loadImageOrPlaceholder(
                context,
                itemView.findViewById<View>(R.id.ivAvatar) as ImageView,
                headPhotoUrl
            )
        }
    }


}
