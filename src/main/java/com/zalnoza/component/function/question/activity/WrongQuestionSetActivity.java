/*
 * Hosts a horizontally paged set of wrong-question pages from WrongQuestionSetPageAdapter, with a
 * DslTabLayout kept in step with the pager; the back button closes the screen and no data is
 * loaded here.
 */
package com.zalnoza.component.function.question.activity;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.angcyo.tablayout.DslTabLayout;
import com.angcyo.tablayout.delegate2.ViewPager2Delegate;
import com.zalnoza.component.function.question.adapter.WrongQuestionSetPageAdapter;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.base.MyActivity;

public class WrongQuestionSetActivity extends MyActivity {


    @BindView(R.id.tab_layout)
    DslTabLayout tabLayout;
    @BindView(R.id.vp_content)
    ViewPager2 vpContent;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wrong_question_set;
    }

    @Override
    protected void initView() {
        initStatusBarConfig();
        initViewPager2();
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void initData() {

    }

    private void initViewPager2() {
        WrongQuestionSetPageAdapter adapter = new WrongQuestionSetPageAdapter(this);
        vpContent.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        vpContent.setAdapter(adapter);
        // Links tabs and pager both ways, so picking a tab changes the page and swiping updates
        // the selected tab; it runs after setAdapter so the pages already exist.
        ViewPager2Delegate.Companion.install(vpContent, tabLayout);
    }
}
