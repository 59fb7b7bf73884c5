/*
 * Row holder for a pending mail order that is waiting for action. It shows the parcel code and the
 * yen total, and it sets the submit button to open the detail screen for that order. Views are
 * found through getView2, which caches each lookup by id in a map made on first use.
 */
package app.mailorder.pending.list;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import app.picker.BaseViewHolder;
import app.util.CommonUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.telvitia.R;
import com.telvitia.common.response.PendingMailOrder;

import java.util.HashMap;

public final class PendingOrderViewHolder extends BaseViewHolder<Object> {
    public HashMap viewCache;

    @Override
    public void bind(Object t) {
        if (t instanceof PendingMailOrder) {
            ((Button) this.getView2(R.id.btnSubmit)).setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    // The route carries the order id as a long extra under the key orderId.
                    ARouter.getInstance().build("/manager/post/postDetailMangerActivity").withLong("orderId", ((PendingMailOrder) t).getOrderId()).navigation();
                }
            });
            TextView textView = (TextView) this.getView2(R.id.tvCode);
            textView.setText("邮包编码：" + ((PendingMailOrder) t).getParcelNo());
            textView = (TextView) this.getView2(R.id.tvPrice);
            textView.setText(CommonUtils.instance.formatYen(((PendingMailOrder) t).getTotalPrice()));
        }

    }
    public View getView2(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(id);
        // A cached null also ends up here, so a missing id is looked up again each time.
        if (view == null) {
            View containerView = this.getContainerView();
            if (containerView == null) {
                return null;
            }

            view = containerView.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    public PendingOrderViewHolder(View view) {
        super(view);
    }
}
