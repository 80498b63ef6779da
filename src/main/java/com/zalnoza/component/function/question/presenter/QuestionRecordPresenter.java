/*
 * Fetches the practice records through the model and routes the decoded result to the activity as
 * a list, an empty page, a login redirect or a toast of the server message. The presenter keeps no
 * reference to the request's Disposable and has no cancel method. umengEventContinue sends an
 * analytics event tagged with a chapter id and a section id.
 */
package com.zalnoza.component.function.question.presenter;

import android.text.TextUtils;

import com.hjq.toast.ToastUtils;
import com.zalnoza.component.entity.response.QuestionRecordResponseEntity;
import com.zalnoza.component.function.question.activity.QuestionRecordActivity;
import com.zalnoza.component.function.question.model.QuestionRecordModel;
import com.zalnoza.component.helper.UmengEventHelper;
import com.elvavex.zrlpa.base.presenter.BasePresenter;
import com.elvavex.zrlpa.helper.GsonHelper;
import com.elvavex.zrlpa.http.RxHttpListener;
import com.elvavex.zrlpa.common.Constants;

public class QuestionRecordPresenter extends BasePresenter<QuestionRecordActivity> {

    private final QuestionRecordModel model = new QuestionRecordModel();

    //查询页面数据
    public void getDataList() {
        model.getDataList(new RxHttpListener() {
            @Override
            public void onSuccess(String result) {
                if(TextUtils.isEmpty(result)) {
                    return;
                }
                QuestionRecordResponseEntity entity = GsonHelper.toBean(result, QuestionRecordResponseEntity.class);
                if(entity == null) {
                    return;
                }
                if(entity.code == Constants.REQUEST_SUCCESS) {
                    // Null and zero-size data both lead to setEmptyPage, so setDataList only ever
                    // gets a non-empty list.
                    if(entity.data == null || entity.data.size() == 0) {
                        mView.setEmptyPage();
                        return;
                    }
                    mView.setDataList(entity.data);
                } else if(entity.code == 14004) {
                    // Code 14004 opens login. Any other failing code toasts entity.msg as the
                    // server sent it.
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
     * Both ids go out as strings. The event name is the same one QuestionRecordNewPresenter sends.
     */
    public void umengEventContinue(int chapterId,int sectionId){
        //友盟埋点
        UmengEventHelper.Builder(mView, "ExaminationLibrary_DoProblemRecord_Continue")
                .flowPutData("chapterId", String.valueOf(chapterId))
                .flowPutData("sectionId", String.valueOf(sectionId))
                .sendEvent(true, false);
    }

}
