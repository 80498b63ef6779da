/*
 * Shows live courses grouped by category, one tab and one pager page per category. initData asks
 * the presenter for the list. getLiveList takes a response, stores its category list in mList,
 * adds one text tab per category in list order, and then builds the pager from the same response.
 * The page-change callback reads mList to send an analytics event with the selected category's
 * name. When the activity is finishing, onStop cancels network work and detaches the callback.
 */
package com.zalnoza.component.function.home.activity;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.angcyo.tablayout.DslTabLayout;
import com.angcyo.tablayout.delegate2.ViewPager2Delegate;
import com.zalnoza.component.entity.response.CourseLiveResponseEntity;
import com.zalnoza.component.function.home.adapter.CourseLivePagerAdapter;
import com.zalnoza.component.function.home.presenter.CourseLivePresenter;
import com.zalnoza.component.helper.UmengEventHelper;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.base.MyActivity;

import java.util.List;

public class CourseLiveActivity extends MyActivity<CourseLivePresenter> {
    @BindView(R.id.tab_layout)
    DslTabLayout tabLayout;
    @BindView(R.id.vp_content)
    ViewPager2 vpContent;
    /**
     * Null until getLiveList runs. The page callback checks for that before indexing into it.
     */
    private List<CourseLiveResponseEntity.DataBean> mList;

    @Override
    protected int getLayoutId() {
        return R.layout.layout_course_live;
    }

    @Override
    protected CourseLivePresenter bindPresenter() {
        return new CourseLivePresenter();
    }

    @Override
    protected void initView() {
        initStatusBarConfig();
    }

    @Override
    protected void initData() {
        mPresenter.getLiveList();
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Cleanup runs only when the activity is finishing. A stop caused by moving to the
        // background keeps requests and the callback in place.
        if (isFinishing()) {
            mPresenter.cancelNetwork();
            vpContent.unregisterOnPageChangeCallback(onPageChangeCallback);
        }
    }

    private void initTabLayout(CourseLiveResponseEntity entity) {
        CourseLivePagerAdapter adapter = new CourseLivePagerAdapter(this, entity);
        vpContent.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        // Keeps up to three pages on each side of the current one alive while they are off screen.
        vpContent.setOffscreenPageLimit(3);
        vpContent.setAdapter(adapter);
        // The delegate is installed after the tabs were added in getLiveList, so it links the tab
        // children that already exist.
        ViewPager2Delegate.Companion.install(vpContent, tabLayout);
        vpContent.registerOnPageChangeCallback(onPageChangeCallback);
    }

    /**
     * Created when the activity is constructed. onStop can therefore always reference it, even if
     * getLiveList never registered it.
     */
    private ViewPager2.OnPageChangeCallback onPageChangeCallback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageSelected(int position) {
            // Guards against a selection event arriving before any data, or with an empty list.
            if (mList == null || mList.size() == 0) {
                return;
            }
            // Uses position directly as the list index. This relies on tabs and pages being built
            // from mList in the same order.
            String timeName = mList.get(position).categoryName;
            UmengEventHelper.Builder(CourseLiveActivity.this, "HomePage_LiveList_TimeClick")
                    .flowPutData("time", timeName)
                    .sendEvent(true, false);
        }
    };

    private TextView getTabTextView(String title) {
        TextView textView = new TextView(this);
        // Adds horizontal padding only, so the tab's height follows the text.
        textView.setPadding(getResources().getDimensionPixelOffset(R.dimen.dp_px_15), 0,
                getResources().getDimensionPixelOffset(R.dimen.dp_px_15), 0);
        textView.setLayoutParams(new DslTabLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        textView.setText(title);
        // Unit 0 is pixels, which matches getDimension because it already returns a pixel value.
        textView.setTextSize(0, getResources().getDimension(R.dimen.sp_px_15));
        textView.setGravity(Gravity.CENTER);
        textView.setIncludeFontPadding(false);
        return textView;
    }

    public void getLiveList(CourseLiveResponseEntity responseEntity) {
        mList = responseEntity.data;
        // Tab i is added for mList.get(i), which keeps tab order aligned with the list that the
        // page callback indexes.
        for (CourseLiveResponseEntity.DataBean dataBean : mList) {
            tabLayout.addView(getTabTextView(dataBean.categoryName));
        }
        // The pager is built only after all tabs exist, so the tabs and the pages line up one to
        // one.
        initTabLayout(responseEntity);
    }
}
