/*
 * Gives each row view of a RecyclerView one shared click listener as the row is attached to the
 * window, and turns a click into that row's adapter position for a single OnItemClickListener. The
 * instance is stored as a tag on the RecyclerView, so addTo returns the same one on later calls,
 * and removeFrom detaches it.
 */
package com.eldevik.load;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Item clicks for a RecyclerView, attached to the rows as they are laid out.
 */
public final class ItemClickSupport {
    private final RecyclerView recyclerView;
    private OnItemClickListener listener;

    /**
     * All rows share this listener. It reads the listener field at click time, so a listener set
     * later also works for rows that are already attached.
     */
    private final View.OnClickListener onClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (listener != null) {
                RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(v);
                // getAdapterPosition can return RecyclerView.NO_POSITION (-1) while the adapter
                // has pending changes, and that value is passed on unchanged.
                listener.onItemClicked(recyclerView, holder.getAdapterPosition(), v);
            }
        }
    };

    private final RecyclerView.OnChildAttachStateChangeListener attachListener = new RecyclerView.OnChildAttachStateChangeListener() {
        @Override
        public void onChildViewAttachedToWindow(View view) {
            // This runs on every attach because recycled rows come back, and setting the same
            // listener again replaces it.
            view.setOnClickListener(onClick);
        }

        @Override
        public void onChildViewDetachedFromWindow(View view) {
        }
    };

    public interface OnItemClickListener {
        void onItemClicked(RecyclerView recyclerView, int position, View v);
    }

    private ItemClickSupport(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        // The tag ties this instance to the list; without it, addTo would make a second instance
        // and add a second attach listener.
        recyclerView.setTag(R.id.item_click_support, this);
        recyclerView.addOnChildAttachStateChangeListener(attachListener);
    }

    /**
     * The support of this list, made on first use.
     */
    public static ItemClickSupport addTo(RecyclerView view) {
        ItemClickSupport support = (ItemClickSupport) view.getTag(R.id.item_click_support);
        return support != null ? support : new ItemClickSupport(view);
    }

    public static ItemClickSupport removeFrom(RecyclerView view) {
        ItemClickSupport support = (ItemClickSupport) view.getTag(R.id.item_click_support);
        if (support != null) {
            // Only rows attached later stop getting the click listener; rows already attached keep
            // it, and it still forwards to the listener set before.
            view.removeOnChildAttachStateChangeListener(support.attachListener);
            view.setTag(R.id.item_click_support, null);
        }
        return support;
    }

    public ItemClickSupport setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
        return this;
    }
}
