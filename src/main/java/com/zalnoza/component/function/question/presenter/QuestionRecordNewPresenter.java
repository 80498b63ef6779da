/*
 * Drives the new practice-record screen. getDataList fetches the records and ends in a list, an
 * empty page, a login redirect or a toast of the server message. clearAllData asks the server to
 * wipe the records and, on success, calls getDataList again so the screen reloads. Each request's
 * Disposable sits in its own field so that cancleRequest can stop both. The two umengEventContinue
 * overloads send the same analytics event name, one with chapter and section ids and one with the
 * section id only.
 */
package com.zalnoza.component.function.question.presenter;

import android.text.TextUtils;

import com.hjq.toast.ToastUtils;
import com.zalnoza.component.entity.response.QuestionRecordNewResponseEntity;
import com.zalnoza.component.function.question.activity.QuestionRecordNewActivity;
import com.zalnoza.component.function.question.model.QuestionRecordNewModel;
import com.zalnoza.component.helper.UmengEventHelper;
import com.elvavex.zrlpa.base.presenter.BasePresenter;
import com.elvavex.zrlpa.helper.GsonHelper;
import com.elvavex.zrlpa.http.RxHttpConfig;
import com.elvavex.zrlpa.http.RxHttpListener;
import com.elvavex.zrlpa.common.Constants;

import io.reactivex.rxjava3.disposables.Disposable;

public class QuestionRecordNewPresenter extends BasePresenter<QuestionRecordNewActivity> {

    private final QuestionRecordNewModel model = new QuestionRecordNewModel();

    /**
     * Holds only the latest getDataList subscription. A later call, including the reload after a
     * clear, overwrites it.
     */
    private Disposable disposableGetData;
    private Disposable disposableClear;

    //查询页面数据
    public void getDataList() {
        disposableGetData = model.getDataList(new RxHttpListener() {
            @Override
            public void onSuccess(String result) {
                if(TextUtils.isEmpty(result)) {
                    return;
                }
                QuestionRecordNewResponseEntity entity = GsonHelper.toBean(result, QuestionRecordNewResponseEntity.class);
                if(entity == null) {
                    return;
                }
                if(entity.code == Constants.REQUEST_SUCCESS) {
                    // A null or zero-size data list counts as empty, so setDataList only ever
                    // receives a non-empty list.
                    if(entity.data == null || entity.data.size() == 0) {
                        mView.setEmptyPage();
                        return;
                    }
                    mView.setDataList(entity.data);
                } else if(entity.code == 14004) {
                    // Code 14004 sends the user to login. Other non-success codes toast the msg
                    // taken straight from the response.
                    mView.goToLogin();
                } else {
                    ToastUtils.show(entity.msg);
                }
            }

            @Override
            public void onError(Throwable throwable) {

            }
        });
    }

    //清空做题记录
    public void clearAllData() {
        disposableClear = model.clearAllData(new RxHttpListener() {
            @Override
            public void onSuccess(String result) {
                if(TextUtils.isEmpty(result)) {
                    return;
                }
                // The clear response is decoded with the record entity type, but only its code and
                // msg are read here.
                QuestionRecordNewResponseEntity entity = GsonHelper.toBean(result, QuestionRecordNewResponseEntity.class);
                if(entity == null) {
                    return;
                }
                if(entity.code == Constants.REQUEST_SUCCESS) {
                    // The shown list is not edited locally. The page is fetched again, so it
                    // reflects whatever the server now holds, which leads to setEmptyPage when no
                    // records come back.
                    getDataList();
                } else if(entity.code == 14004) {
                    mView.goToLogin();
                } else {
                    ToastUtils.show(entity.msg);
                }
            }

            @Override
            public void onError(Throwable throwable) {

            }
        });
    }

    /**
     * Ids are sent as strings through String.valueOf, so chapterId 3 becomes "3".
     */
    public void umengEventContinue(int chapterId,int sectionId){
        //友盟埋点
        UmengEventHelper.Builder(mView, "ExaminationLibrary_DoProblemRecord_Continue")
                .flowPutData("chapterId", String.valueOf(chapterId))
                .flowPutData("sectionId", String.valueOf(sectionId))
                .sendEvent(true, false);
    }

    /**
     * Same event name as the overload above, but the payload carries no chapterId key.
     */
    public void umengEventContinue(int sectionId){
        //友盟埋点
        UmengEventHelper.Builder(mView, "ExaminationLibrary_DoProblemRecord_Continue")
                .flowPutData("sectionId", String.valueOf(sectionId))
                .sendEvent(true, false);
    }

    //取消请求
    public void cancleRequest() {
        RxHttpConfig.cancel(disposableGetData);
        RxHttpConfig.cancel(disposableClear);
    }
}
