/*
 * Hosts the chapter, library and exam-paper lists in a ViewPager linked to a DslTabLayout, and
 * relays refresh requests to them over the default EventBus. A StudyRefreshEvent with position 1
 * reloads only the visible page, and position 4 reloads all three. A major-change event reloads
 * the visible page when a user id above 0 is stored. Relaying works because each child reacts to a
 * StudyChildrenRefreshEvent carrying its own page index or 4.
 */
package com.elvavex.zrlpa.function.study.fragment;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.angcyo.tablayout.DslTabLayout;
import com.angcyo.tablayout.delegate.ViewPager1Delegate;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.base.BaseFragmentAdapter;
import com.elvavex.zrlpa.base.MyLazyFragment;
import com.elvavex.zrlpa.base.presenter.BasePresenter;
import com.elvavex.zrlpa.common.UserInfoEnum;
import com.elvavex.zrlpa.event.MajorChooseRefreshStudyEvent;
import com.elvavex.zrlpa.event.StudyChildrenRefreshEvent;
import com.elvavex.zrlpa.event.StudyRefreshEvent;
import com.elvavex.zrlpa.function.exercises.ExercisesInformationActivity;
import com.elvavex.zrlpa.helper.SPHelper;
import com.elvavex.zrlpa.ui.main.MainActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * description：完成练习
 * @Link DoExercisesChildren1Fragment（按章）
 * @Link DoExercisesChildren2Fragment（题库）
 * @Link DoExercisesChildren3Fragment (试卷）
 */
public class DoExercisesFragment extends MyLazyFragment<MainActivity, BasePresenter> {
    @BindView(R.id.tab_layout)
    DslTabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * Adds nothing to BaseFragmentAdapter; it only fixes the page type to MyLazyFragment.
     */
    private class MyViewPagerAdapter extends BaseFragmentAdapter<MyLazyFragment> {

        public MyViewPagerAdapter(Fragment fragment) {
            super(fragment);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_do_exercises;
    }

    @Override
    protected void initView() {
        initViewPager();
        EventBus.getDefault().register(this);
    }

    /**
     * Nothing to load here; each child page fetches its own list.
     */
    @Override
    protected void initData() {

    }

    public static DoExercisesFragment getInstance() {
        return new DoExercisesFragment();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.tv_exercises, R.id.tv_test})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_exercises:    //开始练习
                startActivity(ExercisesInformationActivity.class);
                break;
            case R.id.tv_test:
                toast("敬请期待!");
                break;
            default:
                break;
        }
    }

    private void initViewPager() {
        MyViewPagerAdapter adapter = new MyViewPagerAdapter(this);
        // Insertion order sets the page indices 0, 1 and 2. These must match the positions each
        // child checks in refreshData, because the relayed event carries getCurrentItem().
        adapter.addFragment(DoExercisesChildren1Fragment.getInstance());
        adapter.addFragment(DoExercisesChildren2Fragment.getInstance());
        adapter.addFragment(DoExercisesChildren3Fragment.getInstance());
        this.viewPager.setAdapter(adapter);
        // Links the tab layout to the pager so the selected tab and the shown page stay in step.
        ViewPager1Delegate.Companion.install(viewPager, tabLayout);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshData(StudyRefreshEvent event) {
        // Example: with the exam-paper page showing, getCurrentItem() is 2, so only
        // DoExercisesChildren3Fragment reloads. Position 4 is passed through unchanged, so all
        // three children reload.
        if (event.position == 1) {
            EventBus.getDefault().post(new StudyChildrenRefreshEvent(viewPager.getCurrentItem()));
        }else if (event.position == 4) {
            EventBus.getDefault().post(new StudyChildrenRefreshEvent(4));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMajorName(MajorChooseRefreshStudyEvent event) {
        // The stored user id defaults to 0 when absent, so without a positive id the major change
        // triggers no reload here.
        if (event != null && SPHelper.getInt(UserInfoEnum.USER_ID.name(), 0) > 0) {
            EventBus.getDefault().post(new StudyChildrenRefreshEvent(viewPager.getCurrentItem()));
        }
    }
}
