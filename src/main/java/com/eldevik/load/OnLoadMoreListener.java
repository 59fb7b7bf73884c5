package com.eldevik.load;

/**
 * Asked for the next page when the end of a list comes into view.
 */
public interface OnLoadMoreListener {

    void onLoadMore();
}
