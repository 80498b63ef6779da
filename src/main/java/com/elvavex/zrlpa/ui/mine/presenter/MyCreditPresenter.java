/*
 * Loads what MyCreditActivity shows: the purchased course classes, one class's lesson progress and
 * the lesson count configured for a class year. Each is fetched by a GET, parsed with GsonHelper
 * and passed to one of the activity's setters. An empty or unparsable reply ends its callback with
 * no effect. The class-list reply is also stored as raw JSON in SPHelper under
 * pref_buy_course_classes_select, the key MyExamPresenter writes too. cancelDisposable cancels
 * whichever request each field last held.
 */
package com.elvavex.zrlpa.ui.mine.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.hjq.toast.ToastUtils;
import com.zalnoza.component.helper.UserUtils;
import com.elvavex.zrlpa.base.presenter.BasePresenter;
import com.elvavex.zrlpa.bean.response.CourseBuyListResponse;
import com.elvavex.zrlpa.bean.response.LessonNumResponseBean;
import com.elvavex.zrlpa.bean.response.LessonProcessResponseBean;
import com.elvavex.zrlpa.helper.GsonHelper;
import com.elvavex.zrlpa.helper.SPHelper;
import com.elvavex.zrlpa.http.RxHttpConfig;
import com.elvavex.zrlpa.http.RxHttpListener;
import com.elvavex.zrlpa.ui.mine.activity.MyCreditActivity;
import com.elvavex.zrlpa.common.Constants;

import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Presenter for MyCreditActivity. UI calls go to mView directly; mView is cast to Context for
 * login.
 */
public class MyCreditPresenter extends BasePresenter<MyCreditActivity> {
    Disposable queryCourseListDisposable;
    Disposable queryLessonProcess;
    Disposable systemConfig;

    public void queryCourseList(){
        queryCourseListDisposable = RxHttpConfig.get("/app/user/course/class/select", new RxHttpListener() {
            @Override
            public void onSuccess(String response) {
                // Only the class-list query closes the loading dialog; the other two queries don't
                // touch it.
                mView.dismissLoadingDialog();
                if(TextUtils.isEmpty(response)){
                    return;
                }
                CourseBuyListResponse listResponse = GsonHelper.toBean(response, CourseBuyListResponse.class);
                if (listResponse == null) {
                    return;
                }
                // Codes other than success and 14004 are dropped without a toast, unlike the two
                // queries below.
                switch (listResponse.getCode()) {
                    case Constants.REQUEST_SUCCESS:
                        mView.setConfigSelectData(listResponse.getData());
                        // The whole response string is cached, not the parsed list, so readers of
                        // this key get the full reply including its code.
                        SPHelper.putString("pref_buy_course_classes_select", response);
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

    /**
     * courseClassId is appended to the path, e.g. 12 requests .../lesson/process/12.
     */
    public void queryMyCredit(int courseClassId){
        queryLessonProcess = RxHttpConfig.get("/app/user/course/class/lesson/process/"+courseClassId, new RxHttpListener() {
            @Override
            public void onSuccess(String response) {
                if(TextUtils.isEmpty(response)){
                    return;
                }
                LessonProcessResponseBean responseBean = GsonHelper.toBean(response, LessonProcessResponseBean.class);
                if(responseBean==null){
                    return;
                }
                switch (responseBean.getCode()){
                    case Constants.REQUEST_SUCCESS:
                        //刷新学分列表
                        mView.refreshUI(responseBean.getData());
                        break;
                    case 14004:
                        UserUtils.login((Context) mView);
                        break;
                    default:
                        ToastUtils.show(responseBean.getMsg());
                        break;
                }
            }

            // A failure shows nothing and changes no view state.
            @Override
            public void onError(Throwable throwable) {

            }
        });
    }

    /**
     * classYear forms the last path segment; on success the parsed lesson-count data goes to
     * setConfigSystemLessonData.
     */
    public void querySystemConfigLessonNum(int classYear){
        systemConfig = RxHttpConfig.get("/app/systemConfig/getLessonNum/"+classYear, new RxHttpListener() {
            @Override
            public void onSuccess(String response) {
                if(TextUtils.isEmpty(response)){
                    return;
                }
                LessonNumResponseBean responseBean = GsonHelper.toBean(response, LessonNumResponseBean.class);
                if(responseBean==null){
                    return;
                }
                switch (responseBean.getCode()){
                    case Constants.REQUEST_SUCCESS:
                        mView.setConfigSystemLessonData(responseBean.getData());
                        break;
                    case 14004:
                        UserUtils.login((Context) mView);
                        break;
                    default:
                        ToastUtils.show(responseBean.getMsg());
                        break;
                }
            }

            @Override
            public void onError(Throwable throwable) {

            }
        });
    }

    /**
     * Repeated calls overwrite each field, so only the most recent request of each kind is
     * cancelled here.
     */
    public void cancelDisposable(){
        RxHttpConfig.cancel(queryCourseListDisposable);
        RxHttpConfig.cancel(queryLessonProcess);
        RxHttpConfig.cancel(systemConfig);
    }
}
