/*
 * Shows one exam record for a course class picked by year and class. initData asks the presenter
 * for the purchased course list, which comes back through updateCourseData. That method takes the
 * year entry at chooseYearPos, preselects its first class and requests that class's exam. Picking
 * a class in the wheel dialog repeats the exam query, and picking a year clears the shown record.
 * refreshUI fills the exam fields from dataBeans, which resetChoose stores, and configValue,
 * chooseYearPos and dataBeans are shared between the click handlers and these callbacks.
 */
package com.elvavex.zrlpa.ui.mine.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;
import com.zalnoza.component.dialog.WheelViewDialog;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.base.MyActivity;
import com.elvavex.zrlpa.bean.common.CoursePharmacistTypeConst;
import com.elvavex.zrlpa.bean.common.ExamStatusConst;
import com.elvavex.zrlpa.bean.response.CourseBuyListResponse;
import com.elvavex.zrlpa.bean.response.ExamRecordResponseNewBean;
import com.elvavex.zrlpa.helper.DateUtil;
import com.elvavex.zrlpa.helper.NetUtil;
import com.elvavex.zrlpa.ui.mine.presenter.MyExamPresenter;

import java.util.List;

public class MyExamActivity extends MyActivity<MyExamPresenter> {


    @BindView(R.id.cl_empty)
    ConstraintLayout clEmpty;
    @BindView(R.id.tv_year)
    TextView tvYear;
    @BindView(R.id.tv_class)
    TextView tvClass;
    @BindView(R.id.tv_exam_name)
    TextView tvExamName;
    @BindView(R.id.tv_exam_time)
    TextView tvExamTime;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_exam_count)
    TextView tvExamCount;
    @BindView(R.id.tv_user_score)
    TextView tvUserScore;
    @BindView(R.id.tv_pass_flag)
    TextView tvPassFlag;
    @BindView(R.id.cl_exam)
    ConstraintLayout clExam;
    @BindView(R.id.tv_course_type)
    TextView tvCourseType;
    @BindView(R.id.rl_notice)
    RelativeLayout rlNotice;

    /**
     * Read once when the activity is created and shown as the default year until the course list
     * arrives.
     */
    int year = DateUtil.getYear();
    private String chooseYear = "";
    /**
     * The year dialog stores its selected position here, and every lookup uses it as an index into
     * configValue; for example, position "1" selects configValue.get(1).
     */
    private int chooseYearPos = 0;

    List<CourseBuyListResponse.DataBean> configValue;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_exam;
    }

    @Override
    protected void initView() {
        initStatusBarConfig();
        setTitle("我的考试");
        tvYear.setText(year+"年");
        chooseYear = String.valueOf(year);
        // The empty view stays visible until updateCourseData receives a non-empty list.
        clEmpty.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initData() {
        mPresenter.queryCourseList();
    }

    @Override
    protected MyExamPresenter bindPresenter() {
        return new MyExamPresenter();
    }
    @OnClick({R.id.iv_close_notice, R.id.rl_learn_class, R.id.rl_learn_year, R.id.cl_exam})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close_notice:
                rlNotice.setVisibility(View.GONE);
                break;
            case R.id.rl_learn_class:
                if (!NetUtil.isNetworkConnected(this)) {
                    ToastUtils.show("网络异常~");
                    return;
                }
                if (TextUtils.isEmpty(chooseYear)) {
                    ToastUtils.show("请先选择年份");
                    return;
                }
                // The callback receives the chosen position as a string. For pos "2" it takes the
                // third class of the year at chooseYearPos and queries exams for that class's
                // courseClassId.
                WheelViewDialog.newBuilder(this, 10, chooseYearPos, (str, pos) -> {
                    tvClass.setText(str);
                    int position = Integer.parseInt(pos);
                    int courseClassId = configValue.get(chooseYearPos).getClassList().get(position).getCourseClassId();
                    mPresenter.queryMyExam(courseClassId);
                }).show();
                break;
            case R.id.rl_learn_year:
                if (!NetUtil.isNetworkConnected(this)) {
                    ToastUtils.show("网络异常~");
                }
                // Picking a year clears the class text, restores its hint and drops the current
                // record, so refreshUI blanks every exam field until a class is chosen.
                WheelViewDialog.newBuilder(this, 9, (str, pos) -> {
                    this.chooseYear = str;
                    this.chooseYearPos = Integer.parseInt(pos);
                    tvYear.setText(str+"年");
                    tvClass.setText("");
                    tvClass.setHint("请选择课程班");
                    dataBeans = null;
                    refreshUI();
                }).show();

                break;
            default:
        }
    }


    @Override
    protected void onStop() {
        super.onStop();
        // Cancels the presenter's requests each time the activity stops, not only when it is
        // finishing.
        mPresenter.cancelDisposable();
    }

    /**
     * configValue is replaced even for a null or empty list, but the method then returns with the
     * empty view still showing. With data present, it replaces the default year with the
     * outlineYear of the entry at chooseYearPos, which is index 0 on first load.
     */
    public void updateCourseData(List<CourseBuyListResponse.DataBean> data) {
        this.configValue = data;
        if (data == null || data.size() == 0) {
            return;
        }
        clEmpty.setVisibility(View.GONE);
        chooseYear = String.valueOf(configValue.get(chooseYearPos).getOutlineYear());
        tvYear.setText(chooseYear+"年");
        // 默认选中第一个班级并查询其考试
        if (configValue.get(chooseYearPos).getClassList() == null || configValue.get(chooseYearPos).getClassList().size() <= 0) {
            return;
        }
        // The same first class supplies both the displayed name and the queried id, so the class
        // field and the requested exam match. A year with no classes returns earlier, leaving both
        // as they were.
        int courseClassId = configValue.get(chooseYearPos).getClassList().get(0).getCourseClassId();
        String className = configValue.get(chooseYearPos).getClassList().get(0).getClassName();
        tvClass.setText(className);
        mPresenter.queryMyExam(courseClassId);
    }


    ExamRecordResponseNewBean.DataBean dataBeans ;


    /**
     * A null result is ignored, so the previous record stays in dataBeans. This method only stores
     * the record and does not redraw.
     */
    public void resetChoose(ExamRecordResponseNewBean.DataBean dataBeans) {
        if (dataBeans == null)return;
        this.dataBeans = dataBeans;
    }

    /**
     * When dataBeans is null, every text field is cleared but the pass colour is left unchanged.
     * Otherwise, numbers become text by concatenation with "" (for example, examCount 2 shows
     * "2"), and the time range shows the start, the character 至, then the end.
     */
    public void refreshUI() {

        if (dataBeans == null) {
            tvExamName.setText("");
            tvExamTime.setText("");
            tvStatus.setText("");
            tvExamCount.setText("");
            tvUserScore.setText("");
            tvPassFlag.setText("");
            tvCourseType.setText("");
            return;
        }

        tvExamName.setText(dataBeans.getPaperName());
        tvCourseType.setText(CoursePharmacistTypeConst.getCourseCategoryName(dataBeans.getCourseCategory()));
        tvExamTime.setText(dataBeans.getOpenStartTime()+"至"+dataBeans.getOpenEndTime());
        tvStatus.setText(ExamStatusConst.getType(dataBeans.getStatus()));
        tvExamCount.setText(dataBeans.getExamCount()+"");
        tvUserScore.setText(dataBeans.getUserScore()+"");
        tvPassFlag.setText(dataBeans.isPassFlag() ? "已通过" : "未通过");
        // A passed record uses the main colour and any other uses light red, matching the passed
        // or not-passed text set above.
        tvPassFlag.setTextColor(dataBeans.isPassFlag() ? ContextCompat.getColor(this, R.color.main_color) : ContextCompat.getColor(this, R.color.red_light));
    }



}
