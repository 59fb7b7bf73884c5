/*
 * Binds order summaries into list rows showing the order number and amount in bold, the formatted
 * creation time, and a fixed pending-state label. Number and amount pass through Html.fromHtml, so
 * their <b> tags render as bold.
 */
package app.order.cancel;

import android.text.Html;
import android.widget.TextView;

import com.telvitia.R;
import com.telvitia.common.response.OrderDetail;

import app.picker.BaseListAdapter;
import app.picker.BaseViewHolder;
import app.util.CommonUtils;
import kotlin.jvm.internal.Intrinsics;

public final class OrderDetailAdapter extends BaseListAdapter<OrderDetail> {
    @Override
    public int getLayoutId() {
        return 2131493229;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder<OrderDetail> baseViewHolder, int position) {
        Intrinsics.checkNotNullParameter(baseViewHolder, "holder");
        super.onBindViewHolder(baseViewHolder, position);
        OrderDetail data = getData(position);
        TextView textView = (TextView) baseViewHolder._$_findCachedViewById(R.id.tvNo);
        Intrinsics.checkNotNullExpressionValue(textView, "holder.tvNo");
        textView.setText(Html.fromHtml("订单号：<b>" + data.getOrder_no() + "</b>"));
        TextView textView2 = (TextView) baseViewHolder._$_findCachedViewById(R.id.tvPrice);
        Intrinsics.checkNotNullExpressionValue(textView2, "holder.tvPrice");
        CommonUtils commonUtils = CommonUtils.instance;
        // The total price goes through CommonUtils.formatYen before it is wrapped in bold tags;
        // the date in the next step uses formatDate on add_time.
        textView2.setText(Html.fromHtml("订单金额：<b>" + commonUtils.formatYen(data.getTotal_price()) + "</b>"));
        TextView textView3 = (TextView) baseViewHolder._$_findCachedViewById(R.id.tvDate);
        Intrinsics.checkNotNullExpressionValue(textView3, "holder.tvDate");
        textView3.setText(commonUtils.formatDate(data.getAdd_time()));
        TextView textView4 = (TextView) baseViewHolder._$_findCachedViewById(R.id.tvState);
        Intrinsics.checkNotNullExpressionValue(textView4, "holder.tvState");
        // The state text is constant; nothing in the order changes it.
        textView4.setText("待处理");
    }
}
