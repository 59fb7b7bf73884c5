package app.core.base.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A row of an ItemAdapter; findView looks a view up inside the row.
 */
public class ItemViewHolder<T> extends RecyclerView.ViewHolder {

    public ItemViewHolder(View itemView) {
        super(itemView);
    }

    public View findView(int id) {
        return itemView.findViewById(id);
    }
}
