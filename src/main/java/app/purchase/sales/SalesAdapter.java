/*
 * Binds AskToBuySales records into table rows with alternating backgrounds. The six text columns
 * show the add date, goods amount, purchase cost, source, transaction amount and settlement state,
 * and getData supplies the record for each position.
 */
package app.purchase.sales;

import android.annotation.SuppressLint;
import android.widget.TextView;

import com.telvitia.R;
import com.telvitia.common.response.AskToBuySales;

import app.picker.BaseListAdapter;
import app.picker.BaseViewHolder;
import app.util.CommonUtils;

import java.text.SimpleDateFormat;
import java.util.Locale;

public final class SalesAdapter extends BaseListAdapter<AskToBuySales> {

    /**
     * One formatter both parses and re-formats the add time. SimpleDateFormat is not thread-safe,
     * so binding must stay on a single thread.
     */
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

    @Override
    public int getLayoutId() {
        // layout resource id of a list row
        return 2131493265;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(BaseViewHolder<AskToBuySales> holder, int position) {
        // alternating row background colours
        if (position % 2 == 0) {
            holder.itemView.setBackgroundResource(2131100046);
        } else {
            holder.itemView.setBackgroundResource(2131100129);
        }
        AskToBuySales item = getData(position);
        // Any exception stops binding at that field, and the views after it stay blank.
        try {
            // Recycled holders keep their old text, so all six fields are cleared first. A row
            // whose binding fails part-way then shows blanks rather than another record's values.
            for (int id : new int[]{R.id.text1, R.id.text2, R.id.text3, R.id.text4, R.id.text5, R.id.text6}) {
                ((TextView) holder._$_findCachedViewById(id)).setText("");
            }
            TextView text1 = (TextView) holder._$_findCachedViewById(R.id.text1);
            // parse reads the leading year-month-day and ignores any trailing text, and format
            // writes it back in the same pattern, so only the day is shown. A null or unparsable
            // value throws.
            text1.setText(dateFormat.format(dateFormat.parse(item.getAddTime())));//时间
            TextView text2 = (TextView) holder._$_findCachedViewById(R.id.text2);
            text2.setText(item.getGoodsAmount() + "");//数量
            TextView text3 = (TextView) holder._$_findCachedViewById(R.id.text3);
            text3.setText(CommonUtils.instance.formatYen(item.getPurchaseCostPrice()));//购物成本
            TextView text4 = (TextView) holder._$_findCachedViewById(R.id.text4);
            text4.setText(item.getSource());//收益来源
            TextView text5 = (TextView) holder._$_findCachedViewById(R.id.text5);
            text5.setText(CommonUtils.instance.formatYen(item.getTransAmount()));//交易金额
            TextView text6 = (TextView) holder._$_findCachedViewById(R.id.text6);
            // A flag of 0 shows the unsettled label; any other value shows the settled one.
            text6.setText(item.isPurchaseProfit() == 0 ? "未结算" : "已结算");//状态
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
