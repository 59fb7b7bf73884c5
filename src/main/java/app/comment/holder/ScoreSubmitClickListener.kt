/*
 * Click handler that packs an order item's image, name, spec, ids and order id into a ScoreForm
 * and opens the score submit screen with it as a parcelable extra.
 */
package app.comment.holder

import android.view.View
import com.telvitia.common.request.ScoreForm
import com.telvitia.common.response.OrderGoodsComment
import com.alibaba.android.arouter.launcher.ARouter

class ScoreSubmitClickListener(private val orderGoodsComment: OrderGoodsComment) :
    View.OnClickListener {

    override fun onClick(v: View) {
        // Arguments are matched to ScoreForm's constructor by position, so their order here must
        // follow it.
        val scoreForm = ScoreForm(
            orderGoodsComment.goodsImgUrl,
            orderGoodsComment.goodsName,
            orderGoodsComment.goodsSpec,
            orderGoodsComment.ecGoodsId,
            orderGoodsComment.goodsId,
            orderGoodsComment.id,
            orderGoodsComment.orderId, 0
        )
        ARouter.getInstance().build("/score/submit/scoreSubmitActivity").withParcelable("scoreForm", scoreForm).navigation()
    }
}
