package app.order.cancel;

import android.text.Html;
import android.widget.TextView;

import com.telvitia.R$id;
import com.telvitia.common.response.OrderDetail;

import app.picker.BaseListAdapter;
import app.picker.BaseViewHolder;
import app.util.CommonUtils;
import j.p.c.Intrinsics;

public final class OrderDetailAdapter extends BaseListAdapter<OrderDetail> {
    @Override
    public int getLayoutId() {
        return 2131493229;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder<OrderDetail> baseViewHolder, int position) {
        Intrinsics.f(baseViewHolder, "holder");
        super.onBindViewHolder(baseViewHolder, position);
        OrderDetail data = getData(position);
        TextView textView = (TextView) baseViewHolder.findView(R$id.tvNo);
        Intrinsics.e(textView, "holder.tvNo");
        // Html.fromHtml renders the <b> tags, so the number and the amount appear in bold after
        // their labels.
        textView.setText(Html.fromHtml("订单号：<b>" + data.getOrder_no() + "</b>"));
        TextView textView2 = (TextView) baseViewHolder.findView(R$id.tvPrice);
        Intrinsics.e(textView2, "holder.tvPrice");
        CommonUtils commonUtils = CommonUtils.instance;
        textView2.setText(Html.fromHtml("订单金额：<b>" + commonUtils.formatYen(data.getTotal_price()) + "</b>"));
        TextView textView3 = (TextView) baseViewHolder.findView(R$id.tvDate);
        Intrinsics.e(textView3, "holder.tvDate");
        textView3.setText(commonUtils.formatDate(data.getAdd_time()));
        TextView textView4 = (TextView) baseViewHolder.findView(R$id.tvState);
        Intrinsics.e(textView4, "holder.tvState");
        // Every row shows the same fixed state label, whatever the order's own status.
        textView4.setText("待处理");
    }
}
