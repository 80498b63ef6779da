/*
 * Shows a class's courses in two tabs, public then major subjects, with tab labels built in code.
 * Year, class id, category type and name come from the intent. It subscribes to EventBus from
 * initView. query posts a sticky MineCourseRefreshEvent with the class id. Login state picks
 * between the empty panel and the content panel, and login or study-refresh events lead to a new
 * query.
 */
package com.elvavex.zrlpa.ui.course.activity;

import android.content.Context;
import android.content.Intent;
import android.util.TypedValue;
import android.view.Gravity;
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
import com.elvavex.zrlpa.base.BaseStatePagerAdapter;
import com.elvavex.zrlpa.base.MyActivity;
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

public class CourseClassListActivity extends MyActivity<CourseClassPresenter> {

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

    /**
     * Starting values only; initView overwrites all four from the intent.
     */
    int year = DateUtil.getYear();
    int courseClassId = 0;
    int courseType = 0;
    String courseName = "";

    /**
     * Extra keys written by toThis; public, static and not final.
     */
    public static String YEAR = "year";
    public static String COURSE_CLASS_ID = "courseClassId";
    public static String COURSE_TYPE = "courseType";
    public static String COURSE_NAME = "courseName";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_course_class_list;
    }

    @Override
    protected CourseClassPresenter bindPresenter() {
        return new CourseClassPresenter();
    }

    @Override
    protected void initView() {
        initStatusBarConfig();
        EventBus.getDefault().register(this);

        year = getIntent().getIntExtra(YEAR, DateUtil.getYear());
        // Class id and type default to the current year rather than 0 when their extras are
        // missing.
        courseClassId = getIntent().getIntExtra(COURSE_CLASS_ID, DateUtil.getYear());
        courseType = getIntent().getIntExtra(COURSE_TYPE, DateUtil.getYear());
        courseName = getIntent().getStringExtra(COURSE_NAME);

        tvYear.setText(year + "年");
        tvTitle.setText(CoursePharmacistTypeConst.getCourseCategoryName(courseType));
        tvCourseName.setText(courseName);


        // The adapter is built from the activity itself rather than from a fragment manager and
        // lifecycle.
        BaseStatePagerAdapter adapter = new BaseStatePagerAdapter<>(this);
        if (UserUtils.isLogin()){
           UserUtils.getUserBean().getUserType();
        }

        // Each tab view is added right after its fragment so tab positions match pager positions:
        // 0 is "公需科目" and 1 is "专业科目". Both are added before install links the two.
        adapter.addFragment(UserCourseListFragment.getInstance(CourseTypeConst.COURSE_TYPE_PUBLIC));
        tabLayout.addView(getTabTextView("公需科目"));

        adapter.addFragment(UserCourseListFragment.getInstance(CourseTypeConst.COURSE_TYPE_MAJOR));
        viewPager.setAdapter(adapter);
        tabLayout.addView(getTabTextView("专业科目"));
        ViewPager2Delegate.Companion.install(viewPager, tabLayout);

    }

    @Override
    protected void initData() {
        // While logged out, the selectors are hidden, the empty panel shows and no query is
        // posted.
        if (!UserUtils.isLogin()) {
            rlCourse.setVisibility(View.GONE);
            tvTitle.setVisibility(View.GONE);
            clEmpty.setVisibility(View.VISIBLE);
            clRoot.setVisibility(View.GONE);
            return;
        } else {
            // A logged-in start shows the content panel, then the query below is posted.
            refreshUi(true);
        }
        query();
    }

    @OnClick({R.id.tv_login, R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_login:
                // Logged out opens the login screen; logged in re-posts the query.
                if (!UserUtils.isLogin()) {
                    startActivity(LoginActivity.class);
                    return;
                }
                query();
                break;
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * The flag sets panel visibility and button text; the login check afterwards overrides it, so
     * a logged-out user always ends on the empty panel.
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
            tvTitle.setVisibility(View.GONE);
            clEmpty.setVisibility(View.VISIBLE);
            clRoot.setVisibility(View.GONE);
        } else {
            rlCourse.setVisibility(View.VISIBLE);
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
        // Always refreshes with the content flag first; a failed login still lands on the empty
        // panel because refreshUi checks UserUtils itself.
        refreshUi(true);
        if (event.isLogin) {
            query();
        }
    }

    public void refreshLearnUI(LearnStatisticsResponseEntity.DataEntity dataEntity) {
    }

    /**
     * Sticky post: EventBus keeps the latest event of this type for subscribers that register
     * later.
     */
    public void query() {
        EventBus.getDefault().postSticky(new MineCourseRefreshEvent(courseClassId));
    }

    /**
     * Builds one tab label: 15 px-dimension horizontal padding, wrap-content size (-2 on both
     * axes) and centered text.
     */
    private TextView getTabTextView(String title) {
        TextView textView = new TextView(getActivity());
        textView.setPadding(getResources().getDimensionPixelOffset(R.dimen.dp_px_15), 0, getResources().getDimensionPixelOffset(R.dimen.dp_px_15), 0);
        textView.setLayoutParams(new DslTabLayout.LayoutParams(-2, -2));
        textView.setText(title);
        // COMPLEX_UNIT_PX is used because getDimension already returns pixels; scaling again would
        // enlarge the text.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sp_px_15));
        textView.setTextColor(getResources().getColor(R.color.black1));
        textView.setGravity(Gravity.CENTER);
        // Dropping font padding keeps the label centered vertically inside the tab.
        textView.setIncludeFontPadding(false);
        return textView;
    }

    /**
     * Parameter order differs from the extras order; year comes second and courseType last.
     */
    public static void toThis(Context context, int courseClassId, int year, String courseName, int courseType) {
        Intent intent = new Intent(context, CourseClassListActivity.class);
        intent.putExtra(COURSE_CLASS_ID, courseClassId);
        intent.putExtra(COURSE_NAME, courseName);
        intent.putExtra(COURSE_TYPE, courseType);
        intent.putExtra(YEAR, year);
        context.startActivity(intent);
    }
}
