/*
 * Click handler tied to one AskToBuyStock. On click it navigates through ARouter to the order
 * rebate route, passing the record's id and a fixed type of 3.
 */
package manager.finance.rebate.shared;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.telvitia.common.response.AskToBuyStock;

public final class OrderClickListener implements View.OnClickListener {

    public final AskToBuyStock stock;

    public OrderClickListener(AskToBuyStock stock) {
        this.stock = stock;
    }

    @Override
    public final void onClick(View view) {
         ARouter.getInstance().build("/manager/finance/orderRebateActivity").withLong("id", this.stock.getId())
                .withInt("type", 3).navigation();
    }

}
