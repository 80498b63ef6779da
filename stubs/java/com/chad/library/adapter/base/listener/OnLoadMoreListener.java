// Stand-in for BaseRecyclerViewAdapterHelper: called when the list reaches its load-more row.
package com.chad.library.adapter.base.listener;

public interface OnLoadMoreListener {
    void onLoadMore();
}
