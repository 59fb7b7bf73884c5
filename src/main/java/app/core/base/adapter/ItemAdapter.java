package app.core.base.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter with one row layout (getLayoutId) and a row-tap listener. Subclasses fill the
 * row in onBindViewHolder after calling super, which sets the tap.
 */
public abstract class ItemAdapter<T> extends RecyclerView.Adapter<ItemViewHolder<T>> {

    private List<T> dataList = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    public abstract int getLayoutId();

    public void setDataList(List<T> dataList) {
        this.dataList = dataList;
    }

    public T getData(int position) {
        return dataList.get(position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public ItemViewHolder<T> onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder<>(LayoutInflater.from(parent.getContext()).inflate(getLayoutId(), parent, false));
    }

    @Override
    public void onBindViewHolder(ItemViewHolder<T> holder, int position) {
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(v, holder.getBindingAdapterPosition());
            }
        });
    }
}
