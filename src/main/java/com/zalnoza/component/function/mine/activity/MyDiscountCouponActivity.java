/*
 * Shows the user's coupons in a list with pull-to-refresh and load-more, with a link to the coupon
 * history screen. The presenter's getCouponList(true) is used for the first load and for refresh,
 * and getCouponList(false) for later pages. loadCouponList takes a page of results with its page
 * number and a has-more flag, and then stops both refresh animations. It replaces or extends the
 * list and shows an empty view when page 1 has no coupons.
 */
package com.zalnoza.component.function.mine.activity;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zalnoza.component.entity.response.CouponResponseEntity;
import com.zalnoza.component.function.mine.adapter.CouponAdapter;
import com.zalnoza.component.function.mine.presenter.CouponPresenter;
import com.zalnoza.component.helper.EmptyListDataHelper;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.base.BaseDataBindingActivity;
import com.elvavex.zrlpa.databinding.ActivityMyDiscountCouponBinding;

import java.util.ArrayList;
import java.util.List;

public class MyDiscountCouponActivity extends BaseDataBindingActivity<ActivityMyDiscountCouponBinding, CouponPresenter> {
    private CouponAdapter adapter;
    /**
     * Set by each loadCouponList call. It is false until the first result, so a load-more before
     * then only shows the toast.
     */
    boolean haveMore;

    @Override
    protected CouponPresenter bindPresenter() {
        return new CouponPresenter();
    }

    @Override
    protected void initView() {
        initStatusBarConfig();
        adapter = new CouponAdapter(new ArrayList<>());
        binding.rvCouponList.setAdapter(adapter);
        binding.tvCouponHistory.setOnClickListener(view -> {
            MyHistoryDiscountCouponActivity.toThis(this);
        });

        binding.refreshLayout.autoLoadMore();
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // When nothing is left, the load-more animation is finished at once, so the
                // spinner does not stay.
                if (haveMore) {
                    mPresenter.getCouponList(false);
                } else {
                    toast("没有更多优惠券了");
                    binding.refreshLayout.finishLoadMore();
                }
            }
        });
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPresenter.getCouponList(true);
            }
        });

    }

    public void loadCouponList(List<CouponResponseEntity.ListBean> list, boolean haveMore, int page) {
        // Both animations are finished because either a refresh or a load-more may have led here.
        binding.refreshLayout.finishLoadMore();
        binding.refreshLayout.finishRefresh();
        this.haveMore = haveMore;
        // Page 1 clears the old rows first, and later pages are appended. Example: page 2 with 5
        // coupons adds them to the 10 already shown.
        if (page == 1) adapter.getData().clear();
        adapter.addData(list);
        adapter.notifyDataSetChanged();
        // The empty view appears only for an empty first page; an empty later page leaves the
        // existing rows.
        if (page == 1 && list.size() == 0)
            EmptyListDataHelper.setEmptyAdapter(adapter, this, "暂无优惠券", R.drawable.ic_empty_coupon, null);
    }

    @Override
    protected void initData() {
        mPresenter.getCouponList(true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_discount_coupon;
    }

    @Override
    public String getTitleString() {
        return "优惠券";
    }

}
