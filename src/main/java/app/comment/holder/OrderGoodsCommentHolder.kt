/*
 * Binds one order item row with its image, name and spec, a review button shown only while the
 * item has no comment, and click handlers for reviewing and for opening goods detail.
 */
package app.comment.holder

import android.view.View
import com.telvitia.common.response.OrderGoodsComment
import com.eldevik.framework.base.BaseBean
import app.picker.BaseViewHolder
import app.util.ImageLoader
import kotlinx.android.synthetic.main.item_order_goods_comment.*

class OrderGoodsCommentHolder(view: View) : BaseViewHolder<BaseBean<*>>(view) {

    override fun bind(baseBean: BaseBean<*>) {
        // The bean's payload must be an OrderGoodsComment, or this cast throws.
        val orderGoodsComment = baseBean.`object` as OrderGoodsComment
        ImageLoader.INSTANCE.loadImage(itemView.context, ivIcon, orderGoodsComment.goodsImgUrl, false)
        tvTitle.text = orderGoodsComment.goodsName
        tvSubTitle.text = orderGoodsComment.goodsSpec
        tvGo.visibility = if (orderGoodsComment.isComment == 1) View.GONE else View.VISIBLE
        tvGo.setOnClickListener(ScoreSubmitClickListener(orderGoodsComment))
        itemView.setOnClickListener(GoodsDetailClickListener(orderGoodsComment))
    }

}
