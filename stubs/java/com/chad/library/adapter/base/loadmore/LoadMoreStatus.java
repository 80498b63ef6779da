// Stand-in for BaseRecyclerViewAdapterHelper: the states of the load-more row.
package com.chad.library.adapter.base.loadmore;

public enum LoadMoreStatus {
    Complete, Loading, Fail, End
}
