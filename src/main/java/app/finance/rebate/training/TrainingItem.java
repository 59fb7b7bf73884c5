/*
 * Binds each training reward detail row (a JoinOrderItem) into the training_item layout. Each row
 * shows the nickname and number, formatted start and end dates, two level counts and a yen total,
 * and rows alternate in background colour. Tapping the text0 container opens the same order rebate
 * route the trader list uses, passing this row's id and type 4.
 */
package app.finance.rebate.training;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.telvitia.R;
import com.telvitia.common.response.JoinOrderItem;

import app.picker.BaseListAdapter;
import app.picker.BaseViewHolder;
import app.util.CommonUtils;

/**
 * 培训奖励明细
 */
public final class TrainingItem extends BaseListAdapter<JoinOrderItem> {

    @Override
    public int getLayoutId() {
        return R.layout.training_item;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder<JoinOrderItem> holder, int position) {
        super.onBindViewHolder(holder, position);
        // Even positions get colorBlackF2 and odd positions get colorWhite. The colour is set on
        // every bind, so a recycled row takes the stripe for its new position.
        holder.itemView.setBackgroundResource(position % 2 == 0 ? R.color.colorBlackF2 : R.color.colorWhite);

        final JoinOrderItem data = getData(position);
        TextView text1 = (TextView) holder._$_findCachedViewById(R.id.text1);
        // The nickname and number share one cell, on two lines.
        text1.setText(data.getNikeName() + "\n" + data.getNumber());
        TextView text2 = (TextView) holder._$_findCachedViewById(R.id.text2);
        // The start and end times are both shown through formatDate.
        text2.setText(CommonUtils.instance.formatDate(data.getStartTime()));
        TextView text3 = (TextView) holder._$_findCachedViewById(R.id.text3);
        text3.setText(CommonUtils.instance.formatDate(data.getEndTime()));
        TextView textN4 = (TextView) holder._$_findCachedViewById(R.id.text4);
        // String.valueOf turns the level values into text before setText is called, so a numeric
        // value is never taken as a string resource id.
        textN4.setText(String.valueOf(data.getNextLevel()));
        TextView textN5 = (TextView) holder._$_findCachedViewById(R.id.text5);
        textN5.setText(String.valueOf(data.getFormalNextLevel()));
        TextView text6 = (TextView) holder._$_findCachedViewById(R.id.text6);
        // The total uses formatYen, whereas the trader and sales rows use formatPriceHtml.
        text6.setText(CommonUtils.instance.formatYen(data.getTotalPrice()));

        // The local named text4 holds the text0 container, not the text4 TextView bound above, so
        // text0 is what receives taps.
        FrameLayout text4 = (FrameLayout) holder._$_findCachedViewById(R.id.text0);
        text4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Type 4 marks this route call as coming from the training list, while the trader
                // list sends 2.
                ARouter.getInstance().build("/manager/finance/orderRebateActivity").withLong("id", data.getId()).withInt("type", 4).navigation();
            }
        });
    }
}
