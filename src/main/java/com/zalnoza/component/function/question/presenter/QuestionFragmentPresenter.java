/*
 * Backs the main question fragment with three independent requests: the daily exam, the major
 * list, and the bottom list of chapters, libraries and examinations. Each request keeps its own
 * Disposable, so cancelNetwork can stop all three together. getMajorList uses presentData to check
 * whether the stored selected major appears in the server list and reports the result through
 * setTopAdapterData. getDailyExamData opens the exercise screen or the result screen depending on
 * progress, and getBottomList fills the bottom list or marks it empty. The presenter also builds
 * the fixed top icon entries and sends two analytics events.
 */
package com.zalnoza.component.function.question.presenter;

import android.text.TextUtils;

import com.hjq.toast.ToastUtils;
import com.zalnoza.component.entity.response.QuestionResponseEntity;
import com.zalnoza.component.entity.third.ExercisesTopIconEntity;
import com.zalnoza.component.function.question.activity.ExercisesActivity;
import com.zalnoza.component.function.question.activity.ExercisesResultActivity;
import com.zalnoza.component.function.question.fragment.QuestionFragment;
import com.zalnoza.component.function.question.model.QuestionFragmentModel;
import com.zalnoza.component.helper.UmengEventHelper;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.base.presenter.BasePresenter;
import com.elvavex.zrlpa.entity.response.ExamSimpleResponseEntity;
import com.elvavex.zrlpa.entity.response.MajorListRespEntity;
import com.elvavex.zrlpa.helper.GsonHelper;
import com.elvavex.zrlpa.helper.SPHelper;
import com.elvavex.zrlpa.http.RxHttpConfig;
import com.elvavex.zrlpa.http.RxHttpListener;
import com.elvavex.zrlpa.http.RxHttpSimpleDialogListener;
import com.elvavex.zrlpa.common.Constants;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class QuestionFragmentPresenter extends BasePresenter<QuestionFragment> {

    /**
     * Used by getMajorList; the other two requests have their own fields.
     */
    private Disposable mDisposable;
    private Disposable mGetDataDisposable;
    private Disposable mBottomListDisposable;
    private final QuestionFragmentModel model = new QuestionFragmentModel();

    public void getDailyExamData() {
        mGetDataDisposable = model.getDailyExamData(new RxHttpListener() {
            @Override
            public void onSuccess(String json) {
                if (TextUtils.isEmpty(json)) {
                    return;
                }

                ExamSimpleResponseEntity responseEntity = GsonHelper.toBean(json, ExamSimpleResponseEntity.class);
                if (responseEntity == null) {
                    return;
                }

                if (responseEntity.code == Constants.REQUEST_SUCCESS) {
                    // Null data or a question count of zero shows a toast and opens no screen.
                    if (responseEntity.data == null || responseEntity.data.questionNum == 0) {
                        ToastUtils.show("暂无试题");
                        return;
                    }
                    int dataId = responseEntity.data.dataId;
                    // When the saved position equals the question count, e.g. 20 of 20, the result
                    // screen opens; any other value, such as 5 of 20, opens the exercise screen.
                    // Both receive dataId and the type value 9.
                    if (responseEntity.data.userExamPosition == responseEntity.data.questionNum) {  // 已经做完，去跳转解析页面
                        ExercisesResultActivity.toThis(mView.getAttachActivity(), dataId, 9);
                    } else {
                        ExercisesActivity.toThis(mView.getAttachActivity(), dataId, 9);
                    }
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

    public void getMajorList() {
        mDisposable = model.getMajorList(new RxHttpListener() {
            @Override
            public void onSuccess(String json) {
                if (TextUtils.isEmpty(json)) {
                    return;
                }

                MajorListRespEntity respEntity = GsonHelper.toBean(json, MajorListRespEntity.class);
                if (respEntity == null) {
                    return;
                }

                // A success code goes to presentData. Code 14004 does nothing at all. Any other
                // code also calls setTopAdapterData(false) before showing the message.
                if (respEntity.getCode() == Constants.REQUEST_SUCCESS) {
                    presentData(respEntity);

                } else if (respEntity.getCode() == 14004) {
                    // token 过期时不处理
                } else {
                    mView.setTopAdapterData(false);
                    ToastUtils.show(respEntity.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    /**
     * 处理数据
     *
     * @param respEntity 实体
     */
    private void presentData(MajorListRespEntity respEntity) {
        List<MajorListRespEntity.DataEntity> dataList = respEntity.getData();
        boolean showDailyExercisesFlag = false;
        if (dataList != null && dataList.size() != 0) {
            // 判断某个id的考试是否存在
            int selectedId = SPHelper.getInt("SHARED_PREFERENCES_EXERCISES_SELECTED_MAJOR_ID", 0);
            if (selectedId == 0) {
                selectedId = SPHelper.getInt("pref_select_major_id", 0);
            }

            // Only child entries are compared, never the top-level ones. The first matching child
            // sets the flag, the inner break leaves the child loop and the check below leaves the
            // parent loop. If selectedId is still 0, it matches only a child whose majorId is 0.
            for (MajorListRespEntity.DataEntity dataEntity : dataList) {
                if (dataEntity.getChildren() != null && dataEntity.getChildren().size() != 0) {
                    for (MajorListRespEntity.DataEntity.ChildrenEntity childrenEntity : dataEntity.getChildren()) {
                        if (selectedId == childrenEntity.getMajorId()) {
                            showDailyExercisesFlag = true;
                            break;
                        }
                    }

                    if (showDailyExercisesFlag) {
                        break;
                    }
                }
            }
        }
        // Called on every success, passing false when the list is null or empty or nothing
        // matched.
        mView.setTopAdapterData(showDailyExercisesFlag);
    }

    /**
     * Builds a new list on each call with three fixed entries in display order, each with its
     * label, drawable and a false flag.
     */
    public List<ExercisesTopIconEntity> getTopListData(boolean showDailyExercisesFlag) {
        List<ExercisesTopIconEntity> dataList = new ArrayList<>();

        dataList.add(new ExercisesTopIconEntity("我的错题", R.drawable.ic_exercises_top3, false));
        dataList.add(new ExercisesTopIconEntity("我的收藏", R.drawable.ic_exercises_top4, false));
        dataList.add(new ExercisesTopIconEntity("做题记录", R.drawable.ic_exercises_top7, false));

        return dataList;
    }

    public void getBottomList() {
        mBottomListDisposable = model.getDataList(new RxHttpListener() {
            @Override
            public void onSuccess(String json) {
                if (TextUtils.isEmpty(json)) {
                    return;
                }

                QuestionResponseEntity mDataListResponseEntity = GsonHelper.toBean(json, QuestionResponseEntity.class);
                if (mDataListResponseEntity == null) {
                    return;
                }

                if (mDataListResponseEntity.code == Constants.REQUEST_SUCCESS) {
                    // The response counts as empty when data is null or when all three lists are
                    // null or empty; since && binds tighter than ||, a single non-empty list, e.g.
                    // only examinationList, sends the whole data object to the view.
                    if (mDataListResponseEntity.data == null || (mDataListResponseEntity.data.chapterList == null || mDataListResponseEntity.data.chapterList.size() == 0)
                            && (mDataListResponseEntity.data.libraryList == null || mDataListResponseEntity.data.libraryList.size() == 0)
                            && (mDataListResponseEntity.data.examinationList == null || mDataListResponseEntity.data.examinationList.size() == 0)) {
                        mView.setBottomListEmpty();
                        return;
                    }

                    mView.setBottomListData(mDataListResponseEntity.data);
                } else if (mDataListResponseEntity.code == 14004) {

                } else {
                    ToastUtils.show(mDataListResponseEntity.msg);
                }

            }

            @Override
            public void onError(Throwable e) {

            }
        }, new RxHttpSimpleDialogListener() {
            @Override
            public void onEnd() {
                mView.finishRefresh();
            }
        });
    }

    /**
     * majorId is converted with String.valueOf because flowPutData is given string values; the
     * same two sendEvent flags are used in both event methods.
     */
    public void umengEventExaminationLibraryMajor(int majorId) {
        UmengEventHelper
                .Builder(mView.getContext(), "ExaminationLibrary_ExaminationLibrary_Major").flowPutData("majorId", String.valueOf(majorId))
                .sendEvent(true, false);
    }

    /**
     * Sends the library type together with the major id as string values under one event name.
     */
    public void umengEventExaminationLibraryType(String examinationLibraryType, int majorId) {
        UmengEventHelper
                .Builder(mView.getContext(), "ExaminationLibrary_ExaminationLibrary_Type").flowPutData("examinationLibraryType", examinationLibraryType)
                .flowPutData("majorId", String.valueOf(majorId))
                .sendEvent(true, false);
    }

    /**
     * Cancels all three stored requests; any that were never started are passed as null.
     */
    public void cancelNetwork() {
        RxHttpConfig.cancel(mGetDataDisposable);
        RxHttpConfig.cancel(mDisposable);
        RxHttpConfig.cancel(mBottomListDisposable);
    }

}
