/*
 * Click listener that first calls CommonUtils.disableTemporarily on the tapped view, then routes
 * to the goods detail screen with the goods id.
 */
package app.goods2

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.telvitia.common.bean.Goods
import app.util.CommonUtils

class GoodsClickListener(private val goods: Goods) : View.OnClickListener {

    override fun onClick(view: View) {
        CommonUtils.disableTemporarily(view)
        ARouter.getInstance().build("/goods/detail/detailActivity").withLong("goodsId", goods.goods_id)
                .navigation()
    }
}
