/*
 * Shows the user's orders in a paged list. initView sets up the list and its load-more hooks, and
 * initData requests page 1. Each load-more callback then requests the next page while the
 * presenter's totalPage allows it, using pageNum as the shared page cursor.
 */
package com.elvavex.zrlpa.ui.mine.activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.base.MyActivity;
import com.elvavex.zrlpa.ui.mine.adapter.OrderListAdapter;
import com.elvavex.zrlpa.ui.mine.presenter.OrderPresenter;

/**
 * 我的订单
 */
public class OrderActivity extends MyActivity<OrderPresenter> {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * pageSize sets both the page request size and the load-more preload distance.
     */
    private int pageSize = 10;
    private int pageNum = 1;

    public OrderListAdapter orderListAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order;
    }

    @Override
    protected OrderPresenter bindPresenter() {
        return new OrderPresenter();
    }

    @Override
    protected void initView() {
        initStatusBarConfig();
        setTitle("我的订单");
        initRecyclerView();
    }

    @Override
    protected void initData() {
        showLoadingDialog();
        mPresenter.getData(pageNum, pageSize);

    }


    public void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        orderListAdapter = new OrderListAdapter();
        recyclerView.setAdapter(orderListAdapter);
        //上拉加载
        orderListAdapter.getLoadMoreModule().setAutoLoadMore(true);
        // Load-more starts when the list is within pageSize items of its end. The setting two
        // lines below keeps it from firing while the first page does not fill the screen.
        orderListAdapter.getLoadMoreModule().setPreLoadNumber(pageSize);
        orderListAdapter.getLoadMoreModule().setEnableLoadMore(true);
        orderListAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        orderListAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            // With totalPage 3 and pageNum 2, page 3 is requested. At pageNum 3 the check fails,
            // and the footer is marked as fully loaded.
            if (mPresenter.totalPage >= pageNum + 1) {
                pageNum++;
                mPresenter.getData(pageNum, pageSize);
            } else {
                //数据全部加载完毕
                orderListAdapter.getLoadMoreModule().loadMoreEnd();
            }
        });
        orderListAdapter.setOnItemClickListener((adapter1, view, position) -> {
        });

    }

    @Override
    protected void onStop() {
        super.onStop();
        // Requests are cancelled only when the activity stops without finishing, such as when it
        // moves to the background.
        if (!isFinishing()) {
            mPresenter.cancelDisposable();
        }
    }

}
