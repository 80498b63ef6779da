// Stand-in for SmartRefreshLayout: what listeners and callers can do with a refresh layout.
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public interface RefreshLayout {
    RefreshLayout setEnableRefresh(boolean enabled);

    RefreshLayout setEnableLoadMore(boolean enabled);

    RefreshLayout setOnRefreshListener(OnRefreshListener listener);

    RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener);

    /** Ends refreshing: the header goes back. */
    RefreshLayout finishRefresh();

    /** Ends refreshing and marks that there is nothing more to load. */
    RefreshLayout finishRefreshWithNoMoreData();

    /** Ends loading more: the footer goes back. */
    RefreshLayout finishLoadMore();

    /** Shows the header and starts refreshing, as a pull would; false when it cannot start now. */
    boolean autoRefresh();

    /** Shows the footer and starts loading more, as a pull up would; false when it cannot start now. */
    boolean autoLoadMore();
}
