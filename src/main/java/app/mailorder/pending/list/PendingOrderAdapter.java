/*
 * Adapter for the pending order list. It shows a single placeholder row when it is empty;
 * otherwise every row gets the same view type, which is set through setViewType.
 */
package app.mailorder.pending.list;

import android.view.ViewGroup;

import app.picker.BaseListAdapter;
import app.picker.BaseViewHolder;

public final class PendingOrderAdapter extends BaseListAdapter<Object> {
    public int viewType;

    @Override
    public BaseViewHolder<Object> onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 1 selects the info row holder; any other value, including the default 0, selects
        // the pending row holder with its submit button.
        return this.isEmptyMode() ? this.createEmptyHolder(parent, viewType) : (viewType != 1 ? new PendingOrderViewHolder(this.inflateView(2131493253, parent)) : new OrderInfoViewHolder(this.inflateView(2131493254, parent)));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder<Object> holder, int position) {
        super.onBindViewHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        return this.isEmptyMode() ? 1 : super.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        // 256 marks the empty row; because all data rows share viewType, one list never mixes the
        // two row kinds.
        return this.isEmptyMode() ? 256 : this.viewType;
    }

    public final void setViewType(int viewType) {
        this.viewType = viewType;
    }
}
