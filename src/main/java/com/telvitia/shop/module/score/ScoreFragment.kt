/*
 * Lists an order's goods for review, reloading on each resume for the state passed in at creation.
 * newInstance stores the state in the arguments, onViewCreated wires the adapter to the
 * RecyclerView through a RecyclerManager and reads the state back, and onResume asks the presenter
 * to load goods for that state. The presenter answers through toList, which refills the adapter
 * and pushes the not-yet-reviewed and reviewed totals to the host activity. Each row's click
 * listeners open other screens by ARouter path, passing ids taken from the row's entity.
 */
package com.telvitia.shop.module.score

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.launcher.ARouter
import com.telvitia.R
import com.telvitia.common.request.ScoreForm
import com.telvitia.common.response.EcOrdersEntity
import com.telvitia.common.response.SelectEcOrderGoodsList
import com.eldevik.load.RecyclerManager

import app.module.score.ScorePresenter
import app.module.score.ScoreView
import app.picker.BaseListAdapter
import app.picker.BaseViewHolder
import app.ui.BaseLoadingFragment
import app.util.DensityUtils
import app.util.ImageLoader
import app.decoration.SpacingItemDecoration

import javax.inject.Inject

class ScoreFragment : BaseLoadingFragment(), ScoreView {

    @Inject
    lateinit var scorePresenter: ScorePresenter

    private lateinit var recyclerManager: RecyclerManager

    /**
     * Filter passed to loadGoodsList; it stays 0 until onViewCreated reads the argument, which
     * runs before onResume uses it.
     */
    private var state: Int = 0

    private lateinit var scoreAdapter: ScoreAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View
            = inflater.inflate(2131493131, container, false)

    override fun onDestroy() {
        // Detach the view from the presenter before teardown so a late load result is not
        // delivered to a destroyed fragment.
        scorePresenter.onDetachView()
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        scorePresenter.loadGoodsList(state)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        scoreAdapter = ScoreAdapter()
        val recyclerView = view.findViewById(R.id.recyclerView) as RecyclerView
        recyclerManager = RecyclerManager(recyclerView)
        context?.run {
            // Adds 1dp of spacing between rows, converted to pixels. This and the adapter and
            // layout manager setup are skipped if the fragment has no context.
            view.findViewById<RecyclerView>(R.id.recyclerView).addItemDecoration(SpacingItemDecoration(DensityUtils.INSTANCE.dp2px(this, 1f)))
            recyclerManager.setAdapter(scoreAdapter)
            recyclerManager.setLayoutManager(LinearLayoutManager(this))
        }
        // Falls back to 0 when there are no arguments or no "state" key.
        state = arguments?.getInt(TAG_STATE)?:0
    }

    /**
     * Presenter callback with a loaded page. Replaces the whole list rather than appending. The
     * host must be a ScoreActivity or the cast throws.
     */
    override fun toList(data: SelectEcOrderGoodsList) {
        scoreAdapter.setDataList(data.ecOrdersEntityList)
        recyclerManager.notifyDataSetChanged()
        (activity as ScoreActivity).updateNum(data.noCommentSum, data.yesCommentSum)
    }

    /**
     * Binds each EcOrdersEntity to a row with an image, name, spec plus unit, and two action
     * buttons.
     */
    class ScoreAdapter : BaseListAdapter<EcOrdersEntity>() {

        override fun getLayoutId(): Int {
            return 2131493271
        }

        override fun onBindViewHolder(holder: BaseViewHolder<EcOrdersEntity>, position: Int) {
            val entity = getData(position)
            ImageLoader.INSTANCE.loadImage(
                    holder.itemView.context,
                    (holder.`_$_findCachedViewById`(R.id.ivIcon) as ImageView),
                    entity.goodsMainPhotoUrl, false
            )
            (holder.`_$_findCachedViewById`(R.id.tvTitle) as TextView).text =
                    entity.goodsName
            (holder.`_$_findCachedViewById`(R.id.tvSubTitle) as TextView).text =
                    "${entity.goodsSpec}${entity.goodsSpecUnit}"
            (holder.`_$_findCachedViewById`(R.id.tvGo) as TextView).setOnClickListener(ScoreSubmitClickListener(entity))
            // Tapping anywhere else on the row opens the goods detail screen for this goodsId.
            holder.itemView.setOnClickListener(GoodsDetailClickListener(entity))
            // Rows are recycled, so both branches set tvGo's visibility and replace tvOrder's text
            // and listener. Otherwise a reused row would keep the previous item's state. When
            // isComment is 1, the review button is hidden and tvOrder links to the existing
            // comment. Any other value shows the review button and links tvOrder to the order.
            if (entity.isComment == 1) {
                (holder.`_$_findCachedViewById`(R.id.tvGo) as TextView).visibility = View.GONE
                (holder.`_$_findCachedViewById`(R.id.tvOrder) as TextView).text = "查看评价"
                (holder.`_$_findCachedViewById`(R.id.tvOrder) as TextView).setOnClickListener(CommentDetailClickListener(entity))
            } else {
                (holder.`_$_findCachedViewById`(R.id.tvGo) as TextView).visibility = View.VISIBLE
                (holder.`_$_findCachedViewById`(R.id.tvOrder) as TextView).text = "查看订单"
                (holder.`_$_findCachedViewById`(R.id.tvOrder) as TextView).setOnClickListener(OrderDetailClickListener(entity))
            }
        }

        /**
         * Opens the review submit screen, carrying the goods and order ids the form needs.
         */
        class ScoreSubmitClickListener(private val entity: EcOrdersEntity) : View.OnClickListener {
            override fun onClick(v: View?) {
                val scoreForm = ScoreForm(
                        entity.goodsMainPhotoUrl,
                        entity.goodsName,
                        entity.goodsSpec,
                        entity.ecGoodsId,
                        entity.goodsId,
                        entity.ecOrderGoodsId,
                        entity.orderId,
                        entity.commentId
                )
                // ScoreForm goes in the route extras under "scoreForm", so the receiving screen
                // must read that same key.
                ARouter.getInstance().build("/score/submit/scoreSubmitActivity").withParcelable("scoreForm", scoreForm).navigation()
            }

        }

        class GoodsDetailClickListener(private val entity: EcOrdersEntity) : View.OnClickListener {

            override fun onClick(v: View?) {
                ARouter.getInstance().build("/goods/detail/detailActivity").withLong("goodsId", entity.goodsId).navigation()
            }
        }

        class CommentDetailClickListener(private val entity: EcOrdersEntity) : View.OnClickListener {

            override fun onClick(v: View?) {
                // Sends commentId under the key "id", not "commentId".
                ARouter.getInstance().build("/comment/scoreDetailActivity").withLong("id", entity.commentId).navigation()
            }
        }

        class OrderDetailClickListener(private val entity: EcOrdersEntity) : View.OnClickListener {

            override fun onClick(v: View?) {
                ARouter.getInstance().build("/order/detail/orderDetailActivity").withLong("orderId", entity.orderId).navigation()
            }
        }

    }


    companion object {

        private const val TAG_STATE = "state"

        /**
         * Builds the fragment with its state in the arguments Bundle. Android keeps arguments when
         * it recreates a fragment, so onViewCreated can read the state again.
         */
        fun newInstance(state: Int): ScoreFragment {
            val fragment = ScoreFragment()
            val bundle = Bundle()
            bundle.putInt(TAG_STATE, state)
            fragment.arguments = bundle
            return fragment
        }

    }

}
