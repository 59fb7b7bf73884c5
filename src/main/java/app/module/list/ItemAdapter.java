/*
 * Supplies list rows whose layout and holder depend on a settable view type, plus an empty-state
 * row. The same type value drives both getItemViewType and onCreateViewHolder, and each bound row
 * gets an alternating background.
 */
package app.module.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.eldevik.framework.base.BaseBean;

import app.picker.BaseListAdapter;
import app.picker.BaseViewHolder;

public final class ItemAdapter extends BaseListAdapter<BaseBean<?>> {

    /**
     * Defaults to 1, so rows use the processing layout until setViewType changes it; any value
     * other than 1 falls to the other holder.
     */
    public int viewType = 1;

    @Override
    public int getItemViewType(int position) {
        // Empty mode reports the separate type 256 in place of the chosen one; onCreateViewHolder
        // checks isEmptyMode itself rather than this number.
        return isEmptyMode() ? 256 : viewType;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder<BaseBean<?>> holder, int position) {
        super.onBindViewHolder(holder, position);
        // Parity picks the background after the base binding: positions 0, 2 and 4 get the first
        // resource, and 1, 3 and 5 get the second, giving striped rows.
        holder.itemView.setBackgroundResource((position % 2) == 0 ? 2131100046 : 2131100129);
    }


    @Override
    public BaseViewHolder<BaseBean<?>> onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder<BaseBean<?>> holder;
        if (isEmptyMode()) {
            holder = createEmptyHolder(parent, viewType);
        } else {
            // Type 1 builds a processing holder; type 2 and every other value build a sign-order
            // query holder on the same second layout.
            switch (viewType) {
                case 1: {
                    View view = LayoutInflater.from(parent.getContext()).inflate(2131493258, parent, false);
                    holder = new ProcessingHolder(view);
                    break;
                }
                case 2: {
                    View view = LayoutInflater.from(parent.getContext()).inflate(2131493259, parent, false);
                    holder = new QuerySignOrderHolder(view);
                    break;
                }
                default: {
                    View view = LayoutInflater.from(parent.getContext()).inflate(2131493259, parent, false);
                    holder = new QuerySignOrderHolder(view);
                    break;
                }
            }
        }
        return holder;
    }


    public final int getViewType() {
        return viewType;
    }

    public final void setViewType(int i) {
        viewType = i;
    }

}
