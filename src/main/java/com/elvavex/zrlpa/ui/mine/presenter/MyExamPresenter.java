/*
 * Loads data for MyExamActivity: the purchased course classes and the exam information of one
 * class, each by a GET parsed with GsonHelper. The class list is cached as the raw reply in
 * SPHelper under the same key MyCreditPresenter writes, then handed to updateCourseData. Exam data
 * goes to resetChoose before refreshUI redraws. cancelDisposable cancels the latest request of
 * both kinds.
 */
package com.elvavex.zrlpa.ui.mine.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.hjq.toast.ToastUtils;
import com.zalnoza.component.helper.UserUtils;
import com.elvavex.zrlpa.base.presenter.BasePresenter;
import com.elvavex.zrlpa.bean.response.CourseBuyListResponse;
import com.elvavex.zrlpa.bean.response.ExamRecordResponseNewBean;
import com.elvavex.zrlpa.helper.GsonHelper;
import com.elvavex.zrlpa.helper.SPHelper;
import com.elvavex.zrlpa.http.RxHttpConfig;
import com.elvavex.zrlpa.http.RxHttpListener;
import com.elvavex.zrlpa.ui.mine.activity.MyExamActivity;
import com.elvavex.zrlpa.common.Constants;

import io.reactivex.rxjava3.disposables.Disposable;

public class MyExamPresenter extends BasePresenter<MyExamActivity> {
    Disposable queryCourseListDisposable;
    Disposable queryMyExam;

    public void queryCourseList(){
        queryCourseListDisposable = RxHttpConfig.get("/app/user/course/class/select", new RxHttpListener() {
            @Override
            public void onSuccess(String response) {
                // The dialog closes before any check, so even the early return for an empty list
                // leaves it dismissed.
                mView.dismissLoadingDialog();
                if(TextUtils.isEmpty(response)){
                    return;
                }
                CourseBuyListResponse listResponse = GsonHelper.toBean(response, CourseBuyListResponse.class);
                if (listResponse == null) {
                    return;
                }
                // A successful response with a missing or empty list returns with no further
                // handling.
                if(listResponse.getCode()==Constants.REQUEST_SUCCESS&&(listResponse.getData()==null||listResponse.getData().size()==0)){
                    return;
                }
                switch (listResponse.getCode()) {
                    case Constants.REQUEST_SUCCESS:
                        // Only non-empty lists reach this line, so an empty reply never overwrites
                        // the cached list; here the cache is written before the view is updated.
                        SPHelper.putString("pref_buy_course_classes_select", response);
                        mView.updateCourseData(listResponse.getData());
                        break;
                    case 14004:
                        UserUtils.login((Context)mView);
                        break;
                }
            }

            @Override
            public void onError(Throwable throwable) {
                mView.dismissLoadingDialog();
            }
        });
    }

    public void queryMyExam(int courseClassId){
        queryMyExam = RxHttpConfig.get("/app/user/paper/exam/info/"+courseClassId, new RxHttpListener() {
            @Override
            public void onSuccess(String response) {
                if(TextUtils.isEmpty(response)){
                    return;
                }
                ExamRecordResponseNewBean responseBean = GsonHelper.toBean(response, ExamRecordResponseNewBean.class);
                if(responseBean==null){
                    return;
                }
                // refreshUI runs on success and on every unlisted code, but not on 14004, which
                // only starts login; the default branch refreshes without new data.
                switch (responseBean.getCode()){
                    case Constants.REQUEST_SUCCESS:
                        mView.resetChoose(responseBean.getData());
                        mView.refreshUI();
                        break;
                    case 14004:
                        UserUtils.login((Context) mView);
                        break;
                    default:
                        mView.refreshUI();
                        ToastUtils.show(responseBean.getMsg());
                        break;
                }
            }

            // A failure neither refreshes the view nor shows a toast.
            @Override
            public void onError(Throwable throwable) {

            }
        });
    }

    public void cancelDisposable(){
        RxHttpConfig.cancel(queryMyExam);
        RxHttpConfig.cancel(queryCourseListDisposable);
    }
}
