/*
 * Lets the user pick a year, a course category within that year and a class within that category,
 * then asks the presenter for that class's info. The choices come from a JSON config read once in
 * initView through SPHelper and parsed with GsonHelper into configValue. The three choose*Position
 * fields index year, then category list, then class list. Every wheel-dialog pick updates one
 * position and calls updateChooseYear, which re-derives the visible rows and the selected class.
 * Confirm needs a logged-in user and a resolved class before anything is requested.
 */
package com.elvavex.zrlpa.ui.course.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalnoza.component.dialog.WheelViewDialog;
import com.zalnoza.component.helper.UserUtils;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.base.MyActivity;
import com.elvavex.zrlpa.bean.response.CourseClassesSelectResponse;
import com.elvavex.zrlpa.helper.GsonHelper;
import com.elvavex.zrlpa.helper.SPHelper;
import com.elvavex.zrlpa.ui.course.presenter.BuyCourseListPresenter;
import com.elvavex.zrlpa.ui.mine.activity.LoginActivity;

import java.util.List;

public class BuyCourseActivity extends MyActivity<BuyCourseListPresenter> {

    /**
     * Intent extra keys written by toThis and read back in initView.
     */
    public static final String YEAR_POSITION = "year_position";
    public static final String CLASSES_TYPE_POSITION = "classes_type_position";
    @BindView(R.id.tv_year)
    TextView tvYear;
    @BindView(R.id.tv_course)
    TextView tvCourse;
    @BindView(R.id.rl_course_type)
    RelativeLayout rlCourseType;
    @BindView(R.id.rl_course)
    RelativeLayout rlCourse;
    @BindView(R.id.tv_course_name)
    TextView tvCourseName;
    @BindView(R.id.rl_empty)
    RelativeLayout rlEmpty;

    /**
     * Zero-based indexes into configValue, that year's category list and that category's class
     * list; the class index is never taken from the intent, so it starts at 0.
     */
    int chooseYearPosition = 0;
    int chooseClassTypePosition = 0;
    int chooseClassPosition = 0;

    /**
     * Set only by updateChooseYear when all three indexes resolve; confirm does nothing while it
     * is null.
     */
    CourseClassesSelectResponse.DataBean.CategoryListBean.ClassListBean classes;
    /**
     * Stays null when no config string is stored, and then updateChooseYear leaves every row as it
     * found it apart from hiding the course row.
     */
    List<CourseClassesSelectResponse.DataBean> configValue;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_buy_course;
    }

    @Override
    protected BuyCourseListPresenter bindPresenter() {
        return new BuyCourseListPresenter();
    }

    @Override
    protected void initView() {
        initStatusBarConfig();

        setTitle("购买课程");
        // The empty-string default means "no cached config", which the isEmpty check below turns
        // into a skipped parse.
        String spValue = SPHelper.getString("pref_course_classes_select", "");
        if (!TextUtils.isEmpty(spValue)){
            configValue = GsonHelper.toBean(spValue, CourseClassesSelectResponse.class).getData();
        }
        // Missing extras fall back to the current value, 0, so a plain launch shows the first year
        // and first category.
        chooseYearPosition = getIntent().getIntExtra(YEAR_POSITION,chooseYearPosition);
        chooseClassTypePosition = getIntent().getIntExtra(CLASSES_TYPE_POSITION,chooseClassTypePosition);
        updateChooseYear();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onStop() {
        super.onStop();
        if (isFinishing()){
            mPresenter.cancelDisposable();
        }
    }

    @OnClick({R.id.rl_learn_year, R.id.tv_confirm, R.id.rl_course_type, R.id.rl_course})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_learn_year://选择年份
                // The selected index arrives as a String and is parsed; a non-numeric value would
                // throw NumberFormatException. Changing the year keeps the old category and class
                // indexes.
                WheelViewDialog.newBuilder(this, 5, (currentValue, index) -> {
                            chooseYearPosition = Integer.parseInt(index);
                            tvYear.setText(currentValue + "年");
                            updateChooseYear();
                        })
                .show();
                break;
            case R.id.rl_course_type:
                // Passes the current year position to the dialog along with the callback.
                WheelViewDialog.newBuilder(this, 6, chooseYearPosition, (currentValue, index) -> {
                            tvCourse.setText(currentValue);
                            chooseClassTypePosition = Integer.parseInt(index);
                            updateChooseYear();
                        })
                .show();
                break;
            case R.id.rl_course:
                // Passes both the year and category positions to the dialog.
                WheelViewDialog.newBuilder(this, 8,
                        chooseYearPosition,chooseClassTypePosition, (currentValue, index) -> {
                            chooseClassPosition = Integer.parseInt(index);
                            tvCourseName.setText(currentValue);
                            updateChooseYear();
                        })
                .show();
                break;
            case R.id.tv_confirm://确认
                // Login is checked first, so a logged-out user is sent to LoginActivity even when
                // a class is chosen.
                if (!UserUtils.isLogin()){
                    startActivity(LoginActivity.class);
                    return;
                }
                // no class chosen yet
                if (classes == null){
                    return;
                }
                // The request is keyed only by the chosen class's course class id.
                mPresenter.getClassesInfo(classes.getCourseClassId());
                break;
        }
    }

    //*****************************************************以下是逻辑处理

    public void updateChooseYear(){

        // Hidden up front so the course row is visible only when a class index resolves further
        // down.
        rlCourse.setVisibility(View.GONE);

        if (configValue != null){
            // Example: with 3 years loaded and chooseYearPosition 3, nothing below runs and the
            // previous texts stay on screen.
            if (configValue.size()>chooseYearPosition){
                CourseClassesSelectResponse.DataBean dataBean = configValue.get(chooseYearPosition);
                tvYear.setText(dataBean.getOutlineYear()+"年");
                List<CourseClassesSelectResponse.DataBean.CategoryListBean> categoryList = dataBean.getCategoryList();
                // Example: the chosen year has 2 categories and chooseClassTypePosition is 2, so
                // the category row is hidden and no class is picked.
                if (categoryList == null || categoryList.size()<=chooseClassTypePosition){
                    rlCourseType.setVisibility(View.GONE);

                }else {
                    rlCourseType.setVisibility(View.VISIBLE);
                    CourseClassesSelectResponse.DataBean.CategoryListBean categoryListBean = categoryList.get(chooseClassTypePosition);
                    List<CourseClassesSelectResponse.DataBean.CategoryListBean.ClassListBean> classList = categoryListBean.getClassList();
                    tvCourse.setText(categoryListBean.getCourseCategoryName());
                    // An out-of-range class index hides the course row but leaves classes at its
                    // earlier value.
                    if (classList == null || classList.size()<=chooseClassPosition){
                        rlCourse.setVisibility(View.GONE);
                    }else {
                        this.classes = classList.get(chooseClassPosition);
                        rlCourse.setVisibility(View.VISIBLE);
                        tvCourseName.setText(classes.getClassName());
                    }
                }
            }
        }

    }

    /**
     * Positions are zero-based indexes into the cached config, matching what initView reads.
     */
    public static void toThis(Context context,int yearPosition, int classTypePosition){
        Intent intent = new Intent(context, BuyCourseActivity.class);
        intent.putExtra(YEAR_POSITION,yearPosition);
        intent.putExtra(CLASSES_TYPE_POSITION,classTypePosition);
        context.startActivity(intent);
    }
}
