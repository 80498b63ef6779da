// Stand-in for BaseRecyclerViewAdapterHelper: an adapter that implements this gets a load-more row.
package com.chad.library.adapter.base.module;

public interface LoadMoreModule {
}
