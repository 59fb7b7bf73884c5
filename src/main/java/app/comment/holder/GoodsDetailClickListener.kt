/*
 * Click handler that opens the goods detail screen through ARouter for one order item.
 */
package app.comment.holder

import android.view.View
import com.telvitia.common.response.OrderGoodsComment
import com.alibaba.android.arouter.launcher.ARouter

class GoodsDetailClickListener(private val orderGoodsComment: OrderGoodsComment) :
    View.OnClickListener {

    override fun onClick(v: View) {
        // Only items whose isComment equals 1 navigate; for any other value the click does
        // nothing.
        if (orderGoodsComment.isComment == 1)
            ARouter.getInstance().build("/goods/detail/detailActivity")
                .withLong("goodsId", orderGoodsComment.goodsId).navigation()
    }
}
