/*
 * Loads question sets for an exercise or exam screen from several sources, flattens them into one
 * list of answerable items, and sends answers and scores back to the server. Every loader parses
 * the JSON reply, branches on its status code, then hands the questions to configData. configData
 * expands grouped questions into child items on an IO thread and returns the list to the view on
 * the main thread. For timed sets the loader stores the total time in mExamTotalTime, which the
 * submit methods later use to compute seconds spent. Timed submissions post per-question records
 * first, then the score, then open the result page.
 */
package com.zalnoza.component.function.question.presenter;

import android.text.TextUtils;

import com.hjq.toast.ToastUtils;
import com.zalnoza.component.function.question.activity.ExercisesActivity;
import com.zalnoza.component.function.question.activity.ExercisesResultActivity;
import com.zalnoza.component.function.question.model.ExercisesModel;
import com.zalnoza.component.helper.UmengEventHelper;
import com.elvavex.zrlpa.base.BaseActivity;
import com.elvavex.zrlpa.base.MyActivity;
import com.elvavex.zrlpa.base.presenter.BasePresenter;
import com.elvavex.zrlpa.common.QuestionTypeConst;
import com.elvavex.zrlpa.entity.request.SubmitPracticeResultRequestEntity;
import com.elvavex.zrlpa.entity.response.CollectionAndWrongResponseEntity;
import com.elvavex.zrlpa.entity.response.CommonResponseEntity;
import com.elvavex.zrlpa.entity.response.ExamResponseEntity;
import com.elvavex.zrlpa.entity.response.ExercisesResponseEntity;
import com.elvavex.zrlpa.entity.response.ExercisesSettingResponseEntity;
import com.elvavex.zrlpa.entity.response.RandomExamResponseEntity;
import com.elvavex.zrlpa.helper.ConvertUtils;
import com.elvavex.zrlpa.helper.GsonHelper;
import com.elvavex.zrlpa.http.BaseResultData;
import com.elvavex.zrlpa.http.EntityConsumer;
import com.elvavex.zrlpa.http.RxHttpConfig;
import com.elvavex.zrlpa.http.RxHttpDialogListener;
import com.elvavex.zrlpa.http.RxHttpListener;
import com.elvavex.zrlpa.http.RxLoadingDialogListener;
import com.elvavex.zrlpa.common.Constants;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * Every callback reads the attached view through mView, and its belongType value picks the
 * branches: timers, answer display, history jumps and which result page opens.
 */
public class ExercisesPresenter extends BasePresenter<ExercisesActivity> {

    /**
     * All server calls go through this model; the presenter only builds parameters and interprets
     * the replies.
     */
    private final ExercisesModel model = new ExercisesModel();

    /**
     * 考试总时长(毫秒)
     */
    private long mExamTotalTime;

    //region 请求网络的disposable
    private Disposable mExercisesDataDisposable, mSetDoNextDisposable,
            mGetDoNextDisposable, mFavoriteDisposable, mFavoriteCancelDisposable, mExercisesResultDisposable,
            mExercisesRecordDisposable, mConfigDataDisposable;
    //endregion

    /**
     * 获取练习数据(模拟考试, 章节活题)
     *
     * @param belongType 所属类型
     * @param dataId     数据id
     */
    public void getExercisesData(int belongType, int dataId) {
        // The same request entity used for submitting results is reused here as the query for
        // loading a question set.
        SubmitPracticeResultRequestEntity params = new SubmitPracticeResultRequestEntity();
        params.belongType = belongType;
        params.dataId = dataId;
        // Only belongType 7 sends course and resource identifiers, which are read from the view.
        // submitExercisesRecord(boolean, String, int) adds the same fields for the same type.
        if (mView.getBelongType() == 7) {
            //来自课程详情的资源
            params.courseAttributeType = mView.getCourseAttributeType();
            params.courseId = mView.getCourseId();
            params.resourceAttributeType = mView.getResourceAttributeType();
            params.resourceId = mView.getResourceId();
        }
        // All five loaders store their request in mExercisesDataDisposable, so only the latest
        // load can be cancelled by cancelNetwork.
        mExercisesDataDisposable = model.getExercisesDataNew(params, new RxHttpListener() {

            @Override
            public void onSuccess(String json) {
                // An empty or unparsable reply is dropped with no message. Otherwise the status
                // code picks the path: success configures data, 14004 goes to login, and any other
                // code shows the server message.
                if (TextUtils.isEmpty(json)) return;
                ExamResponseEntity bean = GsonHelper.toBean(json, ExamResponseEntity.class);
                if (bean == null) return;
                if (bean.code == Constants.REQUEST_SUCCESS) {
                    // A null data object or a null list closes the screen. An empty but non-null
                    // list still goes on to configData.
                    if (bean.data == null || bean.data.questionVOList == null) {
                        ToastUtils.show("试题筹备中，敬请期待");
                        mView.finish();
                        return;
                    }
                    configData(bean.data.questionVOList, bean.data.userExamPosition);
                    if (mView.getBelongType() == 4 || mView.getBelongType() == 2) {
                        //如果是考试, 设置总时长. 然后开启计时器. 章节练习不需要
                        mExamTotalTime = bean.data.totalTime * 1000 * 60;
                        mView.setupCountDownTimer(mExamTotalTime);
                    }
                } else if (bean.code == 14004) {
                    //token过期
                    mView.goToLogin();
                } else {
                    ToastUtils.show(bean.msg);
                }
            }

            // Network failures are ignored here, so the screen stays as it was with no message.
            @Override
            public void onError(Throwable e) {

            }

        });
    }

    /**
     * 获取每日一练数据
     */
    public void getDailyExercisesData() {
        // Unlike getExercisesData, this loader takes no identifier; the server reply supplies the
        // dataId for the day's set.
        mExercisesDataDisposable = model.getDailyExercisesData(new RxHttpListener() {

            @Override
            public void onSuccess(String json) {
                if (TextUtils.isEmpty(json)) return;
                ExamResponseEntity bean = GsonHelper.toBean(json, ExamResponseEntity.class);
                if (bean == null) return;
                if (bean.code == Constants.REQUEST_SUCCESS) {
                    if (bean.data == null) {
                        ToastUtils.show("试题筹备中，敬请期待");
                        mView.finish();
                        return;
                    }
                    //保存本次练习的id
                    mView.setDataId(bean.data.dataId);
                    configData(bean.data.questionVOList, bean.data.userExamPosition);
                } else if (bean.code == 14004) {
                    //token过期
                    mView.goToLogin();
                } else {
                    ToastUtils.show(bean.msg);
                }
            }

            @Override
            public void onError(Throwable e) {

            }

        });
    }

    /**
     * 获取随机练习数据
     */
    public void getRandomExercisesData(int dataId) {
        // This random set is always timed, and it always starts at the first question because 0 is
        // passed as the history position.
        mExercisesDataDisposable = model.getRandomExercisesData(dataId, new RxHttpListener() {

            @Override
            public void onSuccess(String json) {
                if (TextUtils.isEmpty(json)) return;
                RandomExamResponseEntity bean = GsonHelper.toBean(json, RandomExamResponseEntity.class);
                if (bean == null) return;
                if (bean.code == Constants.REQUEST_SUCCESS) {
                    configData(bean.data, 0);
                    //设置考试最大时间 进行计时考试
                    mExamTotalTime = mView.getIntent().getIntExtra("TOTAL_EXAM_TIME", 5) * 60 * 1000;
                    mView.setupCountDownTimer(mExamTotalTime);
                } else if (bean.code == 14004) {
                    //token过期
                    mView.goToLogin();
                } else {
                    ToastUtils.show(bean.msg);
                }
            }

            @Override
            public void onError(Throwable e) {

            }

        });
    }

    /**
     * 获取收藏的题目数据
     *
     * @param questionId 数据id
     */
    public void getFavoriteExercisesData(int questionId) {
        // Loads saved questions. An empty result closes the screen without a toast.
        mExercisesDataDisposable = model.getFavoriteExercisesData(questionId, new RxHttpListener() {

            @Override
            public void onSuccess(String json) {
                if (TextUtils.isEmpty(json)) return;
                CollectionAndWrongResponseEntity bean = GsonHelper.toBean(json, CollectionAndWrongResponseEntity.class);
                if (bean == null) return;
                if (bean.code == Constants.REQUEST_SUCCESS) {
                    // An empty favorites list ends the screen silently.
                    if (bean.data == null || bean.data.size() == 0) {
                        mView.finish();
                        return;
                    }
                    //修改数据并设置view
                    configData(bean.data, 0);
                } else if (bean.code == 14004) {
                    //token过期
                    mView.goToLogin();
                } else {
                    ToastUtils.show(bean.msg);
                }
            }

            @Override
            public void onError(Throwable e) {

            }

        });
    }

    /**
     * 获取错题数据
     *
     * @param wrongId  数据id
     * @param fromType 来源类型
     */
    public void getWrongExercisesData(int wrongId, String fromType) {
        // Loads wrong-answer questions. An empty result only shows a toast and keeps the screen
        // open, unlike the favorites loader.
        mExercisesDataDisposable = model.getWrongExercisesData(wrongId, fromType, new RxHttpListener() {

            @Override
            public void onSuccess(String json) {
                if (TextUtils.isEmpty(json)) return;
                CollectionAndWrongResponseEntity bean = GsonHelper.toBean(json, CollectionAndWrongResponseEntity.class);
                if (bean == null) return;
                if (bean.code == Constants.REQUEST_SUCCESS) {
                    if (bean.data == null || bean.data.size() == 0) {
                        ToastUtils.show("暂无数据");
                        return;
                    }
                    //修改数据并设置view
                    configData(bean.data, 0);
                } else if (bean.code == 14004) {
                    //token过期
                    mView.goToLogin();
                } else {
                    ToastUtils.show(bean.msg);
                }
            }

            @Override
            public void onError(Throwable e) {

            }

        });
    }

    /**
     * 修改数据并设置view
     *
     * @param dataList         数据
     * @param userExamPosition 用户上次做到的题目序号
     */
    private void configData(List<ExercisesResponseEntity> dataList, int userExamPosition) {
        //修改数据
        mConfigDataDisposable = Observable.create(new ObservableOnSubscribe<List<ExercisesResponseEntity>>() {

            // subscribe runs on an IO thread (see subscribeOn below), so it may only change the
            // beans and not the views. Results go to the main thread through observeOn.
            @Override
            public void subscribe(ObservableEmitter<List<ExercisesResponseEntity>> emitter) throws Throwable {
                // Builds a flat list in which each entry is one answerable item. Grouped questions
                // contribute one entry per child.
                List<ExercisesResponseEntity> resultList = new ArrayList<>();
                //循环题目
                for (int i = 0; i < dataList.size(); i++) {
                    ExercisesResponseEntity bean = dataList.get(i);
                    // The count is the number of top-level questions, not flattened items.
                    // Children of a group therefore report the same total as ordinary questions.
                    bean.currentQuestionCount = dataList.size();
                    // The switch has no default branch, so a questionType other than 1 to 4 is not
                    // added to resultList.
                    switch (bean.questionType) {
                        case 1:
                            //单选题
                            //处理单选的条目
                            configSingleSelected(bean);
                            //当前题目序号
                            bean.currentQuestionPosition = i + 1;
                            resultList.add(bean);
                            break;
                        case 2:
                            //多选题
                            //处理多选的条目
                            configMultiSelected(bean);
                            //当前题目序号
                            bean.currentQuestionPosition = i + 1;
                            resultList.add(bean);
                            break;
                        // Types 3 and 4 expand into their questionList children. For example,
                        // three top-level questions where the second has two children produce four
                        // items with positions 1, 2, 2, 3 and a count of 3. The two children get
                        // child positions 1 and 2 of 2.
                        case 3:
                        case 4:
                            //案例分析题
                            for (int i1 = 0; i1 < bean.questionList.size(); i1++) {
                                ExercisesResponseEntity childBean = bean.questionList.get(i1);
                                // Children inherit the parent's type, media lists and favorite
                                // flag, so each child can be rendered and favorited on its own.
                                childBean.questionType = bean.questionType;
                                childBean.parentTitleAudioList = bean.titleAudioList;//子题的音频添加父级的
                                childBean.parentTitleVideoList = bean.titleVideoList;//子题的视频添加父级的
                                childBean.collectFlag = bean.collectFlag;
                                childBean.currentQuestionCount = dataList.size();
                                // Children use single-choice handling unless the parent is a
                                // SHARE_QUESTION whose singleFlag is false. Only that case uses
                                // multi-choice handling.
                                if (bean.singleFlag || bean.questionType != QuestionTypeConst.SHARE_QUESTION) {
                                    configSingleSelected(childBean);//单选
                                } else {
                                    configMultiSelected(childBean);//多选
                                }

                                //当前题目序号
                                childBean.currentQuestionPosition = i + 1;
                                //当前题目子题序号
                                childBean.currentChildQuestionCount = bean.questionList.size();
                                // Child indices are 1-based, like currentQuestionPosition, which
                                // repeats the parent's position for every child.
                                childBean.currentChildQuestionPosition = i1 + 1;
                                // The order matters: the child's own stem is saved into
                                // childQuestionHtmlTitle before questionHtmlTitle is overwritten
                                // with the parent's stem. Swapping the two lines would lose the
                                // child stem.
                                childBean.childQuestionHtmlTitle = childBean.questionHtmlTitle;//子题的题干html
                                childBean.questionHtmlTitle = bean.questionHtmlTitle;//总题干的html
                                childBean.parentQuestionId = bean.questionId;//父题的questionId
                                resultList.add(childBean);
                            }
                            break;
                    }
                }
                // The whole flattened list is emitted once and then completed. Any exception
                // thrown above reaches the error lambda, which shows a retry toast.
                emitter.onNext(resultList);
                emitter.onComplete();
            }

        }).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(dataList1 -> {
            //设置view
            mView.configData(dataList1);

            // Only belongTypes 1, 3, 5, 6, 7 and 9 jump to the saved position, and only when the
            // view has no fromType. The loaders that pass 0 as the position send 0 in that case.
            if ((mView.getBelongType() == 1 || mView.getBelongType() == 3 || mView.getBelongType() == 5 || mView.getBelongType() == 6 || mView.getBelongType() == 7 || mView.getBelongType() == 9) && TextUtils.isEmpty(mView.getFromType()))
                //练习类跳转到上次做到的题目; mView.getFromType()不为空时不需要跳转
                mView.goToUserHistoryPosition(userExamPosition);
        }, e -> ToastUtils.show("初始化试题出错, 请返回重试"));
    }

    /**
     * 处理多选的条目, 将选择的item置为选中, 并将所有条目都设置为显示答案
     *
     * @param bean 数据
     */
    private void configMultiSelected(ExercisesResponseEntity bean) {
        // This method is called from the IO thread in configData, so it checks for a detached view
        // before reading belongType.
        if (mView == null) {
            return;
        }
        // Previous answers are restored only outside belongTypes 2, 4 and 102, and not for
        // belongType 1 when fromType is "INTENT_FROM_TYPE2". In those excluded cases options stay
        // unselected and answers stay hidden.
        if ((mView.getBelongType() != 2 && mView.getBelongType() != 4) && (mView.getBelongType() != 1 || (TextUtils.isEmpty(mView.getFromType()) || !mView.getFromType().equals("INTENT_FROM_TYPE2"))) && mView.getBelongType() != 102) { //考试不用显示答案 并且错题收藏不需要显示答案
            if (!TextUtils.isEmpty(bean.userHistoryAnswer)) {
                // The stored multi-choice answer is a comma-separated list of letters. Each part
                // is mapped to an option index separately.
                String[] history = bean.userHistoryAnswer.split(",");
                for (String s : history) {
                    // ConvertUtils.letterToNum turns each letter into an option index. Indices
                    // outside the option list are skipped rather than thrown on.
                    int index = ConvertUtils.letterToNum(s, 1);
                    if (index >= 0 && index < bean.optionList.size()) {
                        bean.optionList.get(index).isSelected = true;
                    }
                }
                // For multi-choice, answers are revealed whenever a history string exists, even if
                // none of its letters matched a valid option.
                for (ExercisesResponseEntity.OptionListBean bean_ : bean.optionList) {
                    //展示答案
                    bean_.isShowAnswer = true;
                }
            }
        }
    }

    /**
     * 处理单选的条目, 将选择的item置为选中, 并将所有条目都设置为显示答案
     *
     * @param bean 数据
     */
    private void configSingleSelected(ExercisesResponseEntity bean) {
        if (mView == null) {
            return;
        }
        // Uses the same belongType and fromType filter as configMultiSelected, so single- and
        // multi-choice items restore history under identical conditions.
        if ((mView.getBelongType() != 2 && mView.getBelongType() != 4) && (mView.getBelongType() != 1 || (TextUtils.isEmpty(mView.getFromType()) || !mView.getFromType().equals("INTENT_FROM_TYPE2"))) && mView.getBelongType() != 102) { //考试不用显示答案 并且错题收藏不需要显示答案
            if (!TextUtils.isEmpty(bean.userHistoryAnswer)) {
                if (bean.optionList != null) {
                    // The whole history string is converted as one letter, because a single-choice
                    // answer holds one option.
                    int index = ConvertUtils.letterToNum(bean.userHistoryAnswer, 1);
                    if (index >= 0 && index < bean.optionList.size()) {
                        bean.optionList.get(index).isSelected = true;
                        // Unlike the multi-choice version, answers are shown only when the stored
                        // letter maps to a valid option index.
                        for (ExercisesResponseEntity.OptionListBean bean_ : bean.optionList) {
                            //展示答案
                            bean_.isShowAnswer = true;
                        }
                    }
                }
            }
        }
    }

    /**
     * 获取 自动下一题设置
     */
    public void getPageNextSetting() {
        // Reads the server-side auto-next setting and passes its switchFlag to the view on
        // success.
        mGetDoNextDisposable = model.getDoNextSetting(new RxHttpListener() {

            @Override
            public void onSuccess(String json) {
                if (TextUtils.isEmpty(json)) return;
                ExercisesSettingResponseEntity bean = GsonHelper.toBean(json, ExercisesSettingResponseEntity.class);
                if (bean == null) return;
                // On success the reply is assumed to carry a data object, because data.switchFlag
                // is read without a null check.
                if (bean.code == Constants.REQUEST_SUCCESS) {
                    //设置自动下一题
                    mView.setSwitchFlag(bean.data.switchFlag);
                } else if (bean.code == 14004) {
                    //token过期
                    mView.goToLogin();
                } else {
                    ToastUtils.show(bean.msg);
                }
            }

            @Override
            public void onError(Throwable e) {

            }

        });
    }

    /**
     * 设置  自动下一题设置
     *
     * @param switchFlag 是否开启
     */
    public void setPageNextSetting(boolean switchFlag) {
        // Saves the auto-next switch on the server. Only failures produce visible feedback.
        mSetDoNextDisposable = model.setDoNextSetting(switchFlag, new RxHttpListener() {

            @Override
            public void onSuccess(String json) {
                if (TextUtils.isEmpty(json)) return;
                CommonResponseEntity bean = GsonHelper.toBean(json, CommonResponseEntity.class);
                if (bean == null) return;
                // A successful save needs no UI change, because the view already reflects the
                // switch the user toggled.
                if (bean.code == Constants.REQUEST_SUCCESS) {
                    //设置成功, 无需处理
                } else if (bean.code == 14004) {
                    //token过期
                    mView.goToLogin();
                } else {
                    ToastUtils.show(bean.msg);
                }
            }

            @Override
            public void onError(Throwable e) {

            }

        });
    }

    /**
     * 收藏题目
     */
    public void favorite(HashMap<String, Object> paramsMap, ExercisesResponseEntity questionBean) {
        // Sends the favorite request while RxLoadingDialogListener drives a loading dialog on the
        // view.
        mFavoriteDisposable = model.favorite(paramsMap, new RxHttpListener() {

            @Override
            public void onSuccess(String json) {
                if (TextUtils.isEmpty(json)) return;
                CommonResponseEntity bean = GsonHelper.toBean(json, CommonResponseEntity.class);
                if (bean == null) return;
                if (bean.code == Constants.REQUEST_SUCCESS) {
                    // The bean is updated before the view, so setFavorite sees the new flag when
                    // it renders.
                    questionBean.collectFlag = true;
                    mView.setFavorite(true, questionBean);
                    ToastUtils.show("已收藏");
                } else if (bean.code == 14004) {
                    //token过期
                    mView.goToLogin();
                } else {
                    ToastUtils.show(bean.msg);
                }
            }

            @Override
            public void onError(Throwable e) {

            }

        }, new RxLoadingDialogListener(mView));
    }

    /**
     * 取消收藏题目
     */
    public void favoriteCancel(HashMap<String, Object> paramsMap, ExercisesResponseEntity questionBean) {
        // Cancels a favorite. The success path depends on whether the screen is the belongType 102
        // list.
        mFavoriteCancelDisposable = model.favoriteCancel(paramsMap, new RxHttpListener() {

            @Override
            public void onSuccess(String json) {
                if (TextUtils.isEmpty(json)) return;
                CommonResponseEntity bean = GsonHelper.toBean(json, CommonResponseEntity.class);
                if (bean == null) return;
                if (bean.code == Constants.REQUEST_SUCCESS) {
                    questionBean.collectFlag = false;
                    // On belongType 102 the question is removed through deleteFavorite with no
                    // toast. Everywhere else only the star state changes.
                    if (mView.getBelongType() == 102) {
                        //如果是收藏题目取消收藏, 就删除那道题
                        mView.deleteFavorite();
                    } else {
                        mView.setFavorite(false, questionBean);
                        ToastUtils.show("取消收藏");
                    }
                } else if (bean.code == 14004) {
                    //token过期
                    mView.goToLogin();
                } else {
                    ToastUtils.show(bean.msg);
                }
            }

            @Override
            public void onError(Throwable e) {

            }

        }, new RxLoadingDialogListener(mView));
    }

    /**
     * 设置收藏状态
     */
    public void setCollectFlag(ExercisesResponseEntity questionBean, List<ExercisesResponseEntity> data) {
        // Matches on currentQuestionPosition, not questionId. Every child of a grouped question
        // shares its parent's position, so all children get the same flag at once.
        for (ExercisesResponseEntity bean : data) {
            if (bean.currentQuestionPosition == questionBean.currentQuestionPosition)
                bean.collectFlag = questionBean.collectFlag;
        }
    }

    /**
     * 重做 考试/模拟
     */
    public void restartPractice(long currentTime, List<ExercisesResponseEntity> data) {
        // The restart call has no listener on failure. Only a success continues the flow, by
        // resubmitting the current answers.
        EntityConsumer entityConsumer = new EntityConsumer<BaseResultData.Null>() {

            @Override
            public void success(BaseResultData.Null bean) {
                submitExercisesRecord(data, currentTime);
            }

        };
        // After the server confirms the restart, submitExercisesRecord posts the records and, for
        // belongTypes 2 and 4, the score.
        model.restartPractice(mView.getBelongType(), mView.getDataId(), entityConsumer);
    }

    /**
     * 提交练习结果 (用于 考试, 模拟)
     *
     * @param currentTime 剩余时间
     * @param data        数据
     */
    public void submitExercisesResult(long currentTime, List<ExercisesResponseEntity> data) {
        if (mView == null) {
            return;
        }
        // Both identifiers are captured before the request, so the callback and result page use
        // the values from submission time.
        int belongType = mView.getBelongType();
        int practiceServeId = mView.getDataId();
        // Spent seconds are the total minus the remaining countdown, in milliseconds, divided by
        // 1000. For example, a 1,800,000 ms exam with 600,000 ms left gives 1200 seconds.
        int userSpendTime = (int) (mExamTotalTime - currentTime) / 1000;
        int practiceScore = 0;
        // The score is computed on the device by adding each item's point for every correct item
        // in the flattened list.
        for (ExercisesResponseEntity bean : data) {
            // A single-choice item scores if any selected option is marked right. The break stops
            // it from scoring twice.
            if (bean.singleFlag) {//单题选项逻辑
                for (ExercisesResponseEntity.OptionListBean bean_ : bean.optionList) {
                    if (bean_.isSelected && bean_.rightFlag) {
                        practiceScore += bean.point;
                        break;
                    }
                }
            } else {//多选项逻辑
                // A multi-choice item scores only when the selected pattern matches the right
                // pattern exactly. For example, right [true, false, true] with selected [true,
                // false, false] earns nothing.
                boolean[] answers = new boolean[bean.optionList.size()];
                boolean[] allAnswers = new boolean[bean.optionList.size()];
                for (int i1 = 0; i1 < bean.optionList.size(); i1++) {
                    ExercisesResponseEntity.OptionListBean answerListBean = bean.optionList.get(i1);
                    answers[i1] = answerListBean.isSelected;
                    allAnswers[i1] = answerListBean.rightFlag;
                }
                if (Arrays.equals(answers, allAnswers)) {
                    practiceScore += bean.point;
                }
            }
        }

        // Sends the score and spent time together with the belongType and data id read above.
        mExercisesResultDisposable = model.submitExercisesResult(belongType, practiceServeId, userSpendTime, practiceScore, new RxHttpListener() {
            @Override
            public void onSuccess(String json) {
                if (TextUtils.isEmpty(json)) return;
                CommonResponseEntity bean = GsonHelper.toBean(json, CommonResponseEntity.class);
                if (bean == null) return;

                if (bean.code == Constants.REQUEST_SUCCESS) {
                    // After a successful submit, belongTypes 2 and 4 open the exam result page
                    // with the full question list. Type 7 opens the course variant, and others
                    // open the plain result page. Each of these closes this screen.
                    if (mView.getBelongType() == 2 || mView.getBelongType() == 4) {
                        goToResultPage(data, userSpendTime);
                    } else if (mView.getBelongType() == 7) {
                        // The course route needs the view as a MyActivity, while the plain route
                        // below only needs a BaseActivity.
                        ExercisesResultActivity.toThis((MyActivity) mView, mView.getDataId(), mView.getBelongType(), mView.getCourseId(), mView.getCourseAttributeType(), mView.getResourceId(), mView.getResourceAttributeType(), null);
                        mView.finish();
                    } else {
                        ExercisesResultActivity.toThis((BaseActivity) mView, mView.getDataId(), mView.getBelongType());
                        mView.finish();
                    }
                } else if (bean.code == 14004) {
                    //token过期
                    mView.goToLogin();
                } else {
                    // The loading dialog is dismissed only on failures. On success it stays up
                    // until the activity finishes.
                    ToastUtils.show(bean.msg);
                    mView.dismissLoadingDialog();
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.dismissLoadingDialog();
            }
        }, new RxHttpDialogListener() {
            // The dialog is shown when the request starts. Nothing is hidden in onEnd, for the
            // reason given above.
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
     * 提交做题记录, 成功后提交考试结果
     *
     * @param data 传进来的题目列表
     */
    public void submitExercisesRecord(List<ExercisesResponseEntity> data, long currentTime) {
        if (mView == null) {
            return;
        }
        // The same spent-time rule applies as in submitExercisesResult, although this request
        // sends 0 for time and the result call computes the value again.
        int belongType = mView.getBelongType();
        int practiceServeId = mView.getDataId();
        int userSpendTime = (int) (mExamTotalTime - currentTime) / 1000;
        List<SubmitPracticeResultRequestEntity.RecordSubAddDTOListBean> recordSubVoList = new ArrayList<>();
        for (ExercisesResponseEntity bean : data) {
            // An item with no selected option is not recorded at all, rather than being recorded
            // as wrong.
            boolean flag = false;
            for (ExercisesResponseEntity.OptionListBean bean_ : bean.optionList) {
                if (bean_.isSelected) {
                    flag = true;
                    break;
                }
            }
            //未作答的题目跳过
            if (!flag)
                continue;

            // A single-choice record stores the option index as text, not a letter.
            if (bean.singleFlag) {//单题选项逻辑
                SubmitPracticeResultRequestEntity.RecordSubAddDTOListBean subBean = new SubmitPracticeResultRequestEntity.RecordSubAddDTOListBean();//实例化子类
                subBean.questionId = bean.questionId;
                for (int y = 0; y < bean.optionList.size(); y++) {
                    ExercisesResponseEntity.OptionListBean bean_ = bean.optionList.get(y);
                    if (bean_.isSelected && bean_.rightFlag)
                        subBean.answerFlag = true;
                    // If several options were selected, the last selected index in the loop wins.
                    if (bean_.isSelected)
                        subBean.userAnswer = String.valueOf(y);
                }
                recordSubVoList.add(subBean);
            } else {//多选项逻辑
                SubmitPracticeResultRequestEntity.RecordSubAddDTOListBean subBean = new SubmitPracticeResultRequestEntity.RecordSubAddDTOListBean();//实例化子类
                subBean.questionId = bean.questionId;

                // Both lists are filled in ascending index order, so comparing them with equals
                // checks for an exact match of right and selected options.
                StringBuilder stringBuilder = new StringBuilder();
                List<Integer> requestList = new ArrayList<>(); // 获取这道题正确的列表
                List<Integer> rightList = new ArrayList<>(); // 获取选中的列表
                for (int y = 0; y < bean.optionList.size(); y++) {
                    ExercisesResponseEntity.OptionListBean bean_ = bean.optionList.get(y);
                    if (bean_.rightFlag)
                        requestList.add(y);

                    if (bean_.isSelected) {
                        stringBuilder.append(y).append(",");
                        rightList.add(y);
                    }
                }

                // For example, right options [0, 2] with selected [0, 2] mark the answer as
                // correct, while selected [0] does not.
                if (requestList.equals(rightList))
                    subBean.answerFlag = true;
                // Indices are joined with a trailing comma that is then cut off. Selecting 0 and 2
                // gives "0,2," and then "0,2". Unanswered items were already skipped above, so the
                // builder is never empty here.
                subBean.userAnswer = stringBuilder.toString().substring(0, stringBuilder.length() - 1);
                recordSubVoList.add(subBean);
            }
        }

        // When nothing was answered, timed types skip the record request and go straight to the
        // score submission. Other types send nothing.
        if (recordSubVoList.size() == 0) {
            //没有选题 不需要提交答案
            if (mView.getBelongType() == 2) {
                submitExercisesResult(currentTime, data);
                return;
            } else if (mView.getBelongType() == 4) {
                submitRandomExercisesResult(currentTime, data);
                return;
            } else {
                return;
            }
        }

        // Posts all answered records in one request, passing 0 as the third argument.
        mExercisesRecordDisposable = model.submitExercisesRecord(belongType, practiceServeId, 0, recordSubVoList, new RxHttpListener() {
            @Override
            public void onSuccess(String json) {
                if (TextUtils.isEmpty(json)) return;
                CommonResponseEntity bean = GsonHelper.toBean(json, CommonResponseEntity.class);
                if (bean == null) return;
                // The score is sent only after the records succeed, so the result page reflects
                // what the server has recorded.
                if (bean.code == Constants.REQUEST_SUCCESS) {
                    ToastUtils.show("提交考试结果成功");
                    if (mView.getBelongType() == 2) {
                        submitExercisesResult(currentTime, data);
                    } else if (mView.getBelongType() == 4) {
                        submitRandomExercisesResult(currentTime, data);
                    }
                } else if (bean.code == 14004) {
                    //token过期
                    mView.goToLogin();
                } else {
                    ToastUtils.show(bean.msg);
                }
            }

            @Override
            public void onError(Throwable e) {
            }
        }, new RxHttpDialogListener() {
            // This dialog is shown and hidden around the record request. The chained score
            // submission then shows its own dialog.
            @Override
            public void onStart() {
                mView.showLoadingDialog();
            }

            @Override
            public void onEnd() {
                mView.dismissLoadingDialog();
            }
        });
    }

    /**
     * 跳转到结果页面
     *
     * @param data              题目
     * @param userSpendTimeSave 用户使用时间
     */
    private void goToResultPage(List<ExercisesResponseEntity> data, int userSpendTimeSave) {
        // The flattened question list is passed to the result page, and this screen is then
        // closed.
        ExercisesResultActivity.toThisForExamination((MyActivity) mView, mView.getDataId(), mView.getBelongType(), userSpendTimeSave, data);
        mView.finish();
    }

    /**
     * 提交练习记录 (用于 章节练习, 每日一练)
     */
    public void submitExercisesRecord(boolean answerFlag, String userAnswer, int questionId) {
        // Records one answer right away during untimed practice, not as a batch at the end.
        if (mView == null) return;

        List<SubmitPracticeResultRequestEntity.RecordSubAddDTOListBean> recordSubVoList = new ArrayList<>();

        SubmitPracticeResultRequestEntity.RecordSubAddDTOListBean subBean = new SubmitPracticeResultRequestEntity.RecordSubAddDTOListBean();//实例化子类

        subBean.answerFlag = answerFlag;
        subBean.userAnswer = userAnswer;
        subBean.questionId = questionId;
        recordSubVoList.add(subBean);

        SubmitPracticeResultRequestEntity params = new SubmitPracticeResultRequestEntity();
        params.belongType = mView.getBelongType();
        params.dataId = mView.getDataId();
        // The position is 1-based, so index 4 is saved as 5.
        params.userExamPosition = mView.getCurrentExercisesPosition() + 1;//当前做到题目序号
        params.recordSubAddDTOList = recordSubVoList;
        // Adds the same course and resource fields as getExercisesData for belongType 7.
        if (mView.getBelongType() == 7) {
            //来自课程详情的资源
            params.courseAttributeType = mView.getCourseAttributeType();
            params.courseId = mView.getCourseId();
            params.resourceAttributeType = mView.getResourceAttributeType();
            params.resourceId = mView.getResourceId();
        }
        // No listener is given and the disposable is not kept, so the outcome is not observed and
        // cancelNetwork cannot stop this request.
        model.submitExercisesRecord(params, null, null);
    }

    /**
     * 提交随机练习结果 (用于 考试, 模拟)
     *
     * @param currentTime 剩余时间
     * @param data        数据
     */
    public void submitRandomExercisesResult(long currentTime, List<ExercisesResponseEntity> data) {
        if (mView == null) {
            return;
        }
        // Unlike submitExercisesResult, no belongType is sent, because the random-set endpoint has
        // no such parameter.
        int practiceServeId = mView.getDataId();
        int userSpendTime = (int) (mExamTotalTime - currentTime) / 1000;
        int practiceScore = 0;
        // Uses the same scoring rules as submitExercisesResult: any right selection for
        // single-choice, and an exact pattern match for multi-choice.
        for (ExercisesResponseEntity bean : data) {
            if (bean.singleFlag) {//单题选项逻辑
                for (ExercisesResponseEntity.OptionListBean bean_ : bean.optionList) {
                    if (bean_.isSelected && bean_.rightFlag) {
                        practiceScore += bean.point;
                        break;
                    }
                }
            } else {//多选项逻辑
                boolean[] answers = new boolean[bean.optionList.size()];
                boolean[] allAnswers = new boolean[bean.optionList.size()];
                for (int i1 = 0; i1 < bean.optionList.size(); i1++) {
                    ExercisesResponseEntity.OptionListBean answerListBean = bean.optionList.get(i1);
                    answers[i1] = answerListBean.isSelected;
                    allAnswers[i1] = answerListBean.rightFlag;
                }
                if (Arrays.equals(answers, allAnswers)) {
                    practiceScore += bean.point;
                }
            }
        }

        // Shares mExercisesResultDisposable with submitExercisesResult, so whichever runs last is
        // the one cancelNetwork can stop.
        mExercisesResultDisposable = model.submitRandomExercisesResult(practiceServeId, userSpendTime, practiceScore, new RxHttpListener() {

            @Override
            public void onSuccess(String json) {
                if (TextUtils.isEmpty(json)) return;
                CommonResponseEntity bean = GsonHelper.toBean(json, CommonResponseEntity.class);
                if (bean == null) return;
                // Random sets always open the exam result page on success, whatever the
                // belongType.
                if (bean.code == Constants.REQUEST_SUCCESS) {
                    goToResultPage(data, userSpendTime);
                } else if (bean.code == 14004) {
                    //token过期
                    mView.goToLogin();
                } else {
                    ToastUtils.show(bean.msg);
                    mView.dismissLoadingDialog();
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
     * 取消网络请求
     */
    public void cancelNetwork() {
        // Cancels all eight stored disposables, including the IO work in configData. Requests that
        // were never stored in a field are not affected.
        RxHttpConfig.cancel(mConfigDataDisposable);
        RxHttpConfig.cancel(mExercisesDataDisposable);
        RxHttpConfig.cancel(mSetDoNextDisposable);
        RxHttpConfig.cancel(mGetDoNextDisposable);
        RxHttpConfig.cancel(mFavoriteDisposable);
        RxHttpConfig.cancel(mFavoriteCancelDisposable);
        RxHttpConfig.cancel(mExercisesResultDisposable);
        RxHttpConfig.cancel(mExercisesRecordDisposable);
    }

    /**
     * 章节练习自动下一题
     *
     * @param topicId 题目id
     */
    public void umengEventAutoNext(int topicId) {
        // Sends an analytics event carrying the question id as a string when the next question
        // opens automatically.
        UmengEventHelper.Builder(mView, "ExaminationLibrary_ChapterPractice_NextQuestion")
                .flowPutData("topicId", String.valueOf(topicId))
                .sendEvent(true, false);
    }
}
