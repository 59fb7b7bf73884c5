/*
 * Wraps another RecyclerView adapter and adds at most one footer row whose text says more is
 * loading or nothing more is left. Rows below the wrapped adapter's count pass straight through
 * for view type, holder creation and binding. The wrapped adapter's change events are forwarded
 * with the same positions, which works because the footer always comes after its rows. The footer
 * exists only while the status is not STATUS_LOAD_HIDE, and the status is read each time the count
 * is asked for or the footer is bound.
 */
package com.eldevik.load;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Wraps a list's adapter and adds one footer row that tells whether more is loading or there is no
 * more. The footer's view type is -1.
 */
public class LoadStatusAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Negative so it stays apart from the wrapped adapter's own view types, provided that adapter
     * never returns -1 itself.
     */
    public static final int TYPE_FOOTER = -1;

    public enum Status {
        STATUS_LOADING, STATUS_NO_MORE, STATUS_LOAD_HIDE
    }

    private final RecyclerView.Adapter adapter;
    /**
     * Starts hidden, so a new wrapper shows no footer until a status is set.
     */
    private Status status = Status.STATUS_LOAD_HIDE;

    public LoadStatusAdapter(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
        // Positions are forwarded unchanged: the footer comes after every wrapped row, so wrapped
        // position i is outer position i.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyItemRangeChanged(positionStart, itemCount);
            }

            // A payload asks for a partial rebind of the same holder, so it is passed on.
            @Override
            public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                notifyItemRangeChanged(positionStart, itemCount, payload);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyItemRangeInserted(positionStart, itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyItemRangeRemoved(positionStart, itemCount);
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                notifyDataSetChanged();
            }
        });
    }

    public RecyclerView.Adapter getAdapter() {
        return adapter;
    }

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        // Only stores the value and sends no change event; the footer appears, changes its text or
        // goes away on the next notify, such as RecyclerManager.notifyStatusChanged.
        this.status = status;
    }

    @Override
    public int getItemCount() {
        // With 20 wrapped rows this is 21 while loading or no-more, and 20 when hidden.
        return adapter.getItemCount() + (status == Status.STATUS_LOAD_HIDE ? 0 : 1);
    }

    @Override
    public int getItemViewType(int position) {
        // Every position at or past the wrapped count is the footer: with 20 rows, position 20
        // gets TYPE_FOOTER.
        return position < adapter.getItemCount() ? adapter.getItemViewType(position) : TYPE_FOOTER;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType != TYPE_FOOTER) {
            return adapter.onCreateViewHolder(parent, viewType);
        }
        TextView footer = new TextView(parent.getContext());
        footer.setId(R.id.loading);
        footer.setGravity(Gravity.CENTER);
        // The 24 passed to setPadding is in pixels, top and bottom.
        footer.setPadding(0, 24, 0, 24);
        footer.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RecyclerView.ViewHolder(footer) {
        };
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // STATUS_NO_MORE shows the no-more text; any other status that reaches here shows the
        // loading text.
        if (getItemViewType(position) == TYPE_FOOTER) {
            ((TextView) holder.itemView).setText(status == Status.STATUS_NO_MORE ? R.string.recycle_no_more : R.string.recycle_loading);
        } else {
            adapter.onBindViewHolder(holder, position);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        if (getItemViewType(position) == TYPE_FOOTER) {
            // The footer has no partial state, so a bind with payloads redraws its whole text.
            onBindViewHolder(holder, position);
        } else {
            adapter.onBindViewHolder(holder, position, payloads);
        }
    }
}
