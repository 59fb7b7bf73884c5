/*
 * Sets a RecyclerView up for paging: the list's adapter goes behind a LoadStatusAdapter, and every
 * scroll checks whether the footer row is visible while the status is STATUS_LOADING, then asks
 * the listener for the next page. The loadMoreAsked flag stops repeat requests until the caller
 * reports the result through setStatus, which clears it. setAdapter has to come before the status
 * and notify methods, because they call the wrapper directly.
 */
package com.eldevik.load;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Runs a paged list: the list's adapter behind a footer that shows the paging status, and a call
 * for the next page when the footer comes into view while more is loading.
 */
public class RecyclerManager {
    private final RecyclerView recyclerView;
    private LoadStatusAdapter loadStatusAdapter;
    private OnLoadMoreListener onLoadMoreListener;
    /** Set once the next page is asked for; the answer's setStatus clears it. */
    private boolean loadMoreAsked;

    public RecyclerManager(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        // A layout manager set earlier is kept; the load check only finds the last visible row
        // with a LinearLayoutManager or a subclass.
        if (recyclerView.getLayoutManager() == null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        }
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                checkLoadMore();
            }
        });
    }

    private void checkLoadMore() {
        // No request is made unless an adapter and a listener are set, none is pending, and the
        // footer shows loading.
        if (loadStatusAdapter == null || onLoadMoreListener == null || loadMoreAsked
                || loadStatusAdapter.getStatus() != LoadStatusAdapter.Status.STATUS_LOADING) {
            return;
        }
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Other layout managers give NO_POSITION (-1), which can never match below, since the
        // footer makes the count at least 1.
        int last = layoutManager instanceof LinearLayoutManager ? ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition() : RecyclerView.NO_POSITION;
        // With 20 rows plus the footer the count is 21, so the call fires once position 20, the
        // footer, is visible.
        if (last == loadStatusAdapter.getItemCount() - 1) {
            loadMoreAsked = true;
            onLoadMoreListener.onLoadMore();
        }
    }

    public RecyclerView.Adapter getAdapter() {
        return loadStatusAdapter == null ? null : loadStatusAdapter.getAdapter();
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        // A new wrapper each time, so the status goes back to STATUS_LOAD_HIDE and the old
        // wrapper's status is not carried over.
        loadStatusAdapter = new LoadStatusAdapter(adapter);
        recyclerView.setAdapter(loadStatusAdapter);
    }

    public LoadStatusAdapter getLoadStatusAdapter() {
        return loadStatusAdapter;
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    public void setOnItemClickListener(ItemClickSupport.OnItemClickListener listener) {
        ItemClickSupport.addTo(recyclerView).setOnItemClickListener(listener);
    }

    public LoadStatusAdapter.Status getStatus() {
        return loadStatusAdapter.getStatus();
    }

    /**
     * The paging status after an answer: more to load, no more, or no footer at all.
     */
    public void setStatus(LoadStatusAdapter.Status status) {
        loadStatusAdapter.setStatus(status);
        // Clearing the flag lets the next scroll ask again. The check runs only on scroll, and
        // this call does not redraw, so follow it with a notify such as notifyStatusChanged.
        loadMoreAsked = false;
    }

    public boolean isNoMoreStatus() {
        return loadStatusAdapter.getStatus() == LoadStatusAdapter.Status.STATUS_NO_MORE;
    }

    public void notifyDataSetChanged() {
        loadStatusAdapter.notifyDataSetChanged();
    }

    public void notifyItemChanged(int position) {
        // Positions are those of the wrapped list, which match the outer ones because the footer
        // comes last.
        loadStatusAdapter.notifyItemChanged(position);
    }

    public void notifyItemInserted(int position) {
        loadStatusAdapter.notifyItemInserted(position);
    }

    public void notifyStatusChanged() {
        loadStatusAdapter.notifyDataSetChanged();
    }
}
