/*
 * Shows the account's transaction history as a paged list of ten rows per page. getData posts the
 * current mPageNum to the balance query endpoint; pull-to-refresh resets the page to 1, load-more
 * increments it, and both then call getData. The response callback either replaces the list (page
 * 1), appends to it, or shows the empty or network-error view. It then tells the adapter's
 * load-more module whether more pages remain. isRefreshing links the refresh gesture to the end of
 * the request, where the spinner is stopped.
 */
package com.elvavex.zrlpa.function.mine.activity;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.base.MyActivity;
import com.elvavex.zrlpa.entity.request.MyAccountDetailRequestEntity;
import com.elvavex.zrlpa.entity.response.MyAccountDetailResponseEntity;
import com.elvavex.zrlpa.function.mine.adapter.MyAccountDetailAdapter;
import com.elvavex.zrlpa.helper.EmptyAdapterHelper;
import com.elvavex.zrlpa.helper.GsonHelper;
import com.elvavex.zrlpa.http.RxHttpConfig;
import com.elvavex.zrlpa.http.RxHttpDialogListener;
import com.elvavex.zrlpa.http.RxHttpListener;

import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Describe：我的账户交易明细
 */
public class MyAccountDetailActivity extends MyActivity {
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    private MyAccountDetailAdapter mAdapter;
    /**
     * Holds only the latest request; each getData overwrites it, so onStop can cancel just that
     * one.
     */
    private Disposable mDisposable;
    /**
     * Set only by the pull-to-refresh listener so onEnd knows to stop the refresh animation;
     * load-more requests leave it false.
     */
    private boolean isRefreshing;
    /**
     * 1-based page index sent with each request: raised on load-more, reset on refresh, and
     * stepped back when a load-more fails.
     */
    private int mPageNum = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_account_detail;
    }

    @Override
    protected void initView() {
        initStatusBarConfig();
        initRecyclerView();
    }

    @Override
    protected void initData() {
        getData();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The pending request is cancelled only when the activity is going away, so a request
        // started before the app is backgrounded still completes.
        if (isFinishing()) {
            RxHttpConfig.cancel(mDisposable);
        }
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }

    private void initRecyclerView() {
        // The layout's own load-more stays off; paging runs through the adapter's load-more module
        // instead.
        smartRefresh.setEnableLoadMore(false);
        smartRefresh.setOnRefreshListener(refreshLayout -> {
            // Load-more is turned off during a refresh so reaching the bottom can't raise mPageNum
            // while page 1 is being fetched; a success response turns it back on.
            mAdapter.getLoadMoreModule().setEnableLoadMore(false);
            isRefreshing = true;
            mPageNum = 1;
            getData();
        });
        rvList.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new MyAccountDetailAdapter(R.layout.item_my_account_detail);
        rvList.setAdapter(mAdapter);
        mAdapter.getLoadMoreModule().setAutoLoadMore(true);
        // The next page starts loading once the user is within 5 rows of the end, and also when
        // the first page doesn't fill the screen.
        mAdapter.getLoadMoreModule().setPreLoadNumber(5);
        mAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(true);
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The increment happens before the request; onError undoes it when the page fails,
                // so a retry asks for the same page.
                mPageNum++;
                getData();
            }
        });
    }

    /**
     * 加载我的账户明细
     */
    private void getData() {
        MyAccountDetailRequestEntity entity = new MyAccountDetailRequestEntity();
        // Every request asks for 10 rows; the success path compares the returned count with the
        // same 10 to decide whether the list has ended.
        entity.changeType = 10;
        entity.pageNum = mPageNum;
        entity.pageSize = 10;
        mDisposable = RxHttpConfig.post(entity, "/app/user/balance/query", new RxHttpListener() {
            @Override
            public void onSuccess(String result) {
                // Empty or unparsable bodies return silently, leaving the list and the load-more
                // footer as they were.
                if (TextUtils.isEmpty(result)) {
                    return;
                }
                MyAccountDetailResponseEntity entity = GsonHelper.toBean(result, MyAccountDetailResponseEntity.class);
                if (entity == null) {
                    return;
                }
                // Code 1 is treated as success, 14004 goes to login through goToLogin, and any
                // other code shows the server's message.
                switch (entity.code) {
                    case 14004:
                        goToLogin();
                        break;
                    case 1: {
                        mAdapter.getLoadMoreModule().setEnableLoadMore(true);
                        // Page 1 replaces the whole list, which is how a refresh drops previously
                        // appended pages; later pages are appended.
                        if (mPageNum == 1) {
                            if (entity.data == null || entity.data.list.size() == 0) {
                                EmptyAdapterHelper.setCommonEmptyAdapter(mAdapter, getActivity(), 11);
                            } else {
                                mAdapter.setList(entity.data.list);
                            }
                        } else if (entity.data != null) {
                            mAdapter.addData(entity.data.list);
                        }
                        // A short page marks the end: with 10 requested, a reply of 7 rows calls
                        // loadMoreEnd and stops further loading, while exactly 10 calls
                        // loadMoreComplete so the next scroll fetches page mPageNum + 1.
                        if (entity.data == null || entity.data.list.size() < 10) {
                            mAdapter.getLoadMoreModule().loadMoreEnd();
                            break;
                        } else {
                            mAdapter.getLoadMoreModule().loadMoreComplete();
                        }
                        break;
                    }
                    default:
                        toast(entity.msg);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                // A failed load-more keeps the rows and marks the footer, whose tap asks for the
                // same page again. Any other error swaps in the network-error view. Its retry
                // re-requests the current mPageNum.
                if (mAdapter.getLoadMoreModule().isLoading()) {
                    mPageNum--;
                    mAdapter.getLoadMoreModule().loadMoreFail();
                } else {
                    EmptyAdapterHelper.setNetErrorAdapter(mAdapter, getActivity(), view -> getData());
                }
            }
        }, new RxHttpDialogListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onEnd() {
                // Runs after every request but acts only after a pull-to-refresh; the null check
                // covers the view being gone.
                if (isRefreshing && smartRefresh != null) {
                    smartRefresh.finishRefresh();
                    isRefreshing = false;
                }
            }
        });
    }

}
