/*
 * Drives the practice screen: it loads a question set from the model, flattens it on an io thread
 * into one display list with any earlier answers marked, then gives it to the view and jumps to
 * the saved position. The daily-practice set is loaded through its own request. Other methods read
 * and write the auto-next switch, submit the finished set and open the result screen, and add or
 * remove a favorite. Each request keeps its Disposable in a field so cancelNetwork can cancel them
 * together, and a new call of the same kind overwrites the earlier handle. Every response is
 * handled the same way: an empty or unparsable body is ignored, success updates the view, code
 * 14004 opens login, and any other code toasts the server message.
 */
package com.elvavex.zrlpa.function.exam.presenter;

import android.content.Intent;
import android.text.TextUtils;

import com.hjq.toast.ToastUtils;
import com.zalnoza.component.helper.UmengEventHelper;
import com.elvavex.zrlpa.base.presenter.BasePresenter;
import com.elvavex.zrlpa.common.BelongTypeConst;
import com.elvavex.zrlpa.common.QuestionTypeConst;
import com.elvavex.zrlpa.entity.response.CommonResponseEntity;
import com.elvavex.zrlpa.entity.response.ExamResponseEntity;
import com.elvavex.zrlpa.entity.response.ExercisesResponseEntity;
import com.elvavex.zrlpa.entity.response.ExercisesSettingResponseEntity;
import com.elvavex.zrlpa.function.exam.activity.PracticeActivity;
import com.elvavex.zrlpa.function.exam.activity.PracticeResultActivity;
import com.elvavex.zrlpa.function.exam.model.PracticeActivityModel;
import com.elvavex.zrlpa.helper.GsonHelper;
import com.elvavex.zrlpa.http.RxHttpConfig;
import com.elvavex.zrlpa.http.RxHttpListener;
import com.elvavex.zrlpa.http.RxLoadingDialogListener;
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

public class PracticeActivityPresenter extends BasePresenter<PracticeActivity> {

    private final PracticeActivityModel model = new PracticeActivityModel();
    private Disposable mGetDataDisposable, mConfigDataDisposable, mGetPageNextDisposable,
            mSetPageNextDisposable, mSubmitResultDisposable, mFavoriteDisposable,
            mFavoriteCancelDisposable;
    /**
     * Saved answering position from the last successful load; it is read only after the background
     * list build finishes, so it must be set before configData is called.
     */
    private int mUserExamPosition;

    public void getExamData() {
        // Both extras fall back to 0 when the launching intent does not carry them.
        int belongType = mView.getIntent().getIntExtra("belongType", 0);
        int unitId = mView.getIntent().getIntExtra("unitId", 0);
        //每日一练走单独的接口
        if (belongType == BelongTypeConst.DAILY_TEST) {
            // Daily practice uses its own request and returns here, so the general request below
            // is not sent for it.
            getDailyExamData();
            return;
        }
        mGetDataDisposable = model.getExamData(belongType, unitId, new RxHttpListener() {
            @Override
            public void onSuccess(String response) {
                if (TextUtils.isEmpty(response)) {
                    return;
                }
                ExamResponseEntity responseEntity = GsonHelper.toBean(response, ExamResponseEntity.class);
                if (responseEntity == null) {
                    return;
                }
                if (responseEntity.code == Constants.REQUEST_SUCCESS) {
                    // Stored before configData starts, because the subscriber that jumps to this
                    // position runs later on the main thread.
                    mUserExamPosition = responseEntity.data.userExamPosition;
                    configData(responseEntity.data.questionVOList);
                } else if (responseEntity.code == 14004) {
                    // Code 14004 is treated as "login required" by every handler in this class.
                    mView.goToLogin();
                } else {
                    ToastUtils.show(responseEntity.msg);
                }
            }

            // Network failures are swallowed: no toast is shown and the view is not updated.
            @Override
            public void onError(Throwable e) {

            }
        });
    }

    /**
     * 获取每日一练试题, dataId 取自返回数据
     */
    public void getDailyExamData() {
        mGetDataDisposable = model.getDailyExamData(new RxHttpListener() {
            @Override
            public void onSuccess(String response) {
                if (TextUtils.isEmpty(response)) {
                    return;
                }
                ExamResponseEntity responseEntity = GsonHelper.toBean(response, ExamResponseEntity.class);
                if (responseEntity == null) {
                    return;
                }
                if (responseEntity.code == Constants.REQUEST_SUCCESS) {
                    mUserExamPosition = responseEntity.data.userExamPosition;
                    // This is the only place in this class that writes the view's dataId;
                    // submitExamResult later sends that value as the unit id and passes it to the
                    // result screen.
                    mView.dataId = responseEntity.data.dataId;
                    configData(responseEntity.data.questionVOList);
                } else if (responseEntity.code == 14004) {
                    mView.goToLogin();
                } else {
                    ToastUtils.show(responseEntity.msg);
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    /**
     * Returns without touching the view for a null or empty list. The entities passed in are
     * changed in place and then delivered to the view, so the view ends up holding the same
     * objects the response produced.
     */
    private void configData(List<ExercisesResponseEntity> questionList) {
        if (questionList == null || questionList.size() == 0) {
            return;
        }
        mConfigDataDisposable = Observable.create(new ObservableOnSubscribe<List<ExercisesResponseEntity>>() {
            @Override
            public void subscribe(ObservableEmitter<List<ExercisesResponseEntity>> emitter) throws Throwable {
                List<ExercisesResponseEntity> list = new ArrayList<>();
                //处理完整数据, 发送
                for (int i = 0; i < questionList.size(); i++) {
                    ExercisesResponseEntity responseEntity = questionList.get(i);
                    // Every entry, including expanded children, gets the count of top-level
                    // questions, so the total shown is the number of parent questions and not the
                    // number of children.
                    responseEntity.currentQuestionCount = questionList.size();
                    // Question types other than the four handled cases fall through the switch and
                    // are left out of the display list.
                    switch (responseEntity.questionType) {
                        case QuestionTypeConst.SINGLE:
                            configSingleSelected(responseEntity);
                            // Positions are 1-based over the original list; for example, the third
                            // question gets position 3.
                            responseEntity.currentQuestionPosition = i + 1;
                            list.add(responseEntity);
                            break;
                        case QuestionTypeConst.MULTIPLE:
                            configMultiSelected(responseEntity);
                            responseEntity.currentQuestionPosition = i + 1;
                            list.add(responseEntity);
                            break;
                        //含子题目的类型, 展开为子题目
                        case QuestionTypeConst.SHARE_QUESTION:
                        case QuestionTypeConst.SHARE_OPTION:
                            // A shared question must carry a non-null child list. An exception
                            // thrown inside subscribe reaches the error consumer and shows the
                            // initialisation-failure toast.
                            for (int j = 0; j < responseEntity.questionList.size(); j++) {
                                ExercisesResponseEntity item = responseEntity.questionList.get(j);
                                //子题目沿用父题目的数据
                                item.questionType = responseEntity.questionType;
                                item.titleAudioList = responseEntity.titleAudioList;
                                item.titleVideoList = responseEntity.titleVideoList;
                                item.collectFlag = responseEntity.collectFlag;
                                item.currentQuestionCount = questionList.size();
                                //如果是多选形式, 按多选处理
                                if (responseEntity.singleFlag == false && responseEntity.questionType == QuestionTypeConst.SHARE_QUESTION) {
                                    configMultiSelected(item);
                                } else {
                                    configSingleSelected(item);
                                }
                                // Children share their parent's position. For example, a parent at
                                // index 4 with 3 children yields three entries at position 5 with
                                // child positions 1, 2 and 3; setCollectFlag relies on this shared
                                // position.
                                item.currentQuestionPosition = i + 1;
                                item.currentChildQuestionCount = responseEntity.questionList.size();
                                item.currentChildQuestionPosition = j + 1;
                                //保存原始标题
                                item.childQuestionHtmlTitle = item.questionHtmlTitle;
                                //更新化为用于展示的标题
                                item.questionHtmlTitle = responseEntity.questionHtmlTitle;
                                list.add(item);
                            }
                            break;
                    }
                }
                // The whole list is emitted in one go, so the view receives nothing until every
                // question has been processed.
                emitter.onNext(list);
                emitter.onComplete();
            }
        }).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(list -> {
                    // Runs on the main thread because of observeOn. The list is set first so that
                    // the position the view jumps to already exists.
                    mView.configData(list);
                    mView.goToUserHistoryPosition(mUserExamPosition);
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Throwable {
                        // Any exception raised while flattening ends up here, such as a stored
                        // answer index that is not a number or is out of range.
                        ToastUtils.show("初始化试题出错, 请返回重试");
                    }
                });

    }


    //设置多选
    private void configMultiSelected(ExercisesResponseEntity bean) {
        //有历史答案时, 标记已选选项
        if (!TextUtils.isEmpty(bean.userHistoryAnswer)) {
            //答案
            String[] array = bean.userHistoryAnswer.split(",");
            // userHistoryAnswer holds comma-separated zero-based option indexes; for example,
            // "0,2" selects the first and third options. An entry that is not a number or is out
            // of range throws, and that aborts the whole list build.
            for (String str : array) {
                int position = Integer.parseInt(str);
                bean.optionList.get(position).isSelected = true;
            }
            //选项都要填充显示答案
            for (ExercisesResponseEntity.OptionListBean option : bean.optionList) {
                // Answers are revealed on every option only when an earlier answer exists; with no
                // earlier answer the flags are left as they came.
                option.isShowAnswer = true;
            }
        }
    }

    //单选
    private void configSingleSelected(ExercisesResponseEntity bean) {
        //有答案,就是有选项
        if (!TextUtils.isEmpty(bean.userHistoryAnswer)) {
            // A single-choice answer is one zero-based index; for example, "1" selects the second
            // option.
            bean.optionList.get(Integer.parseInt(bean.userHistoryAnswer)).isSelected = true;
            //选项都要填充显示答案
            for (ExercisesResponseEntity.OptionListBean option : bean.optionList) {
                option.isShowAnswer = true;
            }
        }
    }

    /**
     * 获取答题自动下一题开关是否打开
     */
    public void getPageNextSetting() {
        // Fetches the auto-next switch and pushes it to the view. On failure or an empty body the
        // view keeps its current switch state.
        mGetPageNextDisposable = model.getPageNextSetting(new RxHttpListener() {
            @Override
            public void onSuccess(String response) {
                if (TextUtils.isEmpty(response)) {
                    return;
                }
                ExercisesSettingResponseEntity responseEntity = GsonHelper.toBean(response, ExercisesSettingResponseEntity.class);
                if (responseEntity == null) {
                    return;
                }
                if (responseEntity.code == Constants.REQUEST_SUCCESS) {
                    mView.setSwitchFlag(responseEntity.data.switchFlag);
                } else if (responseEntity.code == 14004) {
                    mView.goToLogin();
                } else {
                    ToastUtils.show(responseEntity.msg);
                }
            }

            @Override
            public void onError(Throwable e) {
            }
        });
    }

    /**
     * 答题自动下一题开关
     *
     * @param switchFlag 是否打开
     */
    public void setPageNextSetting(boolean switchFlag) {
        // Success changes nothing in the view, and a failing code or network error does not roll
        // back the switch state the caller already holds.
        mSetPageNextDisposable = model.setPageNextSetting(switchFlag, new RxHttpListener() {
            @Override
            public void onSuccess(String response) {
                if (TextUtils.isEmpty(response)) {
                    return;
                }
                CommonResponseEntity responseEntity = GsonHelper.toBean(response, CommonResponseEntity.class);
                if (responseEntity == null) {
                    return;
                }
                if (responseEntity.code == Constants.REQUEST_SUCCESS) {
                    //成功无需处理
                } else if (responseEntity.code == 14004) {
                    mView.goToLogin();
                } else {
                    ToastUtils.show(responseEntity.msg);
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    public void submitExamResult() {
        int belongType = mView.getIntent().getIntExtra("belongType", 0);
        // The unit id sent here is the view's dataId, not the unitId intent extra that was used to
        // load the questions.
        int unitId = mView.dataId;
        // The RxLoadingDialogListener shows a loading dialog on the view while the request runs.
        mSubmitResultDisposable = model.submitExamResult(belongType, unitId, new RxHttpListener() {
            @Override
            public void onSuccess(String response) {
                if (TextUtils.isEmpty(response)) {
                    return;
                }
                CommonResponseEntity responseEntity = GsonHelper.toBean(response, CommonResponseEntity.class);
                if (responseEntity == null) {
                    return;
                }
                if (responseEntity.code == Constants.REQUEST_SUCCESS) {
                    // The result screen receives the same belongType and library flag the practice
                    // screen was opened with, plus dataId as its unit id.
                    Intent intent = new Intent(mView, PracticeResultActivity.class);
                    intent.putExtra("belongType", mView.getIntent().getIntExtra("belongType", 0));
                    intent.putExtra("unitId", mView.dataId);
                    intent.putExtra("isLibrary", mView.getIntent().getBooleanExtra("isLibrary", false));
                    //有标题时传给结果页
                    if (mView.getIntent().hasExtra("title")) {
                        // The title is forwarded only when the practice screen was given one.
                        intent.putExtra("title", mView.getIntent().getStringExtra("title"));
                    }
                    mView.startActivityFinish(intent);
                } else if (responseEntity.code == 14004) {
                    mView.goToLogin();
                } else {
                    ToastUtils.show(responseEntity.msg);
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        }, new RxLoadingDialogListener(mView));
    }

    /**
     * 收藏题目
     */
    public void favorite(int questionId) {
        // On success only the view's favorite state changes; the question entity's collectFlag is
        // not touched here and is kept in step through setCollectFlag.
        mFavoriteDisposable = model.favorite(questionId, new RxHttpListener() {
            @Override
            public void onSuccess(String response) {
                if (TextUtils.isEmpty(response)) {
                    return;
                }
                CommonResponseEntity responseEntity = GsonHelper.toBean(response, CommonResponseEntity.class);
                if (responseEntity == null) {
                    return;
                }
                if (responseEntity.code == Constants.REQUEST_SUCCESS) {
                    mView.setFavorite(true);
                    ToastUtils.show("已收藏");
                } else if (responseEntity.code == 14004) {
                    mView.goToLogin();
                } else {
                    ToastUtils.show(responseEntity.msg);
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        }, new RxLoadingDialogListener(mView));
    }

    /**
     * 取消收藏
     */
    public void favoriteCancel(int questionId) {
        // Mirrors favorite: on success the view's favorite state is cleared and a confirmation
        // toast is shown.
        mFavoriteCancelDisposable = model.favoriteCancel(questionId, new RxHttpListener() {
            @Override
            public void onSuccess(String response) {
                if (TextUtils.isEmpty(response)) {
                    return;
                }
                CommonResponseEntity responseEntity = GsonHelper.toBean(response, CommonResponseEntity.class);
                if (responseEntity == null) {
                    return;
                }
                if (responseEntity.code == Constants.REQUEST_SUCCESS) {
                    mView.setFavorite(false);
                    ToastUtils.show("取消收藏");

                } else if (responseEntity.code == 14004) {
                    mView.goToLogin();
                } else {
                    ToastUtils.show(responseEntity.msg);
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        }, new RxLoadingDialogListener(mView));
    }

    /**
     * 设置收藏状态, 同一题目下的子题目同步
     *
     * @param childBean 当前展示的子题目
     */
    public void setCollectFlag(ExercisesResponseEntity childBean, List<ExercisesResponseEntity> list) {
        // Matches on currentQuestionPosition, so every entry at the same top-level position gets
        // the flag. For example, favoriting one of three children at position 5 updates all three.
        for (ExercisesResponseEntity item : list) {
            if (item.currentQuestionPosition == childBean.currentQuestionPosition) {
                item.collectFlag = childBean.collectFlag;
            }
        }
    }

    public void cancelNetwork() {
        // Cancels the most recent request of each kind, including the background list build
        // started by configData.
        RxHttpConfig.cancel(mGetDataDisposable);
        RxHttpConfig.cancel(mConfigDataDisposable);
        RxHttpConfig.cancel(mGetPageNextDisposable);
        RxHttpConfig.cancel(mSetPageNextDisposable);
        RxHttpConfig.cancel(mSubmitResultDisposable);
        RxHttpConfig.cancel(mFavoriteDisposable);
        RxHttpConfig.cancel(mFavoriteCancelDisposable);
    }

    /**
     * 逐题练习自动下一题埋点
     */
    public void umengEventAutoNext(int topicId) {
        // Sends an analytics event tagged with the topic id.
        UmengEventHelper
                .Builder(mView, "ExaminationLibrary_ChapterPractice_NextQuestion")
                .flowPutData("topicId", String.valueOf(topicId))
                .sendEvent(true, false);
    }
}
