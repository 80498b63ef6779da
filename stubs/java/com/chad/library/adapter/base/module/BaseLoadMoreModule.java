// Stand-in for BaseRecyclerViewAdapterHelper: the load-more row at the end of a list and its states.
package com.chad.library.adapter.base.module;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.chad.library.adapter.base.loadmore.BaseLoadMoreView;
import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class BaseLoadMoreModule {
    private final BaseQuickAdapter<?, ?> adapter;
    private OnLoadMoreListener listener;
    private boolean enableLoadMore;
    private LoadMoreStatus status = LoadMoreStatus.Complete;
    private boolean endGone;
    private boolean autoLoadMore = true;
    private boolean enableLoadMoreIfNotFullPage = true;
    private int preLoadNumber = 1;
    private BaseLoadMoreView loadMoreView = new PlainLoadMoreView();

    public BaseLoadMoreModule(@NonNull BaseQuickAdapter<?, ?> adapter) {
        this.adapter = adapter;
    }

    /** Setting a listener also switches loading more on. */
    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.listener = listener;
        setEnableLoadMore(true);
    }

    public void setEnableLoadMore(boolean enable) {
        boolean had = hasLoadMoreView();
        enableLoadMore = enable;
        boolean has = hasLoadMoreView();
        if (had && !has) {
            adapter.notifyItemRemoved(getLoadMoreViewPosition());
        } else if (!had && has) {
            status = LoadMoreStatus.Complete;
            adapter.notifyItemInserted(getLoadMoreViewPosition());
        }
    }

    public void setAutoLoadMore(boolean autoLoadMore) {
        this.autoLoadMore = autoLoadMore;
    }

    /** With false, a list that does not fill its RecyclerView does not load more by itself. */
    public void setEnableLoadMoreIfNotFullPage(boolean enable) {
        this.enableLoadMoreIfNotFullPage = enable;
    }

    /** Loading starts when a row this many places from the end is bound. */
    public void setPreLoadNumber(int preLoadNumber) {
        if (preLoadNumber > 1) this.preLoadNumber = preLoadNumber;
    }

    public void setLoadMoreView(@NonNull BaseLoadMoreView loadMoreView) {
        this.loadMoreView = loadMoreView;
    }

    @NonNull
    public BaseLoadMoreView getLoadMoreView() {
        return loadMoreView;
    }

    @NonNull
    public LoadMoreStatus getLoadMoreStatus() {
        return status;
    }

    public boolean isLoading() {
        return status == LoadMoreStatus.Loading;
    }

    /** Whether the adapter shows the load-more row now. */
    public boolean hasLoadMoreView() {
        if (listener == null || !enableLoadMore) return false;
        if (status == LoadMoreStatus.End && endGone) return false;
        return !adapter.getData().isEmpty();
    }

    public int getLoadMoreViewPosition() {
        return adapter.getHeaderLayoutCount() + adapter.getData().size() + adapter.getFooterLayoutCount();
    }

    /** The page asked for has arrived; more may follow. */
    public void loadMoreComplete() {
        if (!hasLoadMoreView()) return;
        status = LoadMoreStatus.Complete;
        adapter.notifyItemChanged(getLoadMoreViewPosition());
    }

    public void loadMoreEnd() {
        loadMoreEnd(false);
    }

    /** No more pages; with gone true the row disappears, else it shows its end view. */
    public void loadMoreEnd(boolean gone) {
        if (!hasLoadMoreView()) return;
        endGone = gone;
        status = LoadMoreStatus.End;
        if (gone) {
            adapter.notifyItemRemoved(getLoadMoreViewPosition());
        } else {
            adapter.notifyItemChanged(getLoadMoreViewPosition());
        }
    }

    public void loadMoreFail() {
        if (!hasLoadMoreView()) return;
        status = LoadMoreStatus.Fail;
        adapter.notifyItemChanged(getLoadMoreViewPosition());
    }

    /** Starts loading now, as a tap on the row after a failure does. */
    public void loadMoreToLoading() {
        if (status == LoadMoreStatus.Loading) return;
        status = LoadMoreStatus.Loading;
        adapter.notifyItemChanged(getLoadMoreViewPosition());
        invokeLoadMore();
    }

    /** New data replaced the list: the row is ready to load again. */
    public void reset() {
        if (listener != null) {
            status = LoadMoreStatus.Complete;
            endGone = false;
        }
    }

    /** Called by the adapter for each bound position; starts loading near the end of the list. */
    public void autoLoadMore(int position) {
        if (!autoLoadMore || !hasLoadMoreView() || status != LoadMoreStatus.Complete) return;
        if (position < adapter.getItemCount() - preLoadNumber) return;
        if (!enableLoadMoreIfNotFullPage && !fillsPage()) return;
        status = LoadMoreStatus.Loading;
        invokeLoadMore();
    }

    public void onRowClicked() {
        if (status == LoadMoreStatus.Fail || (status == LoadMoreStatus.Complete && !autoLoadMore)) {
            loadMoreToLoading();
        }
    }

    private boolean fillsPage() {
        RecyclerView rv = adapter.getRecyclerViewOrNull();
        return rv != null && (rv.canScrollVertically(1) || rv.canScrollVertically(-1));
    }

    private void invokeLoadMore() {
        RecyclerView rv = adapter.getRecyclerViewOrNull();
        Runnable call = () -> {
            if (listener != null) listener.onLoadMore();
        };
        if (rv != null) {
            rv.post(call);
        } else {
            call.run();
        }
    }

    /** The row used when the app sets none: one line of text per state. */
    private static final class PlainLoadMoreView extends BaseLoadMoreView {
        private static final String[] TEXTS = {"加载中...", "上拉加载更多", "没有更多数据了", "加载失败，点击重试"};

        @NonNull
        @Override
        public View getRootView(@NonNull ViewGroup parent) {
            FrameLayout root = new FrameLayout(parent.getContext());
            root.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            int pad = (int) (12 * parent.getResources().getDisplayMetrics().density);
            for (String text : TEXTS) {
                TextView tv = new TextView(parent.getContext());
                tv.setText(text);
                tv.setGravity(Gravity.CENTER);
                tv.setPadding(pad, pad, pad, pad);
                root.addView(tv, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            return root;
        }

        private View child(BaseViewHolder holder, int index) {
            return ((ViewGroup) holder.itemView).getChildAt(index);
        }

        @NonNull
        @Override
        public View getLoadingView(@NonNull BaseViewHolder holder) {
            return child(holder, 0);
        }

        @NonNull
        @Override
        public View getLoadComplete(@NonNull BaseViewHolder holder) {
            return child(holder, 1);
        }

        @NonNull
        @Override
        public View getLoadEndView(@NonNull BaseViewHolder holder) {
            return child(holder, 2);
        }

        @NonNull
        @Override
        public View getLoadFailView(@NonNull BaseViewHolder holder) {
            return child(holder, 3);
        }
    }
}
