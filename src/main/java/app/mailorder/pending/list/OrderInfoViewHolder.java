/*
 * Row holder for the info-style pending order row. It fills in the order number, creation time,
 * parcel code, yen total and status text from a PendingMailOrder. Views are found through
 * getView2, which caches each lookup by id in a map made on first use.
 */
package app.mailorder.pending.list;

import android.view.View;
import android.widget.TextView;

import app.picker.BaseViewHolder;
import app.util.CommonUtils;

import com.telvitia.R;
import com.telvitia.common.response.PendingMailOrder;

import java.util.HashMap;

public final class OrderInfoViewHolder extends BaseViewHolder<Object> {
    public HashMap viewCache;

    @Override
    public void bind(Object t) {
        // An item of any other type leaves the row as it was.
        if (t instanceof PendingMailOrder) {
            TextView textView = (TextView) this.getView2(R.id.tvOrderNo);
            textView.setText("订单编号：" + ((PendingMailOrder) t).getOrderNo());
            textView = (TextView) this.getView2(R.id.tvTime);
            textView.setText("创建时间：" + ((PendingMailOrder) t).getPayTime());
            textView = (TextView) this.getView2(R.id.tvCode);
            textView.setText("邮包编码：" + ((PendingMailOrder) t).getParcelNo());
            textView = (TextView) this.getView2(R.id.tvPrice);
            textView.setText(CommonUtils.instance.formatYen(((PendingMailOrder) t).getTotalPrice()));
            textView = (TextView) this.getView2(R.id.tvState);
            textView.setText(CommonUtils.instance.getOrderFlowText(((PendingMailOrder) t).getOrderStatus()));
        }

    }
    public View getView2(int id) {
        // The map is created on the first lookup, so a holder that never looks up a view never
        // allocates one.
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(id);
        // A cached null also ends up here, so an id that is missing from the layout is searched
        // again on every call.
        if (view == null) {
            View containerView = this.getContainerView();
            if (containerView == null) {
                // With no container view there is nothing to search or cache, and the caller gets
                // null.
                return null;
            }

            view = containerView.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    public OrderInfoViewHolder(View view) {
        super(view);
    }
}
