/*
 * Fetches data for the course class list screen with two GET requests through RxHttpConfig. On
 * success, learning statistics go to refreshLearnUI, and the system-config request is checked for
 * its response code. Both requests send code 14004 to the login flow and show the server message
 * for other codes. They silently ignore empty bodies, unparsable bodies and transport errors.
 * cancelDisposable cancels all three stored handles.
 */
package com.elvavex.zrlpa.ui.course.presenter;

import android.text.TextUtils;

import com.hjq.toast.ToastUtils;
import com.zalnoza.component.entity.response.LearnStatisticsResponseEntity;
import com.zalnoza.component.helper.UserUtils;
import com.elvavex.zrlpa.base.presenter.BasePresenter;
import com.elvavex.zrlpa.bean.response.SystemConfigResponseBean;
import com.elvavex.zrlpa.helper.GsonHelper;
import com.elvavex.zrlpa.http.RxHttpConfig;
import com.elvavex.zrlpa.http.RxHttpListener;
import com.elvavex.zrlpa.ui.course.activity.CourseClassListActivity;
import com.elvavex.zrlpa.common.Constants;

import io.reactivex.rxjava3.disposables.Disposable;

public class CourseClassPresenter extends BasePresenter<CourseClassListActivity> {

    /**
     * Handles kept so that cancelDisposable can stop the requests.
     */
    Disposable queryLearnStatistics;
    Disposable queryCourseListDisposable;
    Disposable queryIsShowCourseType;

    public void queryLearnStatistics() {
        queryLearnStatistics = RxHttpConfig.get("/app/course/user/statistics", new RxHttpListener() {
            @Override
            public void onSuccess(String result) {
                // An empty body, or one GsonHelper cannot map, returns without any feedback.
                if (TextUtils.isEmpty(result)) {
                    return;
                }
                LearnStatisticsResponseEntity entity = GsonHelper.toBean(result, LearnStatisticsResponseEntity.class);
                if (entity == null) {
                    return;
                }
                switch (entity.getCode()) {
                    // Constants.REQUEST_SUCCESS must be a compile-time constant to serve as a case
                    // label.
                    case Constants.REQUEST_SUCCESS:
                        mView.refreshLearnUI(entity.getData());
                        break;
                    case 14004:
                        UserUtils.login(mView);
                        break;
                    default:
                        ToastUtils.show(entity.getMsg());
                        break;
                }
            }

            // Transport failures are dropped: the screen keeps its current content and no message
            // appears.
            @Override
            public void onError(Throwable throwable) {

            }
        });
    }

    public void querySystemConfig() {
        // Asks for the single config entry with key display_course_category_year.
        queryIsShowCourseType = RxHttpConfig.get("/app/systemConfig/getCacheByKey/?configKey=display_course_category_year", new RxHttpListener() {
            @Override
            public void onSuccess(String result) {
                if (TextUtils.isEmpty(result)) {
                    return;
                }
                SystemConfigResponseBean bean = GsonHelper.toBean(result, SystemConfigResponseBean.class);
                if (bean == null) {
                    return;
                }
                switch (bean.getCode()) {
                    // The success branch ends the handling, so only 14004 and other codes lead to
                    // any action.
                    case Constants.REQUEST_SUCCESS:
                        break;
                    case 14004:
                        UserUtils.login(mView);
                        break;
                    default:
                        ToastUtils.show(bean.getMsg());
                        break;
                }
            }

            @Override
            public void onError(Throwable throwable) {

            }
        });
    }

    public void cancelDisposable() {
        RxHttpConfig.cancel(queryLearnStatistics);
        RxHttpConfig.cancel(queryCourseListDisposable);
        RxHttpConfig.cancel(queryIsShowCourseType);
    }

}
