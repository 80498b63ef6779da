/*
 * Shows course categories as tabs over a horizontal pager and reports each page that gets
 * selected. initView links the tabs to the pager and sets the adapter. initData then reads
 * "position" and "freeFlag" from the launching intent and moves to that page. initData moves the
 * pager only if that adapter is already present and has pages, so it relies on initView having
 * run. The toThis overloads build the launch intent, and the getters expose the flag, the current
 * page and the fromMore extra.
 */
package com.zalnoza.component.function.home.activity;

import android.content.Intent;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.angcyo.tablayout.DslTabLayout;
import com.angcyo.tablayout.delegate2.ViewPager2Delegate;
import com.zalnoza.component.entity.request.UserActionRequestEntity;
import com.zalnoza.component.function.home.adapter.CategoryCoursePagerAdapter;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.base.MyActivity;
import com.elvavex.zrlpa.http.RxHttpConfig;

public class CategoryCourseActivity extends MyActivity {

    @BindView(R.id.tab_layout)
    DslTabLayout tabLayout;
    @BindView(R.id.vp_content)
    ViewPager2 vpContent;
    /**
     * Copied from the intent in initData, defaulting to false. It is set before the pager check,
     * so it holds even when the pager has no pages.
     */
    private boolean freeFlag;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_category_course;
    }

    @Override
    protected void initView() {
        initStatusBarConfig();
        initViewPager();
    }

    @Override
    protected void initData() {
        // With no launching intent, freeFlag keeps its default and the pager stays on its first
        // page.
        if (getIntent() == null) {
            return;
        }
        // A missing "position" extra gives 0, the first page.
        int typeId = getIntent().getIntExtra("position", 0);
        freeFlag = getIntent().getBooleanExtra("freeFlag", false);
        // The method returns early when there are no pages, so setCurrentItem never runs against
        // an empty or missing adapter.
        if (vpContent == null || vpContent.getAdapter() == null || vpContent.getAdapter().getItemCount() == 0) {
            return;
        }
        // ViewPager2 clamps the index to the page range. For example, with three pages a position
        // of 5 lands on index 2.
        vpContent.setCurrentItem(typeId);
    }

    @OnClick({R.id.iv_back, R.id.iv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_search:
                // The search screen is opened with from_home set to false.
                Intent intent = new Intent(getActivity(), SearchActivity.class);
                intent.putExtra("from_home", false);
                startActivity(intent);
                break;
        }
    }

    private void initViewPager() {
        // Installing the delegate syncs tab taps with pager scrolling in both directions.
        ViewPager2Delegate.Companion.install(vpContent, tabLayout);
        CategoryCoursePagerAdapter pagerAdapter = new CategoryCoursePagerAdapter(this);
        vpContent.setAdapter(pagerAdapter);
        vpContent.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        vpContent.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // The report pairs a fixed page label with the category label for the newly
                // selected index.
                UserActionRequestEntity requestEntity = new UserActionRequestEntity("课程列表", getTypeName(position), null);
                RxHttpConfig.postActionReport(requestEntity);
            }
        });
    }

    /**
     * Indices 0 to 2 each have their own label. Any other index, including 3 or a negative one,
     * falls to the default label.
     */
    public String getTypeName(int postion) {
        String name;
        switch (postion) {
            case 0:
                name = "继续教育";
                break;
            case 1:
                name = "面授培训";
                break;
            case 2:
                name = "其他培训";
                break;
            default:
                name = "旗舰班列表";
                break;
        }
        return name;
    }

    public static void toThis(MyActivity myActivity, int position, boolean freeFlag) {
        Intent intent = new Intent(myActivity, CategoryCourseActivity.class);
        intent.putExtra("position", position);
        intent.putExtra("freeFlag", freeFlag);
        myActivity.startActivity(intent);
    }

    /**
     * This overload also sets fromMore. Launches made through the other overload leave it unset,
     * so isFromMore returns false for them.
     */
    public static void toThis(MyActivity myActivity, int position, boolean freeFlag, boolean fromMore) {
        Intent intent = new Intent(myActivity, CategoryCourseActivity.class);
        intent.putExtra("position", position);
        intent.putExtra("freeFlag", freeFlag);
        intent.putExtra("fromMore", fromMore);
        myActivity.startActivity(intent);
    }

    public boolean isFromMore(){
        return getIntent().getBooleanExtra("fromMore", false);
    }

    /**
     * Returns the page currently shown, not the index from the intent, so the two differ after the
     * user swipes.
     */
    public int getTypeId() {
        return vpContent.getCurrentItem();
    }

    public boolean isFreeFlag() {
        return freeFlag;
    }

}
