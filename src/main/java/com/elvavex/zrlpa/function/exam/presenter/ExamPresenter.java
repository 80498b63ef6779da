/*
 * Runs an exam screen. It reads belongType and unitId from the hosting activity's intent, loads
 * the exam, flattens its questions on a background thread for the view, and starts a countdown
 * from the exam's total time. On submission it scores the answers locally and posts the score,
 * then posts one answer record per answered question. It opens the result screen only after that
 * record call succeeds, or straight away when nothing was answered. examTotalTime, examTime and
 * examScore live in fields so goToResultPage can read them after the asynchronous calls, which
 * means submitExamResult relies on getExamData having set examTotalTime first.
 */
package com.elvavex.zrlpa.function.exam.presenter;

import android.content.Intent;
import android.text.TextUtils;

import com.hjq.toast.ToastUtils;
import com.zalnoza.component.function.question.activity.ExercisesResultActivity;
import com.elvavex.zrlpa.base.presenter.BasePresenter;
import com.elvavex.zrlpa.common.QuestionTypeConst;
import com.elvavex.zrlpa.entity.request.SubmitPracticeResultRequestEntity;
import com.elvavex.zrlpa.entity.response.CommonResponseEntity;
import com.elvavex.zrlpa.entity.response.ExamResponseEntity;
import com.elvavex.zrlpa.entity.response.ExercisesResponseEntity;
import com.elvavex.zrlpa.function.exam.activity.ExamActivity;
import com.elvavex.zrlpa.function.exam.model.ExamModel;
import com.elvavex.zrlpa.helper.GsonHelper;
import com.elvavex.zrlpa.http.RxHttpConfig;
import com.elvavex.zrlpa.http.RxHttpDialogListener;
import com.elvavex.zrlpa.http.RxHttpListener;
import com.elvavex.zrlpa.common.Constants;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ExamPresenter extends BasePresenter<ExamActivity> {
    /**
     * Each model request returns a Disposable, which is kept in the fields below so cancelNetwork
     * can reach it.
     */
    private final ExamModel model = new ExamModel();

    /**
     * Each field holds only the latest subscription of one request kind, so a repeated call
     * overwrites the earlier handle.
     */
    private Disposable mGetExamDataDisposable;
    private Disposable mConfigDataDisposable;
    private Disposable mExamResultDisposable;
    private Disposable mSubmitRecordDisposable;
    /**
     * Total exam length in milliseconds, converted from the server's minutes (90 minutes gives
     * 5,400,000), and zero until getExamData succeeds.
     */
    private int examTotalTime;
    /**
     * Remaining countdown time in milliseconds as passed to submitExamResult, forwarded unchanged
     * to the result screen.
     */
    private long examTime;
    /**
     * Score computed by the last submitExamResult call, read later by goToResultPage.
     */
    private int examScore;

    public void getExamData() {
        // Missing extras default to 0 and are still sent to the server.
        int belongType = mView.getIntent().getIntExtra("belongType", 0);
        int unitId = mView.getIntent().getIntExtra("unitId", 0);
        mGetExamDataDisposable = model.getExamData(belongType, unitId, new RxHttpListener() {
            @Override
            public void onSuccess(String json) {
                // An empty body or JSON that does not parse ends the callback with no view update.
                if (TextUtils.isEmpty(json)) return;

                ExamResponseEntity entity = GsonHelper.toBean(json, ExamResponseEntity.class);
                if (entity == null) return;

                // On success the questions are handed off for asynchronous flattening, then result
                // code 10002 is set on the view and the countdown starts, so the timer can begin
                // before the questions reach the view.
                if (entity.code == Constants.REQUEST_SUCCESS) {
                    configData(entity.data.questionVOList);

                    mView.setResult(10002);

                    /**
                     * 设置考试时间
                     */
                    examTotalTime = entity.data.totalTime * 1000 * 60;
                    mView.setupCountDownTimer(examTotalTime);

                } else if (entity.code == 16030) {
                    mView.setExamListEmpty();
                } else if (entity.code == 14004) {
                    mView.goToLogin();
                } else {
                    ToastUtils.show(entity.msg);
                }
            }

            @Override
            public void onError(Throwable e) {
            }
        });
    }

    /**
     * 根据相应的规则将集合分割成一个个可用的集合
     */
    private void configData(List<ExercisesResponseEntity> list) {
        // A null or empty list returns early, so mView.configData is never called and the view
        // receives no questions.
        if (list == null) return;
        if (list.size() == 0) return;

        // subscribeOn(io) runs the create block off the main thread wherever it sits in the chain,
        // while observeOn delivers childList to the view on the main thread; anything thrown
        // inside create reaches the error toast.
        mConfigDataDisposable = Observable
                .create(new ObservableOnSubscribe<List<ExercisesResponseEntity>>() {
                    @Override
                    public void subscribe(ObservableEmitter<List<ExercisesResponseEntity>> emitter) throws Throwable {
                        List<ExercisesResponseEntity> childList = new ArrayList<>();

                        // Example: top-level [single, shared group of 3, multiple] yields 5
                        // entries with positions 1, 2, 2, 2, 3, and currentQuestionCount is 3 on
                        // every entry because it counts top-level items, not flattened ones.
                        for (int i = 0; i < list.size(); i++) {
                            ExercisesResponseEntity simpleEntity = list.get(i);
                            // Entities from the response are changed in place rather than copied.
                            simpleEntity.currentQuestionCount = list.size();
                            // Entries whose type is none of the four listed constants match
                            // neither branch and are left out of childList.
                            if (simpleEntity.questionType == QuestionTypeConst.SINGLE || simpleEntity.questionType == QuestionTypeConst.MULTIPLE) {
                                simpleEntity.currentQuestionPosition = i + 1;
                                childList.add(simpleEntity);

                            } else if (simpleEntity.questionType == QuestionTypeConst.SHARE_QUESTION || simpleEntity.questionType == QuestionTypeConst.SHARE_OPTION) {
                                for (int j = 0; j < simpleEntity.questionList.size(); j++) {
                                    ExercisesResponseEntity innerEntity = simpleEntity.questionList.get(j);
                                    // Each child inherits the group's type, media lists and
                                    // collect flag so it can be shown on its own page.
                                    innerEntity.questionType = simpleEntity.questionType;
                                    innerEntity.titleAudioList = simpleEntity.titleAudioList;
                                    innerEntity.titleVideoList = simpleEntity.titleVideoList;
                                    innerEntity.collectFlag = simpleEntity.collectFlag;

                                    innerEntity.currentQuestionCount = list.size();
                                    innerEntity.currentQuestionPosition = i + 1;

                                    // Child count and 1-based child position let the view show
                                    // progress inside a group, for example 2 of 3.
                                    innerEntity.currentChildQuestionCount = simpleEntity.questionList.size();
                                    innerEntity.currentChildQuestionPosition = j + 1;

                                    // The child's own title must be saved before the group stem
                                    // overwrites questionHtmlTitle, otherwise it would be lost.
                                    innerEntity.childQuestionHtmlTitle = innerEntity.questionHtmlTitle;
                                    innerEntity.questionHtmlTitle = simpleEntity.questionHtmlTitle;
                                    childList.add(innerEntity);
                                }
                            }
                        }

                        emitter.onNext(childList);
                        emitter.onComplete();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(
                        childList -> mView.configData(childList),
                        err -> ToastUtils.show("初始化试题出错, 请返回重试")
                );
    }

    /**
     * 根据单选、多选、判断题规则进行对比, 提交考试结果
     */
    public void submitExamResult(long examTime, List<ExercisesResponseEntity> list) {
        // Stored for the result screen before any network call starts.
        this.examTime = examTime;

        int belongType = mView.getIntent().getIntExtra("belongType", 0);
        int unitId = mView.getIntent().getIntExtra("unitId", 0);
        // The cast applies to the millisecond difference before the division, for example
        // (5,400,000 − 3,600,000) / 1000 gives 1800 used seconds.
        int usedSeconds = (int) (examTotalTime - examTime) / 1000;

        // Local total, copied to the field only after every question is scored.
        int examScore = 0;
        for (ExercisesResponseEntity entity : list) {
            // The point is awarded as soon as any option is both selected and right, and break
            // stops further matching so a question scores at most once.
            if (entity.singleFlag) {
                for (ExercisesResponseEntity.OptionListBean optionListBean : entity.optionList) {
                    /**
                     * 单选题的对比很简单, 如果当前选择的选项是正确答案, 就将分数增加到考试总分中
                     */
                    if (optionListBean.isSelected && optionListBean.rightFlag) {
                        examScore = examScore + entity.point;
                        break;
                    }
                }

            } else {
                // Parallel flag arrays are compared position by position, so a multiple-choice
                // point needs an exact match: right [T,F,T] against selected [T,F,F] scores
                // nothing, and an unanswered question matches only when it has no right option.
                boolean[] selectArray = new boolean[entity.optionList.size()];
                boolean[] rightFlagArray = new boolean[entity.optionList.size()];
                for (int i = 0; i < entity.optionList.size(); i++) {
                    ExercisesResponseEntity.OptionListBean optionListBean = entity.optionList.get(i);
                    selectArray[i] = optionListBean.isSelected;
                    rightFlagArray[i] = optionListBean.rightFlag;
                }

                /**
                 * 将选择数组和正确答案数组进行对比, 一致则将该题的分数累加到考试总分上
                 */
                if (Arrays.equals(selectArray, rightFlagArray)) {
                    examScore = examScore + entity.point;
                }
            }
        }

        this.examScore = examScore;

        /**
         * 提交考试结果
         */
        mExamResultDisposable = model.submitExamResult(belongType, unitId, usedSeconds, examScore, new RxHttpListener() {
            @Override
            public void onSuccess(String json) {
                // Every path that does not chain to submitExamRecord dismisses the dialog itself,
                // because onEnd here does nothing.
                if (TextUtils.isEmpty(json)) {
                    mView.dismissLoadingDialog();
                    return;
                }

                CommonResponseEntity entity = GsonHelper.toBean(json, CommonResponseEntity.class);
                if (entity == null) {
                    mView.dismissLoadingDialog();
                    return;
                }

                if (entity.code == Constants.REQUEST_SUCCESS) {
                    // Records are posted only after the score call succeeds, with the same
                    // question list.
                    submitExamRecord(list);
                } else if (entity.code == 14004) {
                    mView.dismissLoadingDialog();
                    mView.goToLogin();
                } else {
                    mView.dismissLoadingDialog();
                    ToastUtils.show(entity.msg);
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.dismissLoadingDialog();
            }
        }, new RxHttpDialogListener() {
            @Override
            public void onStart() {
                mView.showLoadingDialog();
            }

            @Override
            public void onEnd() {
            }
        });
    }

    /**
     * 将错题进行整合
     */
    public void configResultData(List<ExercisesResponseEntity> list) {
        List<ExercisesResponseEntity> errorList = new ArrayList<>();

        // For single-choice questions, a question is added once for each option that is selected
        // but not right.
        for (int j = 0; j < list.size(); j++) {
            ExercisesResponseEntity entity = list.get(j);
            if (entity.singleFlag) {
                List<Boolean> selectList = new ArrayList<>();
                for (int k = 0; k < entity.optionList.size(); k++) {
                    ExercisesResponseEntity.OptionListBean optionListBean = entity.optionList.get(k);
                    if (optionListBean.isSelected && !optionListBean.rightFlag) {
                        /**
                         * 将该试题添加到错题列表中
                         */
                        errorList.add(entity);
                    }

                    selectList.add(optionListBean.isSelected);
                }

                selectList.contains(true);
            } else {
                List<Boolean> selectList = new ArrayList<>();
                List<Integer> rightList = new ArrayList<>();
                List<Integer> selectIndexList = new ArrayList<>();
                for (int k = 0; k < entity.optionList.size(); k++) {
                    ExercisesResponseEntity.OptionListBean optionListBean = entity.optionList.get(k);
                    if (optionListBean.rightFlag) {
                        rightList.add(k);
                    }
                    if (optionListBean.isSelected) {
                        selectIndexList.add(k);
                    }
                    selectList.add(optionListBean.isSelected);
                }

                // An unanswered multiple-choice question is never added.
                if (selectList.contains(true)) {
                    // Both index lists are filled in ascending order by the same loop, so equality
                    // means an exact answer: right [0,2] against selected [0] adds the question.
                    if (!rightList.equals(selectIndexList)) {
                        /**
                         * 把该试题添加到错题列表中
                         */
                        errorList.add(entity);
                    }
                }
            }
        }
    }

    /**
     * 提交考试记录
     */
    private void submitExamRecord(List<ExercisesResponseEntity> list) {
        // The same intent extras as the score request, with the same default of 0.
        int belongType = mView.getIntent().getIntExtra("belongType", 0);
        int unitId = mView.getIntent().getIntExtra("unitId", 0);

        List<SubmitPracticeResultRequestEntity.RecordSubAddDTOListBean> recordSubAddDTOList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            ExercisesResponseEntity entity = list.get(i);
            // A question counts as answered when at least one option is selected, and only
            // answered questions produce a record.
            boolean isSelect = false;
            for (int j = 0; j < entity.optionList.size(); j++) {
                ExercisesResponseEntity.OptionListBean optionListBean = entity.optionList.get(j);
                if (optionListBean.isSelected) {
                    isSelect = true;
                    break;
                }
            }

            /**
             * 只提交已作答的试题
             */
            if (isSelect) {
                if (entity.singleFlag) {

                    SubmitPracticeResultRequestEntity.RecordSubAddDTOListBean addDTOListBean = new SubmitPracticeResultRequestEntity.RecordSubAddDTOListBean();
                    addDTOListBean.questionId = entity.questionId;
                    for (int k = 0; k < entity.optionList.size(); k++) {
                        ExercisesResponseEntity.OptionListBean optionListBean = entity.optionList.get(k);
                        // answerFlag becomes true when any selected option is right, and
                        // userAnswer ends up holding the 0-based index of the last selected
                        // option, for example "2".
                        if (optionListBean.isSelected && optionListBean.rightFlag) {
                            addDTOListBean.answerFlag = true;
                        }
                        if (optionListBean.isSelected) {
                            addDTOListBean.userAnswer = String.valueOf(k);
                        }
                    }
                    recordSubAddDTOList.add(addDTOListBean);

                } else {

                    SubmitPracticeResultRequestEntity.RecordSubAddDTOListBean addDTOListBean = new SubmitPracticeResultRequestEntity.RecordSubAddDTOListBean();
                    addDTOListBean.questionId = entity.questionId;

                    // Selected indices are joined with trailing commas, for example "0,2,".
                    StringBuilder stringBuilder = new StringBuilder();
                    List<Integer> rightList = new ArrayList<>();
                    List<Integer> selectIndexList = new ArrayList<>();
                    for (int k = 0; k < entity.optionList.size(); k++) {
                        ExercisesResponseEntity.OptionListBean optionListBean = entity.optionList.get(k);
                        if (optionListBean.rightFlag) {
                            rightList.add(k);
                        }
                        if (optionListBean.isSelected) {
                            stringBuilder.append(k);
                            stringBuilder.append(",");
                            selectIndexList.add(k);
                        }
                    }

                    // The answer is correct only when the selected indices equal the right indices
                    // exactly, for example [1,3] with [1,3].
                    if (rightList.equals(selectIndexList)) {
                        addDTOListBean.answerFlag = true;
                    }

                    // Dropping the last character removes the trailing comma, giving "0,2";
                    // isSelect guarantees at least one index, so the builder is never empty here.
                    addDTOListBean.userAnswer = stringBuilder.toString().substring(0, stringBuilder.length() - 1);
                    recordSubAddDTOList.add(addDTOListBean);
                }
            }
        }

        // When nothing was answered the request is skipped, and the dialog opened by the score
        // request is closed before going straight to the result page.
        if (recordSubAddDTOList.size() == 0) {
            mView.dismissLoadingDialog();
            goToResultPage(list);
            return;
        }

        // Here onEnd dismisses the loading dialog whatever the outcome, but the result page opens
        // only when the code is REQUEST_SUCCESS.
        mSubmitRecordDisposable = model.submitExamRecord(belongType, unitId, recordSubAddDTOList, new RxHttpListener() {
            @Override
            public void onSuccess(String json) {
                // An empty or unparseable response leaves the user on the exam screen.
                if (TextUtils.isEmpty(json)) return;

                CommonResponseEntity entity = GsonHelper.toBean(json, CommonResponseEntity.class);
                if (entity == null) return;

                if (entity.code == Constants.REQUEST_SUCCESS) {
                    ToastUtils.show("提交考试结果成功");

                    goToResultPage(list);
                } else if (entity.code == 14004) {
                    mView.goToLogin();
                } else {
                    ToastUtils.show(entity.msg);
                }
            }

            @Override
            public void onError(Throwable e) {
            }
        }, new RxHttpDialogListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onEnd() {
                mView.dismissLoadingDialog();
            }
        });
    }

    private void goToResultPage(List<ExercisesResponseEntity> list) {
        // Score, remaining time and total time come from the fields set earlier, and the intent's
        // belongType and unitId are passed on under the keys BELONG_TYPE and DATA_ID.
        Intent intent = new Intent(mView, ExercisesResultActivity.class);
        intent.putExtra("examScore", examScore);
        intent.putExtra("examTime", examTime);
        intent.putExtra("examTotalTime", examTotalTime);
        intent.putExtra("BELONG_TYPE", mView.getIntent().getIntExtra("belongType", 0));
        intent.putExtra("DATA_ID", mView.getIntent().getIntExtra("unitId", 0));
        mView.startActivity(intent);
    }

    public void cancelNetwork() {
        // Each held subscription is passed to RxHttpConfig.cancel, including fields still null
        // because their request never started.
        RxHttpConfig.cancel(mGetExamDataDisposable);
        RxHttpConfig.cancel(mConfigDataDisposable);
        RxHttpConfig.cancel(mExamResultDisposable);
        RxHttpConfig.cancel(mSubmitRecordDisposable);
    }

}
