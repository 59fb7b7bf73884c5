/*
 * Shows one row per after-sales record with three labelled lines: the creation time, the type name
 * and the process state. The type names are loaded once from a string array resource when the
 * adapter is built and looked up by the record's type.
 */
package app.sold.aftersales;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import app.picker.BaseListAdapter;
import app.picker.BaseViewHolder;
import app.util.CommonUtils;

import com.telvitia.R;
import com.telvitia.common.bean.AfterSales;
import com.eldevik.framework.BaseApplication;

public final class AfterSalesAdapter extends BaseListAdapter<AfterSales> {

    // labels indexed by the after-sales type
    public final String[] statusNames;

    public AfterSalesAdapter() {
        // Uses the application context, so the labels stay in the language that was active when
        // the adapter was created.
        Context context = BaseApplication.getInstance();
        String[] statusNames = context.getResources().getStringArray(R.array.pending_array);
        this.statusNames = statusNames;
    }

    @Override
    public int getLayoutId() {
        return R.layout.after_sales_item;
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onBindViewHolder(BaseViewHolder<AfterSales> holder, int position) {
        // Called first so the base adapter's binding runs before these fields are set.
        super.onBindViewHolder(holder, position);
        View itemView = holder.itemView;
        Context context = itemView.getContext();

        AfterSales data = getData(position);

        // Each line is a label prefix from resources joined with the value.
        TextView tvTime = (TextView) holder._$_findCachedViewById(R.id.tvTime);
        tvTime.setText(context.getString(R.string.pending_no) + data.getCreateTime());

        TextView tvType = (TextView) holder._$_findCachedViewById(R.id.tvType);
        // The type is used directly as an array index, for example type 1 shows statusNames[1]; a
        // type below 0 or past the array's end throws ArrayIndexOutOfBoundsException.
        tvType.setText(context.getString(R.string.pending_type_no) + statusNames[data.getType()]);

        TextView tvStatus = (TextView) holder._$_findCachedViewById(R.id.tvStatus);
        // The status text comes from CommonUtils.getProcessState, not from statusNames.
        tvStatus.setText(context.getString(R.string.pending_process) + CommonUtils.instance.getProcessState(data.getStatus()));
    }
}
