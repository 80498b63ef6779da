/*
 * Shows one randomly drawn mock exam for a subject before it starts. initData reads the subject id
 * and examination type from the intent and, when both are non-zero, posts them; the response
 * stores the record id and exam time and fills the header with the stored nickname and avatar and
 * the exam's major, time, question count, subject and pass score. The start button then opens
 * ExercisesActivity with that record and time and closes this screen; the back button only closes
 * it. The request is cancelled when the screen is finishing at stop, and again at destroy.
 */
package com.elvavex.zrlpa.function.exercises.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.zalnoza.component.function.question.activity.ExercisesActivity;
import com.zalnoza.component.helper.UmengEventHelper;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.base.MyActivity;
import com.elvavex.zrlpa.common.UserInfoEnum;
import com.elvavex.zrlpa.entity.request.RandomExamRequestEntity;
import com.elvavex.zrlpa.entity.response.MachineMockExamDetailResponseEntity;
import com.elvavex.zrlpa.helper.GsonHelper;
import com.elvavex.zrlpa.helper.SPHelper;
import com.elvavex.zrlpa.helper.glide.GlideHelper;
import com.elvavex.zrlpa.http.RxHttpConfig;
import com.elvavex.zrlpa.http.RxHttpListener;

import io.reactivex.rxjava3.disposables.Disposable;

public class MachineMockExamDetailActivity extends MyActivity {

    @BindView(R.id.iv_header)
    ImageView ivHeader;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_exam_type)
    TextView tvExamType;
    @BindView(R.id.tv_exam_time)
    TextView tvExamTime;
    @BindView(R.id.tv_exam_subject)
    TextView tvExamSubject;
    @BindView(R.id.tv_exam_standard)
    TextView tvExamStandard;
    @BindView(R.id.tv_exam_question)
    TextView tvExamQuestion;

    /**
     * Handle of the single detail request, cancelled in onStop and onDestroy.
     */
    private Disposable mDisposable;

    private int mSubjectId;
    private int mExaminationType;
    /**
     * Stays 0 until the detail response arrives, and the start button does nothing while it is 0.
     */
    private int mRecordId;
    /**
     * Set from the response and passed on to ExercisesActivity when the exam starts.
     */
    private int examTime;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_machine_mock_exam_detail;
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    protected void initData() {
        if (getIntent() != null) {
            mSubjectId = getIntent().getIntExtra("subjectId", 0);
            mExaminationType = getIntent().getIntExtra("examinationType", 0);
        }

        // Missing extras read as 0, and then no request is made, so the screen keeps its layout's
        // default content.
        if (mSubjectId != 0 && mExaminationType != 0) {
            getRandomExamDetail();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Cancelled early when closing, as in the list screen.
        if (isFinishing()) {
            RxHttpConfig.cancel(mDisposable);
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling before super also covers destruction that follows a stop made while the
        // activity was not finishing, such as a configuration change.
        RxHttpConfig.cancel(mDisposable);
        super.onDestroy();
    }

    @OnClick({R.id.iv_back, R.id.iv_start})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_start:
                // Tapping start before the detail has loaded is ignored.
                if (mRecordId == 0) {
                    return;
                }
                UmengEventHelper.Builder(getBaseContext(), "ExaminationLibrary_SimulationTest_StartTest")
                        .flowPutData("majorId", String.valueOf(SPHelper.getInt("SHARED_PREFERENCES_EXERCISES_SELECTED_MAJOR_ID", 0)))
                        .flowPutData("subjectId", String.valueOf(mSubjectId))
                        .sendEvent(true, false);
                // The record id goes with 4 and the exam time; finish removes this screen, so
                // going back from the exam skips it.
                ExercisesActivity.toThis(this, mRecordId, 4, examTime);
                finish();
                break;
        }
    }

    private void getRandomExamDetail() {
        RandomExamRequestEntity requestEntity = new RandomExamRequestEntity();
        requestEntity.subjectId = mSubjectId;
        requestEntity.examinationType = mExaminationType;
        mDisposable = RxHttpConfig.post(requestEntity, "/app/examination/query/examination/random", new RxHttpListener() {
            @Override
            public void onSuccess(String result) {
                if (!TextUtils.isEmpty(result)) {
                    MachineMockExamDetailResponseEntity entity = GsonHelper.toBean(result, MachineMockExamDetailResponseEntity.class);
                    if (entity != null) {
                        switch (entity.code) {
                            case 1:
                                // The record id is stored before the views are filled, which
                                // enables the start button.
                                mRecordId = entity.data.recordId;
                                configViewData(entity.data);
                                break;
                            case 14004:
                                goToLogin();
                                break;
                            // Code 16001 shows a message and closes the screen, since there is
                            // nothing to start.
                            case 16001:
                                toast("试题不存在！");
                                finish();
                                break;
                            default:
                                toast(entity.msg);
                                break;
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable throwable) {

            }
        });
    }

    private void configViewData(MachineMockExamDetailResponseEntity.DataBean data) {
        // The name and avatar come from the stored user info, with an empty string when none is
        // stored.
        tvName.setText(SPHelper.getString(UserInfoEnum.NICK_NAME.name(), ""));
        GlideHelper.loadCircleImage(this, ivHeader, SPHelper.getString(UserInfoEnum.USER_HEADER.name(), ""));
        tvExamType.setText(data.majorName);
        examTime = data.examTime;
        // The time and question count share one line; for example, 90 and 100 give the digits 90
        // and 100, each followed by its fixed label.
        tvExamTime.setText(examTime + "分钟  " + data.questionNumber + "题");
        tvExamSubject.setText(data.subjectName);
        // Built from the pass score and full score; for example, 60 and 100 place 60 before the
        // pass label and 100 inside the brackets.
        tvExamStandard.setText(data.passStandardScore + "分及格（满分" + data.examScore + "分）");
    }
}
