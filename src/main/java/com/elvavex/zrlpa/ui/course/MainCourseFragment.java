/*
 * Shows the signed-in user's course area: a year, course-type and class selector, study
 * statistics, and two tabs of course lists paged by a ViewPager2. A caller passes the selectable
 * year/category/class tree to setConfigSelectData, which resolves the chosen positions into
 * labels, stores the choice through UserUtils, and posts a sticky MineCourseRefreshEvent for the
 * chosen class. refreshUi switches between the empty and content panels by purchase and login
 * state, and EventBus events and pull-to-refresh re-run query. Lifecycle callbacks are forwarded
 * to an immersion proxy that manages the white status bar.
 */
package com.elvavex.zrlpa.ui.course;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.angcyo.tablayout.DslTabLayout;
import com.angcyo.tablayout.delegate2.ViewPager2Delegate;
import com.gyf.immersionbar.ImmersionBar;
import com.gyf.immersionbar.components.SimpleImmersionOwner;
import com.gyf.immersionbar.components.SimpleImmersionProxy;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalnoza.component.dialog.WheelViewDialog;
import com.zalnoza.component.entity.response.LearnStatisticsResponseEntity;
import com.zalnoza.component.helper.TextHelper;
import com.zalnoza.component.helper.UserUtils;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.base.BaseStatePagerAdapter;
import com.elvavex.zrlpa.base.MyLazyFragment;
import com.elvavex.zrlpa.bean.event.MineCourseRefreshEvent;
import com.elvavex.zrlpa.bean.response.CourseClassesSelectResponse;
import com.elvavex.zrlpa.event.LoginSuccessEvent;
import com.elvavex.zrlpa.event.StudyRefreshEvent;
import com.elvavex.zrlpa.helper.DateUtil;
import com.elvavex.zrlpa.ui.course.activity.BuyCourseActivity;
import com.elvavex.zrlpa.ui.course.fragment.UserCourseListFragment;
import com.elvavex.zrlpa.ui.course.presenter.MainCoursePresenter;
import com.elvavex.zrlpa.ui.main.MainActivity;
import com.elvavex.zrlpa.ui.mine.activity.LoginActivity;
import com.elvavex.zrlpa.bean.common.CourseTypeConst;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * desc：我的课程界面
 **/
public class MainCourseFragment extends MyLazyFragment<MainActivity, MainCoursePresenter> implements SimpleImmersionOwner {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_year)
    TextView tvYear;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.tv_study_hour)
    TextView tvStudyHour;
    @BindView(R.id.tv_study_min)
    TextView tvStudyMin;
    @BindView(R.id.tv_study_day)
    TextView tvStudyDay;
    @BindView(R.id.tv_login_hint)
    TextView tvLoginHint;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.tv_course_name)
    TextView tvCourseName;
    @BindView(R.id.iv_choose_course)
    View ivChooseCourse;
    @BindView(R.id.cl_empty)
    ConstraintLayout clEmpty;
    @BindView(R.id.cl_root)
    ConstraintLayout clRoot;
    @BindView(R.id.viewPager)
    ViewPager2 viewPager;
    @BindView(R.id.tab_layout)
    DslTabLayout tabLayout;
    @BindView(R.id.iv_image)
    ImageView ivImage;
    @BindView(R.id.choose_course_type)
    View chooseCourseType;
    @BindView(R.id.rl_course)
    RelativeLayout rlCourse;

    /**
     * Receives the visibility and lifecycle callbacks forwarded at the end of this class so the
     * immersion bar follows this fragment's show and hide state.
     */
    private SimpleImmersionProxy mSimpleImmersionProxy = new SimpleImmersionProxy(this);

    /**
     * These three are read once, when the fragment is constructed, and serve as the stored choice
     * that updateChooseFirst tries to find in the config list.
     */
    int year = DateUtil.getYear();
    int courseType = UserUtils.getUserChooseCourseType();
    int courseClassId = UserUtils.getUserChooseCourse();

    /**
     * Indexes into configValue, then into that year's category list, then into that category's
     * class list; each is checked against the list size before use.
     */
    int chooseYearPosition = 0;
    int chooseClassTypePosition = 0;
    int chooseClassPosition = 0;

    /**
     * Decides whether the type selector, its arrow and the title stay visible after an update;
     * once set to true it is never cleared here.
     */
    boolean isShowChooseCourse = false;
    /**
     * Cleared by both update methods, so only the first config delivery can take the id-matching
     * path.
     */
    boolean isFirstShow = true;


    /**
     * Year -> category -> class tree, held so that later dialog choices can be resolved against it
     * without a new query.
     */
    List<CourseClassesSelectResponse.DataBean> configValue;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main_course1;
    }

    @Override
    protected MainCoursePresenter bindPresenter() {
        return new MainCoursePresenter();
    }

    @Override
    protected void initView() {

        initRefreshView();
        TextHelper.setTextBold(tvStudyDay,tvStudyHour,tvStudyMin);
        // Paired with the unregister in onDestroy; the two @Subscribe methods below receive events
        // only between these calls.
        EventBus.getDefault().register(this);

        tvYear.setText(year+"年");

        // Tab order fixes the page indexes: public courses are page 0 and major courses are page
        // 1.
        BaseStatePagerAdapter adapter = new BaseStatePagerAdapter(getChildFragmentManager(), getAttachActivity().getLifecycle());
        adapter.addFragment(UserCourseListFragment.getInstance(CourseTypeConst.COURSE_TYPE_PUBLIC));
        adapter.addFragment(UserCourseListFragment.getInstance(CourseTypeConst.COURSE_TYPE_MAJOR));
        viewPager.setAdapter(adapter);

        ViewPager2Delegate.Companion.install(viewPager,tabLayout);//绑定联动
    }

    @Override
    protected void initData() {

        // A signed-out user gets only the empty panel with every selector hidden, and no query is
        // sent.
        if(!UserUtils.isLogin()){
            rlCourse.setVisibility(View.GONE);
            chooseCourseType.setVisibility(View.GONE);
            ivChooseCourse.setVisibility(View.GONE);
            tvTitle.setVisibility(View.GONE);
            clEmpty.setVisibility(View.VISIBLE);
            clRoot.setVisibility(View.GONE);
            return;
        }

        // Shows the empty panel until the config arrives and the update methods set the real
        // purchase state.
        refreshUi(false);

        query();


    }


    /**
     * Dialog callbacks pass a display label as position and an index as value; value must parse as
     * an integer, or Integer.parseInt throws NumberFormatException.
     */
    @OnClick({R.id.rl_course, R.id.choose_year,R.id.choose_course_type, R.id.tv_login,R.id.tv_more_course})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_course://选择课程
                WheelViewDialog.newBuilder(getAttachActivity(),
                        8, chooseYearPosition,chooseClassTypePosition,(position,value)->{
                            // Only the class index changes; updateChooseYear then re-reads the
                            // year and type at their current positions and applies this index to
                            // them.
                            chooseClassPosition = Integer.parseInt(value);
                            tvCourseName.setText(position);
                            updateChooseYear();

                        }).show();
                break;

            case R.id.choose_course_type://选择课程类型
                WheelViewDialog.newBuilder(getAttachActivity(),
                        6, chooseYearPosition, (position,value)->{
                            tvTitle.setText(position);
                            // The class index is kept; if the new category has fewer classes,
                            // updateChooseYear skips the class branch and leaves the class row
                            // hidden.
                            chooseClassTypePosition = Integer.parseInt(value);
                            updateChooseYear();

                        }).show();
                break;
            case R.id.choose_year://选择年份

                // This selector is the only branch that checks login itself; the course and type
                // rows are hidden from signed-out users by refreshUi.
                if(!UserUtils.isLogin()){
                    return;
                }
                WheelViewDialog.newBuilder(getAttachActivity(),
                        5, (position,value)->{
                            chooseYearPosition = Integer.parseInt(value);
                            tvYear.setText(position+"年");
                            isShowChooseCourse = true;
                            updateChooseYear();
                        }).show();


                break;
            case R.id.tv_login://验证是否用户登录
                if(!UserUtils.isLogin()){
                    startActivity(LoginActivity.class);
                }else {
                    // Passes the selected positions, which are list indexes, not the year value or
                    // category id.
                    BuyCourseActivity.toThis(getAttachActivity(), chooseYearPosition, chooseClassTypePosition);

                }
                break;
            case R.id.tv_more_course:
                // Moves the host activity's pager to its first page.
                getAttachActivity().setViewPagerCurrentItem(0);
                break;
        }
    }

    /**
     * Each getter must return non-null, since toString is called on the result directly.
     */
    public void refreshLearnUI(LearnStatisticsResponseEntity.DataEntity learnEntity){
        if(learnEntity==null){
            return;
        }
        tvStudyMin.setText(learnEntity.getTodayLearnDuration().toString());
        tvStudyDay.setText(learnEntity.getKeepLearnDay().toString());
        tvStudyHour.setText(learnEntity.getTotalLearnDuration().toString());

    }


    /**
     * With isBuyCourse true the content panel, hint and image show and the button reads 我要登录; with
     * false the empty panel shows and it reads 购买课程. The login check that follows then overrides
     * the selector rows.
     */
    public void refreshUi(boolean isBuyCourse){
        clEmpty.setVisibility(isBuyCourse?View.GONE:View.VISIBLE);
        clRoot.setVisibility(isBuyCourse?View.VISIBLE:View.GONE);
        tvLoginHint.setVisibility(isBuyCourse?View.VISIBLE:View.INVISIBLE);
        ivImage.setVisibility(isBuyCourse?View.VISIBLE:View.INVISIBLE);
        if(isBuyCourse){
            tvLogin.setText("我要登录");
        }else {
            tvLogin.setText("购买课程");
        }

        if(!UserUtils.isLogin()){
            rlCourse.setVisibility(View.GONE);
            chooseCourseType.setVisibility(View.GONE);
            ivChooseCourse.setVisibility(View.GONE);
            tvTitle.setVisibility(View.GONE);
            clEmpty.setVisibility(View.VISIBLE);
            clRoot.setVisibility(View.GONE);
        }else {
            rlCourse.setVisibility(View.VISIBLE);
            chooseCourseType.setVisibility(View.VISIBLE);
            ivChooseCourse.setVisibility(View.VISIBLE);
            tvTitle.setVisibility(View.VISIBLE);
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshListEvent(StudyRefreshEvent event) {
        if (event == null) {
            return;
        }

        // Only position 1 triggers a new query; every other position is ignored.
        if(event.position == 1){
            query();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginSuccessEvent(LoginSuccessEvent event) {
        if(event==null){
            return;
        }
        if(event.isLogin){
            query();
        }else {
            // A logged-out event skips the query and only redraws the panels; refreshUi hides the
            // selectors because UserUtils reports no login.
            refreshUi(true);
        }


    }

    /**
     * Moves each position to the entry whose value matches the stored year, courseType and
     * courseClassId. Example: courseType 3 with categories whose courseCategory values are 1 and 3
     * gives chooseClassTypePosition 1. When nothing matches, the earlier position is kept, and
     * that position has already passed the size check.
     */
    public void updateChooseFirst(){

        isFirstShow = false;
        rlCourse.setVisibility(View.GONE);

        boolean isBuyCourse = false;

        // With chooseYearPosition still 0, this only needs a non-empty list, and the loop result
        // is always below size().
        if(configValue!=null&&configValue.size()>chooseYearPosition){

            for (int i=0;i<configValue.size();i++){
                // Unlike updateChooseYear, year is kept as it is and not read from the matched
                // entry, so with no match the label shows that year while entry chooseYearPosition
                // is used.
                if(configValue.get(i).getOutlineYear()==year){
                    chooseYearPosition = i;
                    break;
                }

            }

            UserUtils.setUserChooseCourseYear(year);
            tvYear.setText(year+"年");
            isShowChooseCourse = true;

            List<CourseClassesSelectResponse.DataBean.CategoryListBean> categoryListBeans = configValue.get(chooseYearPosition).getCategoryList();
            // A stored courseType of 0 skips the whole category and class step, so the title and
            // class row are left as they were and only the year is applied.
            if (categoryListBeans != null && categoryListBeans.size() > chooseClassTypePosition&&courseType!=0) {

                for (int i=0;i<categoryListBeans.size();i++){
                    if(categoryListBeans.get(i).getCourseCategory()==courseType){
                        chooseClassTypePosition = i;
                        break;
                    }
                }
                CourseClassesSelectResponse.DataBean.CategoryListBean categoryListBean = categoryListBeans.get(chooseClassTypePosition);
                List<CourseClassesSelectResponse.DataBean.CategoryListBean.ClassListBean> classListBeans = categoryListBean.getClassList();

                tvTitle.setText(categoryListBean.getCourseCategoryName());
                UserUtils.setUserChooseCourseType(categoryListBean.getCourseCategory());

                if (classListBeans != null && classListBeans.size() > chooseClassPosition&&courseClassId!=0) {

                    for (int i=0;i<classListBeans.size();i++){
                        if(classListBeans.get(i).getCourseClassId()==courseClassId){
                            chooseClassPosition = i;
                            break;
                        }
                    }
                    CourseClassesSelectResponse.DataBean.CategoryListBean.ClassListBean listBean = classListBeans.get(chooseClassPosition);

                    rlCourse.setVisibility(View.VISIBLE);
                    tvCourseName.setText(listBean.getClassName());
                    UserUtils.setUserChooseCourse(listBean.getCourseClassId());
                    // The purchase flag of the chosen class decides which panel refreshUi shows
                    // below.
                    isBuyCourse = listBean.isBuyFlag();
                    if(UserUtils.isLogin()){
                        EventBus.getDefault().postSticky(new MineCourseRefreshEvent(listBean.getCourseClassId()));
                    }
                } else {

                    // Hides both panels, but refreshUi(false) below runs afterwards and makes
                    // clEmpty visible again.
                    rlCourse.setVisibility(View.GONE);
                    clRoot.setVisibility(View.GONE);
                    clEmpty.setVisibility(View.GONE);
                }

            }
        }
        refreshUi(isBuyCourse);

        chooseCourseType.setVisibility(isShowChooseCourse?View.VISIBLE:View.GONE);
        ivChooseCourse.setVisibility(isShowChooseCourse?View.VISIBLE:View.GONE);
        tvTitle.setVisibility(isShowChooseCourse?View.VISIBLE:View.GONE);


    }

    /**
     * Applies the current three positions directly, with no id matching. A year change keeps the
     * type and class indexes, so a category or class list too short for them skips its branch and
     * leaves the class row hidden.
     */
    public void updateChooseYear(){
        isFirstShow = false;
        boolean isBuyCourse = false;
        rlCourse.setVisibility(View.GONE);

        if(configValue!=null&&configValue.size()>chooseYearPosition){
            CourseClassesSelectResponse.DataBean dataBean = configValue.get(chooseYearPosition);
             // The config entry, not the dialog label, becomes the stored year.
             year = dataBean.getOutlineYear();
            UserUtils.setUserChooseCourseYear(year);
            tvYear.setText(year+"年");
            isShowChooseCourse = true;

            List<CourseClassesSelectResponse.DataBean.CategoryListBean> categoryListBeans = dataBean.getCategoryList();
            if (categoryListBeans != null && categoryListBeans.size() > chooseClassTypePosition) {

                CourseClassesSelectResponse.DataBean.CategoryListBean categoryListBean = categoryListBeans.get(chooseClassTypePosition);
                List<CourseClassesSelectResponse.DataBean.CategoryListBean.ClassListBean> classListBeans = categoryListBean.getClassList();

                tvTitle.setText(categoryListBean.getCourseCategoryName());
                UserUtils.setUserChooseCourseType(categoryListBean.getCourseCategory());

                if (classListBeans != null && classListBeans.size() > chooseClassPosition) {

                    CourseClassesSelectResponse.DataBean.CategoryListBean.ClassListBean listBean = classListBeans.get(chooseClassPosition);
                    tvCourseName.setText(listBean.getClassName());
                    UserUtils.setUserChooseCourse(listBean.getCourseClassId());
                    rlCourse.setVisibility(View.VISIBLE);
                    isBuyCourse = listBean.isBuyFlag();
                    if(UserUtils.isLogin()){
                        EventBus.getDefault().postSticky(new MineCourseRefreshEvent(listBean.getCourseClassId()));
                    }
                } else {
                    rlCourse.setVisibility(View.GONE);
                    clRoot.setVisibility(View.GONE);
                    clEmpty.setVisibility(View.GONE);
                }

            }
        }
        // Runs last, so its visibility for clEmpty and clRoot is what remains on screen.
        refreshUi(isBuyCourse);

        chooseCourseType.setVisibility(isShowChooseCourse?View.VISIBLE:View.GONE);
        ivChooseCourse.setVisibility(isShowChooseCourse?View.VISIBLE:View.GONE);
        tvTitle.setVisibility(isShowChooseCourse?View.VISIBLE:View.GONE);


    }


    /**
     * Saves the tree that both update methods read, then applies it; with an empty or null list,
     * both methods fall through to refreshUi(false).
     */
    public void setConfigSelectData(List<CourseClassesSelectResponse.DataBean> dataBeans){
        configValue = dataBeans;
        // The first-show path runs only while isFirstShow is set and a stored courseType exists.
        // Otherwise the current positions are applied as they stand. Both update methods
        // clear isFirstShow, so this branch can run at most once per fragment.
        if(isFirstShow&&year!=0&&courseType!=0){

            updateChooseFirst();
        }else {
            updateChooseYear();
        }




    }


    @Override
    public void onResume() {
        super.onResume();
        UserUtils.isLogin();

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Asks the presenter to drop its disposables when the fragment stops.
        mPresenter.cancelDisposable();
    }


    public void query() {
        mPresenter.queryClassesSelect();

    }

    /**
     * Pull-to-refresh re-queries for a logged-in user; a failed login check redraws the panels and
     * ends the spinner at once, since no query will end it.
     */
    private void initRefreshView() {
        smartRefresh.setEnableLoadMore(false);
        smartRefresh.setOnRefreshListener(refreshLayout -> {
            if (!UserUtils.checkLogin(getAttachActivity())){
                refreshUi(true);
                finishRefresh();
                return;
            }

            query();

        });
    }

    public void finishRefresh() {
        SmartRefreshLayout smartRefresh = this.smartRefresh;
        // Reads the bound field into a local once, so a call made while the view is unbound does
        // nothing instead of throwing.
        if (smartRefresh == null) {
            return;
        }
        smartRefresh.finishRefresh();
    }

    @Override
    public void initImmersionBar() {
        // Draws the status bar white with dark icons and keeps content below it.
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    public boolean immersionBarEnabled() {
        return true;
    }

    /**
     * 可见性变化时同步沉浸式状态栏
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        mSimpleImmersionProxy.setUserVisibleHint(isVisibleToUser);

    }

    /**
     * Fragment Activity创建完成
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mSimpleImmersionProxy.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // EventBus stops delivering StudyRefreshEvent and LoginSuccessEvent here, and the
        // immersion proxy is then released.
        EventBus.getDefault().unregister(this);
        mSimpleImmersionProxy.onDestroy();
    }

    /**
     * fragment显示或隐藏状态变化（hide->show）
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        mSimpleImmersionProxy.onHiddenChanged(hidden);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        mSimpleImmersionProxy.onConfigurationChanged(newConfig);
    }


}
