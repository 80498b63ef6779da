/*
 * Shows the lesson progress of one bought course class. initData asks the presenter for the bought
 * classes, and setConfigSelectData stores them and shows the first year. Each year change clears
 * the progress, requests that year's required lesson count and selects the year's first class,
 * which then requests its credit. Two wheel dialogs let the user pick another year, or another
 * class of the shown year. configValue and chooseYearPos hold the selection shared by these steps.
 */
package com.elvavex.zrlpa.ui.mine.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalnoza.component.dialog.WheelViewDialog;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.base.MyActivity;
import com.elvavex.zrlpa.bean.response.CourseBuyListResponse;
import com.elvavex.zrlpa.bean.response.LessonProcessResponseBean;
import com.elvavex.zrlpa.ui.mine.presenter.MyCreditPresenter;

import java.util.List;

/**
 * 我的学分: the lesson progress of one bought course class, picked by outline year and class, and
 * the lessons that year requires.
 */
public class MyCreditActivity extends MyActivity<MyCreditPresenter> {

    /** WheelViewDialog types: years and classes of the bought course classes. */
    private static final int WHEEL_YEAR = 9, WHEEL_CLASS = 10;

    @BindView(R.id.rl_notice)
    RelativeLayout rlNotice;
    @BindView(R.id.tv_learn_time)
    TextView tvLearnTime;
    @BindView(R.id.tv_total_lesson_num)
    TextView tvTotalLessonNum;
    @BindView(R.id.tv_learn_lesson_num)
    TextView tvLearnLessonNum;
    @BindView(R.id.tv_surplus_lesson_num)
    TextView tvSurplusLessonNum;
    @BindView(R.id.tv_learn_pass)
    TextView tvLearnPass;
    @BindView(R.id.tv_year)
    TextView tvYear;
    @BindView(R.id.tv_course_name)
    TextView tvCourseName;
    @BindView(R.id.cl_empty)
    ConstraintLayout clEmpty;

    private List<CourseBuyListResponse.DataBean> configValue;
    private int chooseYearPos = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_credit;
    }

    @Override
    protected MyCreditPresenter bindPresenter() {
        return new MyCreditPresenter();
    }

    @Override
    protected void initView() {
        initStatusBarConfig();
        setTitle("我的学分");
        // The empty view stays visible until data arrives; setConfigSelectData hides it only for a
        // non-empty list.
        clEmpty.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initData() {
        showLoadingDialog();
        mPresenter.queryCourseList();
    }

    @OnClick({R.id.iv_close_notice, R.id.rl_learn_year, R.id.rl_course})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close_notice:
                rlNotice.setVisibility(View.GONE);
                break;
            case R.id.rl_learn_year:
                // Neither picker opens until a non-empty list has been loaded, so configValue has
                // an entry to read from.
                if (configValue == null || configValue.isEmpty()) return;
                WheelViewDialog.newBuilder(this, WHEEL_YEAR, (str, pos) -> {
                    // The dialog hands back the chosen position as a string, which is parsed and
                    // then used to index configValue in showYear.
                    chooseYearPos = Integer.parseInt(pos);
                    showYear();
                }).show();
                break;
            case R.id.rl_course:
                if (configValue == null || configValue.isEmpty()) return;
                // The class dialog is built with chooseYearPos so it lists the classes of the year
                // now shown; the picked index is read from that year's class list.
                WheelViewDialog.newBuilder(this, WHEEL_CLASS, chooseYearPos, (str, pos) ->
                        showClass(configValue.get(chooseYearPos).getClassList().get(Integer.parseInt(pos)))).show();
                break;
        }
    }

    /**
     * The bought classes by year; the first year and its first class are shown.
     */
    public void setConfigSelectData(List<CourseBuyListResponse.DataBean> data) {
        configValue = data;
        if (data == null || data.isEmpty()) {
            clEmpty.setVisibility(View.VISIBLE);
            return;
        }
        clEmpty.setVisibility(View.GONE);
        // Reset to the first year, because a new list may be shorter than the previous one.
        chooseYearPos = 0;
        showYear();
    }

    private void showYear() {
        CourseBuyListResponse.DataBean year = configValue.get(chooseYearPos);
        tvYear.setText(year.getOutlineYear() + "年");
        // The progress is blanked first, so the old class's numbers don't stay on screen while the
        // new year's requests are pending.
        refreshUI(null);
        mPresenter.querySystemConfigLessonNum(year.getOutlineYear());
        if (year.getClassList() != null && !year.getClassList().isEmpty()) {
            showClass(year.getClassList().get(0));
        } else {
            tvCourseName.setText("");
        }
    }

    private void showClass(CourseBuyListResponse.DataBean.ClassListBean courseClass) {
        tvCourseName.setText(courseClass.getClassName());
        mPresenter.queryMyCredit(courseClass.getCourseClassId());
    }

    /**
     * The chosen class's lessons: all, learnt, still to learn, and whether it is passed.
     */
    public void refreshUI(LessonProcessResponseBean.DataBean data) {
        if (data == null) {
            tvTotalLessonNum.setText("");
            tvLearnLessonNum.setText("");
            tvSurplusLessonNum.setText("");
            tvLearnPass.setText("");
            return;
        }
        tvTotalLessonNum.setText(String.valueOf(data.getTotalLessonNum()));
        tvLearnLessonNum.setText(String.valueOf(data.getCompleteLessonNum()));
        // Clamped at zero: with 20 total and 23 completed, the remaining count shows 0 rather than
        // -3.
        tvSurplusLessonNum.setText(String.valueOf(Math.max(0, data.getTotalLessonNum() - data.getCompleteLessonNum())));
        tvLearnPass.setText(data.isPassFlag() ? "已合格" : "未合格");
    }

    /**
     * The lessons the chosen year requires.
     */
    public void setConfigSystemLessonData(int lessonNum) {
        tvLearnTime.setText("本年度需完成" + lessonNum + "学时");
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Requests are cancelled only when the screen is finishing; a stop while it is merely
        // hidden leaves them running.
        if (isFinishing()) mPresenter.cancelDisposable();
    }
}
