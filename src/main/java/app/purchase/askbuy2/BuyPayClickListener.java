/*
 * Click listener that opens the buy-pay screen through ARouter, passing the row's new ask-to-buy
 * id as "id" and a fixed type of 0.
 */
package app.purchase.askbuy2;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.telvitia.common.response.AskBuyGoodsInfo;

public final class BuyPayClickListener implements View.OnClickListener {
    public final AskBuyGoodsInfo info;

    public BuyPayClickListener(AskBuyGoodsInfo info) {
      this.info = info;
    }

    @Override
    public final void onClick(View view) {
      ARouter.getInstance().build("/manager/purchase/buyPayActivity")
          .withLong("id", info.getNewAsktobuyId())
          .withInt("type", 0)
          .navigation();
    }
}
