/*
 * Loads the list of course classes for the course fragment and, for a chosen class, fetches its
 * details and opens the payment screen. queryClassesSelect always ends the pull-to-refresh, and it
 * passes null to setConfigSelectData when a reply is empty, cannot be parsed, or succeeds with no
 * entries. getClassesInfo posts the details as a sticky EventBus event before it starts
 * PaymentActivity. cancelDisposable cancels every request handle the presenter holds.
 */
package com.elvavex.zrlpa.ui.course.presenter;

import android.text.TextUtils;

import com.hjq.toast.ToastUtils;
import com.zalnoza.component.helper.UserUtils;
import com.elvavex.zrlpa.base.presenter.BasePresenter;
import com.elvavex.zrlpa.bean.event.CourseBuyEvent;
import com.elvavex.zrlpa.bean.request.QueryClassCourseBean;
import com.elvavex.zrlpa.bean.response.CourseClassResponse;
import com.elvavex.zrlpa.bean.response.CourseClassesInfoResponse;
import com.elvavex.zrlpa.helper.GsonHelper;
import com.elvavex.zrlpa.http.RxHttpConfig;
import com.elvavex.zrlpa.http.RxHttpListener;
import com.elvavex.zrlpa.ui.course.MainCourseFragment;
import com.elvavex.zrlpa.ui.course.activity.PaymentActivity;
import com.elvavex.zrlpa.common.Constants;

import io.reactivex.rxjava3.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

public class MainCoursePresenter extends BasePresenter<MainCourseFragment> {

    Disposable queryIsShowCourseType;
    Disposable classesInfo;
    Disposable queryLearnStatistics;
    Disposable queryCourseListDisposable;

    public void queryClassesSelect() {
        queryIsShowCourseType = RxHttpConfig.post(new QueryClassCourseBean(), "/app/course/classes/list", new RxHttpListener() {
            @Override
            public void onSuccess(String json) {
                // The refresh is ended before any check, so the indicator stops on every reply.
                // onError does the same.
                mView.finishRefresh();
                if (TextUtils.isEmpty(json)) {
                    mView.setConfigSelectData(null);
                    return;
                }
                CourseClassResponse response = GsonHelper.toBean(json, CourseClassResponse.class);
                if (response == null) {
                    mView.setConfigSelectData(null);
                    return;
                }
                // This check runs before the code switch, for a success code only. Other codes
                // still lead to login or a toast.
                if (response.getCode() == Constants.REQUEST_SUCCESS && (response.getData() == null || response.getData().size()==0)) {
                    mView.setConfigSelectData(null);
                    return;
                }
                switch (response.getCode()) {
                    case Constants.REQUEST_SUCCESS:
                        mView.setConfigSelectData(response.getData());
                        break;
                    case 14004:
                        // Login is started from the fragment's host activity, not from the
                        // fragment itself.
                        UserUtils.login(mView.getAttachActivity());
                        break;
                    default:
                        ToastUtils.show(response.getMsg());
                        break;
                }
            }

            @Override
            public void onError(Throwable throwable) {
                mView.finishRefresh();
            }
        });
    }

    public void getClassesInfo(int id) {
        classesInfo = RxHttpConfig.get("/app/course/classes/course/detail/" + id, new RxHttpListener() {
            @Override
            public void onSuccess(String json) {
                // The loading dialog is closed on every reply, including empty or unparseable
                // ones. onError closes it too.
                mView.dismissLoadingDialog();
                if (TextUtils.isEmpty(json)) return;
                CourseClassesInfoResponse response = GsonHelper.toBean(json, CourseClassesInfoResponse.class);
                if (response == null) return;
                switch (response.getCode()) {
                    case 1:
                        // A sticky event is retained by EventBus, so PaymentActivity can receive
                        // the details after it starts and subscribes, even though the event is
                        // posted first.
                        EventBus.getDefault().postSticky(new CourseBuyEvent(response.getData()));
                        mView.startActivity(PaymentActivity.class);
                        break;
                    case 14004:
                        UserUtils.login(mView.getAttachActivity());
                        break;
                    default:
                        ToastUtils.show(response.getMsg());
                        break;
                }
            }

            @Override
            public void onError(Throwable throwable) {
                mView.dismissLoadingDialog();
            }
        });
    }

    public void cancelDisposable() {
        RxHttpConfig.cancel(classesInfo);
        RxHttpConfig.cancel(queryLearnStatistics);
        RxHttpConfig.cancel(queryCourseListDisposable);
        RxHttpConfig.cancel(queryIsShowCourseType);
    }
}
