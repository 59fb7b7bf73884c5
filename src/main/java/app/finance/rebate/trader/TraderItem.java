/*
 * Binds each franchisee rebate row (a JoinTrader) into the trader_item layout. Each row shows the
 * shop name and number, the total amount and the top rebate money, and rows alternate in
 * background colour. Tapping the row's fourth cell opens the order rebate screen through ARouter,
 * passing that trader's id and type 2.
 */
package app.finance.rebate.trader;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.telvitia.R;
import com.telvitia.common.response.JoinTrader;

import app.picker.BaseListAdapter;
import app.picker.BaseViewHolder;
import app.util.CommonUtils;

/**
 * 加盟商返利列表
 */
public final class TraderItem extends BaseListAdapter<JoinTrader> {

    @Override
    public int getLayoutId() {
        return R.layout.trader_item;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder<JoinTrader> holder, int position) {
        super.onBindViewHolder(holder, position);
        // The background is set on every bind: even positions get colorBlackF2 and odd positions
        // get colorWhite, so rows 0, 2 and 4 are shaded. A recycled view therefore always shows
        // the stripe for its new position.
        holder.itemView.setBackgroundResource(position % 2 == 0 ? R.color.colorBlackF2 : R.color.colorWhite);

        final JoinTrader data = getData(position);
        TextView text1 = (TextView) holder._$_findCachedViewById(R.id.text1);
        // The shop name and number share one cell, with a newline between them.
        text1.setText(data.getShopName() + "\n" + data.getNumber());
        TextView text2 = (TextView) holder._$_findCachedViewById(R.id.text2);
        // Both money columns go through formatPriceHtml, so they are formatted the same way.
        text2.setText(CommonUtils.instance.formatPriceHtml(data.getTotalAmount()));
        TextView text3 = (TextView) holder._$_findCachedViewById(R.id.text3);
        text3.setText(CommonUtils.instance.formatPriceHtml(data.getTopRebateMoney()));
        FrameLayout text4 = (FrameLayout) holder._$_findCachedViewById(R.id.text4);
        text4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener uses the final data captured for this row, so the tap opens the
                // trader that was bound here. The training list uses the same route with type 4
                // instead of 2.
                ARouter.getInstance().build("/manager/finance/orderRebateActivity").withLong("id", data.getId()).withInt("type", 2).navigation();
            }
        });
    }
}
