/*
 * Shows collected questions as horizontally swiping pages supplied by
 * QuestionCollectedPageAdapter, with the DslTabLayout kept in step with the pager through
 * ViewPager2Delegate. initData loads nothing, because the pages supply their own content. The back
 * button only finishes the screen.
 */
package com.zalnoza.component.function.question.activity;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.angcyo.tablayout.DslTabLayout;
import com.angcyo.tablayout.delegate2.ViewPager2Delegate;
import com.zalnoza.component.function.question.adapter.QuestionCollectedPageAdapter;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.base.MyActivity;

public class QuestionCollectedActivity extends MyActivity {

    @BindView(R.id.tab_layout)
    DslTabLayout tabLayout;
    @BindView(R.id.vp_content)
    ViewPager2 vpContent;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_question_collected;
    }

    @Override
    protected void initView() {
        initStatusBarConfig();
        initViewPager2();
    }

    @Override
    protected void initData() {

    }


    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    private void initViewPager2() {
        QuestionCollectedPageAdapter pageAdapter = new QuestionCollectedPageAdapter(this);

        vpContent.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        vpContent.setAdapter(pageAdapter);

        // Installed after setAdapter, so the tab layout links to a pager that already has its
        // pages.
        ViewPager2Delegate.Companion.install(vpContent,tabLayout);
    }
}
