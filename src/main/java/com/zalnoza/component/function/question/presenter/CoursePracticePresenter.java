/*
 * Runs a course practice screen: it loads the question set and the auto-advance setting, submits
 * the finished result, and adds or removes favorites on single questions, writing each outcome
 * into fields and methods of the attached CoursePracticeActivity. Each request goes through
 * CoursePracticeModel, and its Disposable is kept in a field so cancel() can stop it. getExamData
 * runs questionVOList through ExercisesResponseEntityHelper before the view receives it. A
 * successful submit opens ExercisesResultActivity and finishes the current screen.
 */
package com.zalnoza.component.function.question.presenter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.hjq.toast.ToastUtils;
import com.zalnoza.component.function.question.activity.CoursePracticeActivity;
import com.zalnoza.component.function.question.activity.ExercisesResultActivity;
import com.zalnoza.component.function.question.model.CoursePracticeModel;
import com.zalnoza.component.helper.ExercisesResponseEntityHelper;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.base.BaseActivity;
import com.elvavex.zrlpa.base.presenter.BasePresenter;
import com.elvavex.zrlpa.entity.response.CommonResponseEntity;
import com.elvavex.zrlpa.entity.response.CoursePracticeResponseEntity;
import com.elvavex.zrlpa.entity.response.ExercisesResponseEntity;
import com.elvavex.zrlpa.entity.response.ExercisesSettingResponseEntity;
import com.elvavex.zrlpa.helper.GsonHelper;
import com.elvavex.zrlpa.http.BaseResultData;
import com.elvavex.zrlpa.http.EntityConsumer;
import com.elvavex.zrlpa.http.RxHttpConfig;
import com.elvavex.zrlpa.http.RxHttpListener;
import com.elvavex.zrlpa.http.RxLoadingDialogListener;
import com.elvavex.zrlpa.common.Constants;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.HashMap;
import java.util.List;

public class CoursePracticePresenter extends BasePresenter<CoursePracticeActivity> {

    /**
     * The three ids are fixed at construction and passed unchanged to the model calls.
     * submitExamResult sends only the attribute type and resource id, but all three are forwarded
     * to the result screen.
     */
    int mCourseAttributeType;
    int mCourseId;
    int mResourceId;
    CoursePracticeModel model;
    private Disposable mGetDataDisposable;
    private Disposable mSubmitDisposable;
    private Disposable mConfigDataDisposable;
    private Disposable mFavoriteDisposable;
    private Disposable mFavoriteCancelDisposable;

    public CoursePracticePresenter(int courseAttributeType, int courseId, int resourceId) {
        mCourseAttributeType = courseAttributeType;
        mCourseId = courseId;
        mResourceId = resourceId;
        model = new CoursePracticeModel();
    }

    /**
     * mSubmitDisposable also holds the handle from getPageNextSetting, so that request is stopped
     * here too, along with the exam-data fetch and the submit.
     */
    public void cancel() {
        RxHttpConfig.cancel(mSubmitDisposable);
        RxHttpConfig.cancel(mGetDataDisposable);
        RxHttpConfig.cancel(mConfigDataDisposable);
    }

    public void getExamData() {
        EntityConsumer consumer = new EntityConsumer<CoursePracticeResponseEntity.DataBean>() {

            @Override
            public void success(CoursePracticeResponseEntity.DataBean data) {
                // The server position is turned into a list index by subtracting one, e.g.
                // userExamPosition 3 gives mCurrentPosition 2.
                convertData(data);
                mView.mCurrentPosition = data.userExamPosition - 1;
            }

        };
        mConfigDataDisposable = model.getExamData(mCourseAttributeType, mCourseId, mResourceId, consumer);
    }

    public void getPageNextSetting() {
        EntityConsumer consumer = new EntityConsumer<ExercisesSettingResponseEntity.DataBean>() {

            @Override
            public void success(ExercisesSettingResponseEntity.DataBean data) {
                // Only stores switchFlag on the view; the view reads it from there.
                mView.settingSwitchFlag = data.switchFlag;
            }

        };
        mSubmitDisposable = model.getPageNextSetting(consumer);
    }

    public void submitExamResult() {
        // On success the transition animation is set, and the result screen opens. If the
        // launching intent carries "CALL_BACK" it opens with an empty ActivityCallback; otherwise
        // it opens plainly. Then the position moves to the last question and this activity
        // finishes.
        mGetDataDisposable = model.submitExamResult(mCourseAttributeType, mResourceId, new EntityConsumer<BaseResultData.Null>() {

            @Override
            public void success(BaseResultData.Null data) {
                mView.overridePendingTransition(R.anim.activity_bottom_in, R.anim.activity_bottom_out);
                if (mView.getIntent().hasExtra("CALL_BACK")) {
                    ExercisesResultActivity.toThis((Context) mView, mCourseAttributeType, mCourseId, mResourceId, new BaseActivity.ActivityCallback() {
                        @Override
                        public void onActivityResult(int resultCode, Intent data) {

                        }
                    });
                } else {
                    ExercisesResultActivity.toThis((Context) mView, mCourseAttributeType, mCourseId, mResourceId);
                }
                // Points at the last question, e.g. a list of 10 gives index 9; an empty list
                // gives -1.
                mView.mCurrentPosition = mView.mList.size() - 1;
                mView.finish();
            }

        });
    }

    /**
     * The helper hands back a ResultBean through its listener; the view gets its converted
     * dataList together with the untouched response, so fields outside questionVOList stay
     * available.
     */
    private void convertData(CoursePracticeResponseEntity.DataBean result) {
        ExercisesResponseEntityHelper.configData(result.questionVOList, new ExercisesResponseEntityHelper.ConfigDataListener() {
            @Override
            public void configData(ExercisesResponseEntityHelper.ResultBean data) {
                mView.configData(data.dataList, result);
            }
        });
    }

    /**
     * Sends reqParams with a loading dialog bound to the view. The reply string is parsed as
     * CommonResponseEntity; an empty body, a failed parse and onError all end without feedback. On
     * success collectFlag is set to true on beanEntity before the view is told. Code 14004 calls
     * goToLogin, and any other code shows the server msg as a toast.
     */
    public void favorite(HashMap<String, Object> reqParams, ExercisesResponseEntity beanEntity) {
        mFavoriteDisposable = model.favorite(reqParams, new RxHttpListener() {

            @Override
            public void onSuccess(String result) {
                if (TextUtils.isEmpty(result)) {
                    return;
                }
                CommonResponseEntity entity = GsonHelper.toBean(result, CommonResponseEntity.class);
                if (entity == null) {
                    return;
                }
                if (entity.code == Constants.REQUEST_SUCCESS) {
                    beanEntity.collectFlag = true;
                    mView.setFavorite(true, beanEntity);
                    ToastUtils.show("已收藏");
                } else if(entity.code == 14004) {
                    mView.goToLogin();
                } else {
                    ToastUtils.show(entity.msg);
                }
            }

            @Override
            public void onError(Throwable throwable) {
            }

        }, new RxLoadingDialogListener(mView));
    }

    /**
     * Same flow as favorite, except that success clears collectFlag to false.
     */
    public void favoriteCancel(HashMap<String, Object> reqParams, ExercisesResponseEntity beanEntity) {
        mFavoriteCancelDisposable = model.favoriteCancel(reqParams, new RxHttpListener() {

            @Override
            public void onSuccess(String result) {
                if (TextUtils.isEmpty(result)) {
                    return;
                }
                CommonResponseEntity entity = GsonHelper.toBean(result, CommonResponseEntity.class);
                if (entity == null) {
                    return;
                }
                if (entity.code == Constants.REQUEST_SUCCESS) {
                    beanEntity.collectFlag = false;
                    mView.setFavorite(false, beanEntity);
                    ToastUtils.show("取消收藏");
                } else if(entity.code == 14004) {
                    mView.goToLogin();
                } else {
                    ToastUtils.show(entity.msg);
                }
            }

            @Override
            public void onError(Throwable throwable) {
            }

        }, new RxLoadingDialogListener(mView));
    }

    /**
     * Matches by currentQuestionPosition, not by object identity, so every entry sharing that
     * position gets bean's flag. An empty list changes nothing.
     */
    public void setCollectFlag(ExercisesResponseEntity bean, List<ExercisesResponseEntity> list) {
        for (ExercisesResponseEntity entity : list) {
            if (entity.currentQuestionPosition == bean.currentQuestionPosition) {
                entity.collectFlag = bean.collectFlag;
            }
        }
    }
}
