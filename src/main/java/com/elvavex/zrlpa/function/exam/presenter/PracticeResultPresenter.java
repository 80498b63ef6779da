/*
 * Loads a finished practice or exam session from the server, restores each question's saved answer
 * and counts right, wrong and unanswered items for the result screen. getExamData picks the
 * request from the intent's belongType, and for the daily test it hands off to getDailyExamData.
 * Both pass the question list to configData, which counts on an io thread and then gives the
 * flattened display list, the wrong list and the three counts to the view on the main thread.
 * restartPractice clears the server record and reopens the practice screen, and the three
 * Disposable fields hold in-flight work so cancelNetwork can stop it.
 */
package com.elvavex.zrlpa.function.exam.presenter;

import android.content.Intent;
import android.text.TextUtils;

import com.hjq.toast.ToastUtils;
import com.elvavex.zrlpa.base.presenter.BasePresenter;
import com.elvavex.zrlpa.common.BelongTypeConst;
import com.elvavex.zrlpa.common.QuestionTypeConst;
import com.elvavex.zrlpa.entity.response.CommonResponseEntity;
import com.elvavex.zrlpa.entity.response.ExamResponseEntity;
import com.elvavex.zrlpa.entity.response.ExercisesResponseEntity;
import com.elvavex.zrlpa.function.exam.activity.PracticeActivity;
import com.elvavex.zrlpa.function.exam.activity.PracticeResultActivity;
import com.elvavex.zrlpa.function.exam.model.PracticeResultModel;
import com.elvavex.zrlpa.helper.GsonHelper;
import com.elvavex.zrlpa.http.RxHttpConfig;
import com.elvavex.zrlpa.http.RxHttpListener;
import com.elvavex.zrlpa.common.Constants;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class PracticeResultPresenter extends BasePresenter<PracticeResultActivity> {
    private final PracticeResultModel model;

    /**
     * Rebuilt on every configData run. For a shared-stem question it receives all children of the
     * parent once any one child is wrong.
     */
    private List<ExercisesResponseEntity> mWrongList;  // 做错的题目列表
    /**
     * The three counters are reset and filled on the io thread inside configData and read by the
     * main-thread consumer after the emission. A question whose type matches no case adds to none
     * of them and is not displayed.
     */
    private int rightCount;
    private int wrongCount;
    private int doNotCount;
    /**
     * Carried across the children of one shared-stem question and reset to false right after the
     * wrong children are added, so the next parent starts clean.
     */
    private boolean isAddWrongBean = false;
    /**
     * Each Disposable keeps only the most recent request of its kind, which is what cancelNetwork
     * cancels.
     */
    private Disposable mGetExamDisposable;
    private Disposable mConfigDataDisposable;
    private Disposable mRestartDisposable;

    public PracticeResultPresenter(){
        model=new PracticeResultModel();
    }

    /**
     * belongType comes from the launching intent (0 when absent) and the unit id from the view's
     * dataId.
     */
    public void getExamData() {
        int belongType = mView.getIntent().getIntExtra("belongType", 0);
        int unitId = mView.dataId;

        // The daily test uses its own request, which supplies its own dataId, so it returns early.
        if (belongType == BelongTypeConst.DAILY_TEST) {
            getDailyExamData();
            return;
        }

        mGetExamDisposable = model.getExamData(belongType, unitId, new RxHttpListener() {
            @Override
            public void onSuccess(String result) {
                // An empty body or JSON that fails to parse is ignored, and nothing reaches the
                // view.
                if (TextUtils.isEmpty(result)) return;
                ExamResponseEntity examResponseEntity = GsonHelper.toBean(result, ExamResponseEntity.class);
                if (examResponseEntity == null) return;
                if (examResponseEntity.code == Constants.REQUEST_SUCCESS) {
                    configData(examResponseEntity.data.questionVOList);
                } else {
                    // Code 14004 sends the user to login and still shows the server message as a
                    // toast.
                    if (examResponseEntity.code==14004){
                        mView.goToLogin();
                    }
                    ToastUtils.show(examResponseEntity.msg);
                }
            }

            @Override
            public void onError(Throwable throwable) {

            }
        });
    }

    public void getDailyExamData() {
        mGetExamDisposable = model.getDailyExamData(new RxHttpListener() {
            @Override
            public void onSuccess(String result) {
                if (TextUtils.isEmpty(result)) return;
                ExamResponseEntity examResponseEntity = GsonHelper.toBean(result, ExamResponseEntity.class);
                if (examResponseEntity == null) return;
                if (examResponseEntity.code == Constants.REQUEST_SUCCESS) {
                    List<ExercisesResponseEntity> questionVOList = examResponseEntity.data.questionVOList;
                    // Storing the returned dataId on the view lets restartPractice later build its
                    // clear URL for this daily test.
                    mView. dataId = examResponseEntity.data.dataId;
                    configData(questionVOList);
                } else {
                    if (examResponseEntity.code==14004){
                        mView.goToLogin();
                    }
                    ToastUtils.show(examResponseEntity.msg);
                }
            }

            @Override
            public void onError(Throwable throwable) {

            }
        });
    }

    /**
     * A null or empty list returns without touching the view, so the counts keep their previous
     * values.
     */
    private void configData(List<ExercisesResponseEntity> list) {
        if (list == null || list.size() == 0) return;

        // Any exception thrown inside subscribe goes to the error consumer, which shows a toast
        // instead of the result. Examples are a NumberFormatException from a malformed history
        // answer or an out-of-range option index.
        mConfigDataDisposable = Observable.create(new ObservableOnSubscribe<List<ExercisesResponseEntity>>() {
            @Override
            public void subscribe(ObservableEmitter<List<ExercisesResponseEntity>> emitter) throws Throwable {
                List<ExercisesResponseEntity> displayList = new ArrayList<ExercisesResponseEntity>();// 界面显示题目的列表
                rightCount = 0; // 做对的题
                wrongCount = 0; // 做错的题
                doNotCount = 0;// 未作答的题
                mWrongList = new ArrayList<ExercisesResponseEntity>();// 做错的题目列表
                for (int index = 0; index < list.size(); index++) {
                    ExercisesResponseEntity bean = list.get(index);
                    // currentQuestionCount is the number of top-level entries, so a shared-stem
                    // parent counts as one position however many children it has.
                    bean.currentQuestionCount = list.size();
                    switch (bean.questionType) {
                        case QuestionTypeConst.SINGLE:// 单选
                            configSingleSelected(bean);
                            bean.currentQuestionPosition = index + 1;// 设置当前题目位置
                            displayList.add(bean);

                            List<Boolean> singleBooleanList = new ArrayList<>();
                            // A selected right option adds one right. A selected wrong option adds
                            // one wrong and puts the question in the wrong list. When only the
                            // history index is selected, the question falls into exactly one of
                            // the three buckets.
                            for (ExercisesResponseEntity.OptionListBean option : bean.optionList) {
                                if (option.isSelected && option.rightFlag) {
                                    rightCount++;
                                } else if (option.isSelected) {
                                    wrongCount++;
                                    mWrongList.add(bean);
                                }
                                singleBooleanList.add(option.isSelected);
                            }
                            if (!singleBooleanList.contains(true)) { // 单选无选中项,说明是未作答
                                doNotCount++;
                            }
                            break;

                        case QuestionTypeConst.MULTIPLE:// 多选
                            configMultiSelected(bean);
                            bean.currentQuestionPosition = index + 1;// 设置当前题目位置
                            displayList.add(bean);

                            List<Boolean> multiBooleanList = new ArrayList<>();
                            List<Integer> optionRightFlagIndexList = new ArrayList<>();// 正确选项集合,保存选项的索引
                            List<Integer> optionIsSelectedIndexList = new ArrayList<>();// 当前选中项集合,保存选中项的索引
                            for (int i = 0; i < bean.optionList.size(); i++) {// 遍历多选选项列表
                                ExercisesResponseEntity.OptionListBean optionChildBean = bean.optionList.get(i);
                                if (optionChildBean.rightFlag) {// 如果选项为正确选项,则保存当前选项的索引到正确选中项列表中
                                    optionRightFlagIndexList.add(i);
                                }
                                if (optionChildBean.isSelected) {// 如果选项为选中项,则保存当前选项的索引到选中项列表中
                                    optionIsSelectedIndexList.add(i);
                                }
                                // 遍历多选题中的所有选项,如果有一个为真,则说明本题已作答
                                multiBooleanList.add(optionChildBean.isSelected);
                            }
                            if (!multiBooleanList.contains(true)) { // 多选判断所有选项,没有选中项, 说明是未作答
                                doNotCount++;
                            } else if (optionRightFlagIndexList.equals(optionIsSelectedIndexList)) {// 如果正确选中项列表等于选中项列表,说明全对
                                rightCount++;
                            } else {// 反之则说明本题做的是错误的
                                wrongCount++;
                                mWrongList.add(bean);
                            }
                            break;

                        // A parent is never shown itself. Each child copies the parent's type,
                        // media lists and collect flag and takes the parent's place in the display
                        // list.
                        case QuestionTypeConst.SHARE_QUESTION:// 含子题的题型
                        case QuestionTypeConst.SHARE_OPTION:
                            for (int i = 0; i < bean.questionList.size(); i++) {
                                ExercisesResponseEntity childBean = bean.questionList.get(i);
                                childBean.questionType = bean.questionType;
                                childBean.titleAudioList = bean.titleAudioList;
                                childBean.titleVideoList = bean.titleVideoList;
                                childBean.collectFlag = bean.collectFlag;

                                childBean.currentQuestionCount = list.size();
                                // Only shared-question parents with singleFlag false restore
                                // children as multiple choice. Children of shared-option parents
                                // are always restored as single choice.
                                if (!bean.singleFlag && bean.questionType == QuestionTypeConst.SHARE_QUESTION) { // 多选
                                    configMultiSelected(childBean);
                                } else {
                                    configSingleSelected(childBean);
                                }
                                // Every child takes the parent's position, so a parent at index 3
                                // yields children all numbered 4. They are told apart by
                                // currentChildQuestionPosition, which runs from 1 to n.
                                childBean.currentQuestionPosition = index + 1;// 设置当前题目位置
                                childBean.currentChildQuestionCount = bean.questionList.size();
                                childBean.currentChildQuestionPosition = i + 1;
                                // Order matters here. The child's own title is saved first and
                                // then overwritten with the parent's stem.
                                childBean.childQuestionHtmlTitle = childBean.questionHtmlTitle;
                                childBean.questionHtmlTitle = bean.questionHtmlTitle;
                                displayList.add(childBean);

                                List<Boolean> readingBooleanList = new ArrayList<>();
                                List<Integer> readingOptionRightFlagIndexList = new ArrayList<>();// 正确选项集合,保存选项的索引
                                List<Integer> readingOptionIsSelectedIndexList = new ArrayList<>();// 当前选中项集合,保存选中项的索引
                                for (int j = 0; j < childBean.optionList.size(); j++) { // 遍历子题选项列表
                                    ExercisesResponseEntity.OptionListBean optionChildBean = childBean.optionList.get(j);
                                    if (optionChildBean.rightFlag) {// 如果选项为正确选项,则保存当前选项的索引到正确选中项列表中
                                        readingOptionRightFlagIndexList.add(j);
                                    }
                                    if (optionChildBean.isSelected) {// 如果选项为选中项,则保存当前选项的索引到选中项列表中
                                        readingOptionIsSelectedIndexList.add(j);
                                    }
                                    // 遍历子题中的所有选项,如果有一个为真,则说明本题已作答
                                    readingBooleanList.add(optionChildBean.isSelected);
                                }
                                if (!readingBooleanList.contains(true)) { // 子题判断所有选项,没有选中项, 说明是未作答
                                    doNotCount++;
                                } else if (readingOptionRightFlagIndexList.equals(readingOptionIsSelectedIndexList)) {
                                    // 子题如果做对了,做对数量+1
                                    rightCount++;
                                } else { // 反之则说明本题做的是错误的
                                    // Each child counts on its own in the tallies, but a single
                                    // wrong child marks the whole group.
                                    wrongCount++;
                                    isAddWrongBean = true;
                                }
                            }
                            // All children are added, not only the wrong ones. A parent with three
                            // children and one wrong child adds 1 to wrongCount and 3 items to
                            // mWrongList.
                            if (isAddWrongBean) {
                                isAddWrongBean = false;
                                mWrongList.addAll(bean.questionList);
                            }
                            break;
                    }
                }

                emitter.onNext(displayList);
                emitter.onComplete();
            }
        }).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<List<ExercisesResponseEntity>>() {
                    @Override
                    public void accept(List<ExercisesResponseEntity> exercisesResponseEntities) throws Throwable {
                        mView.configData(exercisesResponseEntities, mWrongList, rightCount, wrongCount, doNotCount);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Throwable {
                        ToastUtils.show("初始化试题出错, 请返回重试");
                    }
                });
    }

    /**
     * userHistoryAnswer holds comma-separated zero-based option indexes, and each listed option is
     * marked selected. Because the question has a saved answer, every option is then set to show
     * its analysis. An empty history leaves the options as received.
     */
    private void configMultiSelected(ExercisesResponseEntity bean) {
        // 多选回答的历史记录不为空
        if (!TextUtils.isEmpty(bean.userHistoryAnswer)) {
            // 如 0,2 则为A, B
            String[] indexArr = bean.userHistoryAnswer.split(",");
            for (String indexStr : indexArr) {
                int index = Integer.parseInt(indexStr);
                ExercisesResponseEntity.OptionListBean optionBean = bean.optionList.get(index);
                // 多选模式修改选项选中状态isSelected为true
                optionBean.isSelected = true;
            }
            // 因为历史记录已经进行了作答, 所以设置所有展示解析为true
            for (ExercisesResponseEntity.OptionListBean optionBean : bean.optionList) {
                optionBean.isShowAnswer = true;
            }
        }
    }

    /**
     * Same as the multiple-choice case but with one index: "1" selects the second option and turns
     * on analysis for all options.
     */
    private void configSingleSelected(ExercisesResponseEntity bean) {
        // 回答的历史记录不为空
        if (!TextUtils.isEmpty(bean.userHistoryAnswer)) {
            // 单选历史记录在userHistoryAnswer, 如 0 则为A
            int index = Integer.parseInt(bean.userHistoryAnswer);
            bean.optionList.get(index).isSelected = true;
            for (ExercisesResponseEntity.OptionListBean optionBean : bean.optionList) {
                // 因为历史记录已经进行了作答, 所以设置所有展示解析为true
                optionBean.isShowAnswer = true;
            }
        }
    }

    /**
     * Uses the same belongType and dataId as the loaded results. For a daily test, that dataId is
     * the one set by getDailyExamData.
     */
    public void restartPractice() {
        int belongType = mView.getIntent().getIntExtra("belongType", 0);
        int unitId = mView.dataId;
        String url = "/app/question/record/clear/" + belongType + "/" + unitId;
        mRestartDisposable = RxHttpConfig.get(url, new RxHttpListener() {
            @Override
            public void onSuccess(String result) {
                if (TextUtils.isEmpty(result)) return;
                CommonResponseEntity responseEntity = GsonHelper.toBean(result, CommonResponseEntity.class);
                if (responseEntity == null) return;
                if (responseEntity.code == Constants.REQUEST_SUCCESS) {
                    // Once the record is cleared, the practice screen is opened with the same
                    // belongType, unit id, library flag and title (if present). The intent is
                    // passed to startActivityFinish on the view.
                    Intent intent = new Intent(mView, PracticeActivity.class);
                    intent.putExtra("belongType", mView.getIntent().getIntExtra("belongType", 0));
                    intent.putExtra("unitId", mView.dataId);
                    intent.putExtra("isLibrary", mView.getIntent().getBooleanExtra("isLibrary", false));
                    if (mView.getIntent().hasExtra("title"))
                        intent.putExtra("title", mView.getIntent().getStringExtra("title"));
                    mView.startActivityFinish(intent);
                } else if (responseEntity.code==14004){
                    mView.goToLogin();
                } else {
                    ToastUtils.show(responseEntity.msg);
                }
            }

            @Override
            public void onError(Throwable throwable) {
            }
        });
    }

    /**
     * Cancels the loading, counting and restart work so their callbacks do not reach the view
     * after it is torn down.
     */
    public void cancelNetwork() {
        RxHttpConfig.cancel(mGetExamDisposable);
        RxHttpConfig.cancel(mConfigDataDisposable);
        RxHttpConfig.cancel(mRestartDisposable);
    }

}
