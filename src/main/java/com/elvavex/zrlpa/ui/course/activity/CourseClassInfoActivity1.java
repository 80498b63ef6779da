/*
 * Course class screen: shows the year, a category title and a course name taken from the launching
 * intent, over two tabbed pages of UserCourseListFragment. Its UI has two states: logged out, it
 * hides the course header and list and shows an empty panel with a login button; logged in, it
 * shows the list. It never loads course data itself. query posts a sticky MineCourseRefreshEvent
 * carrying courseClassId for other subscribers. Login and study events arrive over EventBus.
 * initView registers the activity and onDestroy unregisters it.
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

public class CourseClassInfoActivity1 extends com.elvavex.zrlpa.base.MyActivity<CourseClassPresenter> {
    /**
     * Extra keys shared by toThis, which writes them, and initView, which reads them back, so both
     * sides always use the same strings.
     */
    public static String COURSE_CLASS_ID = "courseClassId";
    public static String COURSE_NAME = "courseName";
    public static String COURSE_TYPE = "courseType";
    public static String YEAR = "year";

    @BindView(R.id.iv_image)
    ImageView ivImage;

    @BindView(R.id.tv_login_hint)
    TextView tvLoginHint;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.rl_course)
    RelativeLayout rlCourse;
    @BindView(R.id.tv_course_name)
    TextView tvCourseName;
    @BindView(R.id.tv_year)
    TextView tvYear;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.cl_empty)
    ConstraintLayout clEmpty;
    @BindView(R.id.cl_root)
    ConstraintLayout clRoot;
    @BindView(R.id.tab_layout)
    DslTabLayout tabLayout;
    @BindView(R.id.viewPager)

    ViewPager2 viewPager;
    /**
     * Placeholder values until initView overwrites all four from the intent extras.
     */
    int year = DateUtil.getYear();
    int courseClassId = 0;
    int courseType = 0;
    String courseName = "";

    @Override
    protected CourseClassPresenter bindPresenter() {
        return new CourseClassPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.class_course_list;
    }

    @Override
    protected void initView() {
        initStatusBarConfig();
        // Registered here and unregistered in onDestroy, so the @Subscribe methods below receive
        // events only while the activity exists.
        EventBus.getDefault().register(this);
        year = getIntent().getIntExtra(YEAR, DateUtil.getYear());
        courseClassId = getIntent().getIntExtra(COURSE_CLASS_ID, DateUtil.getYear());
        courseType = getIntent().getIntExtra(COURSE_TYPE, DateUtil.getYear());
        // getStringExtra returns null when no name was passed. TextView.setText then shows an
        // empty label.
        courseName = getIntent().getStringExtra(COURSE_NAME);
        tvYear.setText(year + "年");
        // The header title is the category name that CoursePharmacistTypeConst looks up for
        // courseType.
        tvTitle.setText(CoursePharmacistTypeConst.getCourseCategoryName(courseType));
        tvCourseName.setText(courseName);

        BaseStatePagerAdapter adapter = new BaseStatePagerAdapter(this);
        int studentType = 0;
        if (UserUtils.isLogin()) {
            studentType = UserUtils.getUserBean().getUserType();
        }
        // Fragments and tabs are added in the same order, so tab 0 is the COURSE_TYPE_PUBLIC list
        // and tab 1 the COURSE_TYPE_MAJOR list. Adding a tab without a matching fragment would
        // break that pairing.
        adapter.addFragment(UserCourseListFragment.getInstance(CourseTypeConst.COURSE_TYPE_PUBLIC));
        tabLayout.addView(getTabTextView("公需科目"));
        adapter.addFragment(UserCourseListFragment.getInstance(CourseTypeConst.COURSE_TYPE_MAJOR));
        viewPager.setAdapter(adapter);
        tabLayout.addView(getTabTextView("专业科目"));
        // Runs after the adapter and both tabs exist, so tab taps switch pages and swipes move the
        // tab indicator.
        ViewPager2Delegate.Companion.install(viewPager, tabLayout);
    }

    @Override
    protected void initData() {
        // When logged in, refreshUi(true) shows the list first, and query then asks the
        // subscribers to reload for this courseClassId.
        if (!UserUtils.isLogin()) {
            rlCourse.setVisibility(View.GONE);
            tvTitle.setVisibility(View.GONE);
            clEmpty.setVisibility(View.VISIBLE);
            clRoot.setVisibility(View.GONE);
        } else {
            refreshUi(true);
            query();
        }
    }

    public void refreshLearnUI(LearnStatisticsResponseEntity.DataEntity datas) {

    }

    @OnClick({R.id.tv_login, R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // One button serves two roles: it opens the login screen when logged out and re-posts
            // the refresh event when logged in.
            case R.id.tv_login:
                if (!UserUtils.isLogin()) {
                    startActivity(LoginActivity.class);
                } else {
                    query();
                }
                break;
        }
    }

    /**
     * Sets the empty panel, the list, the hint, the image and the button label from hasCourse,
     * then lets the login check override the panels. For example, refreshUi(true) while logged out
     * still ends with clEmpty visible and clRoot gone, while the hint, the image and the "我要登录"
     * label stay visible.
     */
    public void refreshUi(boolean hasCourse) {
        clEmpty.setVisibility(hasCourse ? View.GONE : View.VISIBLE);
        clRoot.setVisibility(hasCourse ? View.VISIBLE : View.GONE);
        tvLoginHint.setVisibility(hasCourse ? View.VISIBLE : View.INVISIBLE);
        ivImage.setVisibility(hasCourse ? View.VISIBLE : View.INVISIBLE);
        if (hasCourse) {
            tvLogin.setText("我要登录");
        } else {
            tvLogin.setText("购买课程");
        }
        // Login state wins over hasCourse for the two panels, and it also decides the header row
        // and title.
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

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshListEvent(StudyRefreshEvent event) {
        // Only position 1 triggers a reload. Position 0, any other value and a null event are
        // ignored.
        if (event != null) {
            switch (event.position) {
                case 0:
                    break;
                case 1:
                    query();
                    break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginSuccessEvent(LoginSuccessEvent event) {
        if (event == null) {
            return;
        }
        // On logout, refreshUi(true) goes through the logged-out branch, leaving the empty panel
        // with its login label.
        if (event.isLogin) {
            query();
        } else {
            refreshUi(true);
        }
    }

    /**
     * Sent as a sticky event, so EventBus keeps the latest instance, and sticky subscribers that
     * register afterwards still receive this courseClassId.
     */
    public void query() {
        EventBus.getDefault().postSticky(new MineCourseRefreshEvent(courseClassId));
    }

    private TextView getTabTextView(String title) {
        TextView textView = new TextView(getActivity());
        // The same pixel offset is used for left and right padding, with no vertical padding.
        int horizontal= getResources().getDimensionPixelOffset(R.dimen.dp_px_15);
        textView.setPadding(horizontal, 0, horizontal, 0);
        // -2 is WRAP_CONTENT for both width and height, so each tab sizes to its text.
        textView.setLayoutParams(new DslTabLayout.LayoutParams(-2, -2));
        textView.setText(title);
        // COMPLEX_UNIT_PX is needed because getDimension already returns pixels; using SP here
        // would scale the size a second time.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sp_px_15));
        textView.setTextColor(getResources().getColor(R.color.black1));
        textView.setGravity(Gravity.CENTER);
        textView.setIncludeFontPadding(false);
        return textView;
    }

    /**
     * Builds the intent with all four extras under the key constants that initView reads.
     */
    public static void toThis(Context context, int courseClassId, int year, String courseName, int courseType) {
        Intent intent = new Intent(context, CourseClassInfoActivity1.class);
        intent.putExtra(COURSE_CLASS_ID, courseClassId);
        intent.putExtra(COURSE_NAME, courseName);
        intent.putExtra(COURSE_TYPE, courseType);
        intent.putExtra(YEAR, year);
        context.startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        // Unregistering comes before super.onDestroy so no subscribed method runs on an activity
        // being torn down.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
