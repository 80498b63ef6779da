/*
 * Shows coupon history as two swipeable tabs, each holding a HistoryDiscountFragment, created with
 * 1 and 2. ViewPager1Delegate links the pager to the tab layout, so swipes and tab taps stay in
 * step. The activity loads no data itself; the fragments do that work.
 */
package com.zalnoza.component.function.mine.activity;

import android.app.Activity;
import android.content.Intent;

import com.angcyo.tablayout.delegate.ViewPager1Delegate;
import com.zalnoza.component.function.mine.fragment.HistoryDiscountFragment;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.base.BaseDataBindingActivity;
import com.elvavex.zrlpa.base.BaseFragmentAdapter;
import com.elvavex.zrlpa.base.presenter.BasePresenter;
import com.elvavex.zrlpa.databinding.ActivityMyHistoryDiscountCouponBinding;

import java.util.ArrayList;

public class MyHistoryDiscountCouponActivity extends BaseDataBindingActivity<ActivityMyHistoryDiscountCouponBinding, BasePresenter> {
    @Override
    protected void initView() {
        BaseFragmentAdapter adapter = new BaseFragmentAdapter(getSupportFragmentManager());
        // The order of the list is the order of the pages, which the tab layout's children follow.
        ArrayList list = new ArrayList<>();
        list.add(HistoryDiscountFragment.getInstance(1));
        list.add(HistoryDiscountFragment.getInstance(2));
        adapter.setFragment(list);
        binding.page.setAdapter(adapter);
        ViewPager1Delegate.Companion.install(binding.page, binding.tabLayout);
    }

    /**
     * Starts the screen without extras, so each fragment gets its setting only from its
     * getInstance argument.
     */
    public static void toThis(Activity context) {
        Intent intent = new Intent(context, MyHistoryDiscountCouponActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_history_discount_coupon;
    }


    @Override
    public String getTitleString() {
        return "历史记录";
    }

    @Override
    protected void initData() {

    }
}
