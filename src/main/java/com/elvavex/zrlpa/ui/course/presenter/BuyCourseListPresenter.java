/*
 * Loads the details of a course class before purchase and hands them to the payment screen. On
 * success, getClassesInfo posts the result as a sticky CourseBuyEvent, then starts PaymentActivity
 * and finishes the buying activity. Code 14004 sends the user to login, and other codes show the
 * server message.
 */
package com.elvavex.zrlpa.ui.course.presenter;

import android.text.TextUtils;

import com.hjq.toast.ToastUtils;
import com.zalnoza.component.helper.UserUtils;
import com.elvavex.zrlpa.base.presenter.BasePresenter;
import com.elvavex.zrlpa.bean.event.CourseBuyEvent;
import com.elvavex.zrlpa.bean.response.CourseClassesInfoResponse;
import com.elvavex.zrlpa.helper.GsonHelper;
import com.elvavex.zrlpa.http.RxHttpConfig;
import com.elvavex.zrlpa.http.RxHttpListener;
import com.elvavex.zrlpa.ui.course.activity.BuyCourseActivity;
import com.elvavex.zrlpa.ui.course.activity.PaymentActivity;

import io.reactivex.rxjava3.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

/**
 * Description: 购买课程列表
 */
public class BuyCourseListPresenter extends BasePresenter<BuyCourseActivity> {

    Disposable queryCourseListDisposable;
    Disposable queryIsShowCourseType;
    Disposable classesInfo;

    public void getClassesInfo(int courseClassId) {
        // The class id is appended to the path, so id 12 requests
        // /app/course/classes/course/detail/12.
        classesInfo = RxHttpConfig.get("/app/course/classes/course/detail/" + courseClassId, new RxHttpListener() {
            @Override
            public void onSuccess(String result) {
                // Dismissed first, so the loading dialog closes even when the body is empty or
                // cannot be parsed.
                mView.dismissLoadingDialog();
                if (TextUtils.isEmpty(result)) {
                    return;
                }
                CourseClassesInfoResponse response = GsonHelper.toBean(result, CourseClassesInfoResponse.class);
                if (response == null) {
                    return;
                }
                switch (response.getCode()) {
                    case 1:
                        // Posted sticky so the payment screen can still receive it after it starts
                        // and registers.
                        EventBus.getDefault().postSticky(new CourseBuyEvent(response.getData()));
                        mView.startActivity(PaymentActivity.class);
                        mView.finish();
                        break;
                    case 14004:
                        UserUtils.login(mView);
                        break;
                    default:
                        ToastUtils.show(response.getMsg());
                        break;
                }
            }

            @Override
            public void onError(Throwable throwable) {
                // On failure only the dialog is closed; no message is shown.
                mView.dismissLoadingDialog();
            }
        });
    }


    public void cancelDisposable() {
        RxHttpConfig.cancel(queryCourseListDisposable);
        RxHttpConfig.cancel(classesInfo);
    }

}
