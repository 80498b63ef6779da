/*
 * Shows a class's course list in two pager tabs, public then major subjects, for the year, class
 * id, category type and name passed in the intent. It subscribes to EventBus from initView until
 * onDestroy. query posts a sticky MineCourseRefreshEvent carrying the class id for any subscriber
 * to pick up. Login state decides whether the empty panel or the content panel shows. Login and
 * study-refresh events trigger a new query.
 */
package com.elvavex.zrlpa.ui.course.activity;

import android.content.Context;
import android.content.Intent;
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
import com.zalnoza.component.entity.response.LearnStatisticsResponseEntity;
import com.zalnoza.component.helper.UserUtils;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.base.MyActivity;
import com.elvavex.zrlpa.base.BaseStatePagerAdapter;
import com.elvavex.zrlpa.bean.common.CoursePharmacistTypeConst;
import com.elvavex.zrlpa.bean.event.MineCourseRefreshEvent;
import com.elvavex.zrlpa.event.LoginSuccessEvent;
import com.elvavex.zrlpa.event.StudyRefreshEvent;
import com.elvavex.zrlpa.helper.DateUtil;
import com.elvavex.zrlpa.ui.course.fragment.UserCourseListFragment;
import com.elvavex.zrlpa.ui.course.presenter.CourseClassPresenter;
import com.elvavex.zrlpa.ui.mine.activity.LoginActivity;
import com.elvavex.zrlpa.bean.common.CourseTypeConst;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CourseClassInfoActivity extends MyActivity<CourseClassPresenter> {
    @BindView(R.id.tab_layout)
    DslTabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager2 viewPager;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.tv_course_name)
    TextView tvCourseName;
    @BindView(R.id.tv_login_hint)
    TextView tvLoginHint;
    @BindView(R.id.cl_root)
    ConstraintLayout clRoot;
    @BindView(R.id.cl_empty)
    ConstraintLayout clEmpty;
    @BindView(R.id.iv_image)
    ImageView ivImage;
    @BindView(R.id.tv_year)
    TextView tvYear;
    @BindView(R.id.rl_course)
    RelativeLayout rlCourse;
    @BindView(R.id.iv_choose_course)
    View ivChooseCourse;
    @BindView(R.id.choose_course_type)
    View chooseCourseType;
    /**
     * Starting values only; initView overwrites all four from the intent.
     */
    int year = DateUtil.getYear();
    int courseClassId = 0;
    int courseType = 0;
    String courseName = "";
    /**
     * Extra keys shared with toThis; these are public, static and not final.
     */
    public static String YEAR = "year";
    public static String COURSE_CLASS_ID = "courseClassId";
    public static String COURSE_TYPE = "courseType";
    public static String COURSE_NAME = "courseName";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_class_course_list;
    }

    @Override
    protected CourseClassPresenter bindPresenter() {
        return new CourseClassPresenter();
    }

    @Override
    protected void initView() {
        EventBus.getDefault().register(this);

        year = getIntent().getIntExtra(YEAR, DateUtil.getYear());
        // The default for both class id and type is the current year, not 0, so a missing
        // COURSE_TYPE extra passes the year number to getCourseCategoryName.
        courseClassId = getIntent().getIntExtra(COURSE_CLASS_ID, DateUtil.getYear());
        courseType = getIntent().getIntExtra(COURSE_TYPE, DateUtil.getYear());
        // getStringExtra returns null when the extra is absent, which setText shows as empty text.
        courseName = getIntent().getStringExtra(COURSE_NAME);

        tvYear.setText(year + "年");
        tvTitle.setText(CoursePharmacistTypeConst.getCourseCategoryName(courseType));
        tvCourseName.setText(courseName);
        // Fragment order fixes tab order: index 0 is public subjects and index 1 is major
        // subjects.
        BaseStatePagerAdapter adapter = new BaseStatePagerAdapter<>(getSupportFragmentManager(), getLifecycle());


        adapter.addFragment(UserCourseListFragment.getInstance(CourseTypeConst.COURSE_TYPE_PUBLIC));
        adapter.addFragment(UserCourseListFragment.getInstance(CourseTypeConst.COURSE_TYPE_MAJOR));
        viewPager.setAdapter(adapter);
        // Links pager swipes and tab selection both ways.
        ViewPager2Delegate.Companion.install(viewPager, tabLayout);


    }

    @Override
    protected void initData() {
        // While logged out, every selector is hidden, the empty panel shows and no query is
        // posted.
        if (!UserUtils.isLogin()) {
            rlCourse.setVisibility(View.GONE);
            chooseCourseType.setVisibility(View.GONE);
            ivChooseCourse.setVisibility(View.GONE);
            tvTitle.setVisibility(View.GONE);
            clEmpty.setVisibility(View.VISIBLE);
            clRoot.setVisibility(View.GONE);
            return;
        } else {
            // refreshUi(false) while logged in shows the empty panel with the "购买课程" button text,
            // and the query below is still posted.
            refreshUi(false);
        }
        query();
    }


    @OnClick(R.id.tv_login)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_login:
                // Logged out opens the login screen; logged in just posts the query again.
                if (!UserUtils.isLogin()) {
                    startActivity(LoginActivity.class);
                    return;
                }
                query();
                break;
            default:
                break;
        }
    }


    /**
     * The flag decides panel visibility and button text, but the login check below wins:
     * refreshUi(true) while logged out still ends with clRoot GONE and clEmpty VISIBLE.
     */
    public void refreshUi(boolean isBuyCourse) {
        clEmpty.setVisibility(isBuyCourse ? View.GONE : View.VISIBLE);
        clRoot.setVisibility(isBuyCourse ? View.VISIBLE : View.GONE);
        tvLoginHint.setVisibility(isBuyCourse ? View.VISIBLE : View.INVISIBLE);
        ivImage.setVisibility(isBuyCourse ? View.VISIBLE : View.INVISIBLE);
        if (isBuyCourse) {
            tvLogin.setText("我要登录");
        } else {
            tvLogin.setText("购买课程");
        }

        if (!UserUtils.isLogin()) {
            rlCourse.setVisibility(View.GONE);
            chooseCourseType.setVisibility(View.GONE);
            ivChooseCourse.setVisibility(View.GONE);
            tvTitle.setVisibility(View.GONE);
            clEmpty.setVisibility(View.VISIBLE);
            clRoot.setVisibility(View.GONE);
        } else {
            rlCourse.setVisibility(View.VISIBLE);
            chooseCourseType.setVisibility(View.VISIBLE);
            ivChooseCourse.setVisibility(View.VISIBLE);
            tvTitle.setVisibility(View.VISIBLE);

        }
    }

    /**
     * Delivered on the main thread; only position 1 triggers a re-query.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshListEvent(StudyRefreshEvent event) {
        if (event == null) {
            return;
        }
        if (event.position == 1) {
            query();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginSuccessEvent(LoginSuccessEvent event) {
        if (event == null) {
            return;
        }
        // A successful login posts a query; otherwise refreshUi(true) runs, and it shows content
        // only if UserUtils still reports a login.
        if (event.isLogin) {
            query();
        } else {
            refreshUi(true);
        }
    }

    public void refreshLearnUI(LearnStatisticsResponseEntity.DataEntity bean) {

    }

    /**
     * Posted sticky, so EventBus keeps the latest event of this type and a subscriber that
     * registers later still receives it.
     */
    public void query() {
        EventBus.getDefault().postSticky(new MineCourseRefreshEvent(courseClassId));
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy so no event is delivered to a destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Parameter order differs from the extras order; year comes second and courseType last.
     */
    public static void toThis(Context context, int courseClassId, int year, String courseName, int courseType) {
        Intent intent = new Intent(context, CourseClassInfoActivity.class);
        intent.putExtra(COURSE_CLASS_ID, courseClassId);
        intent.putExtra(COURSE_NAME, courseName);
        intent.putExtra(COURSE_TYPE, courseType);
        intent.putExtra(YEAR, year);
        context.startActivity(intent);
    }
}
