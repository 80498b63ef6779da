/*
 * Fetches the user's courses for one course type and course class, and hands the data to the
 * fragment's refreshUI. Code 14004 opens login through the host activity, and any other
 * non-success code shows the server's message. Empty replies, unparseable replies and network
 * errors leave the list unchanged. Only the handle of the latest request is kept, for
 * cancelDisposable.
 */
package com.elvavex.zrlpa.ui.course.presenter;

import android.text.TextUtils;

import com.hjq.toast.ToastUtils;
import com.zalnoza.component.helper.UserUtils;
import com.elvavex.zrlpa.base.presenter.BasePresenter;
import com.elvavex.zrlpa.bean.request.QueryCourseListBean;
import com.elvavex.zrlpa.bean.response.UserCourseListResponseBean;
import com.elvavex.zrlpa.helper.GsonHelper;
import com.elvavex.zrlpa.http.RxHttpConfig;
import com.elvavex.zrlpa.http.RxHttpListener;
import com.elvavex.zrlpa.ui.course.fragment.UserCourseListFragment;
import com.elvavex.zrlpa.common.Constants;

import io.reactivex.rxjava3.disposables.Disposable;

public class UserCourseListPresenter extends BasePresenter<UserCourseListFragment> {
    Disposable queryCourseListDisposable;

    public void queryCourseList(int type, int courseClassId) {
        QueryCourseListBean bean = new QueryCourseListBean();
        bean.setCourseType(type);
        bean.setCourseClassId(courseClassId);
        // Each call replaces the stored handle, so cancelDisposable cancels only the most recent
        // query.
        queryCourseListDisposable = RxHttpConfig.post(bean, "/app/user/course/class/course/list", new RxHttpListener() {
            @Override
            public void onSuccess(String json) {
                if (TextUtils.isEmpty(json)) return;
                UserCourseListResponseBean response = GsonHelper.toBean(json, UserCourseListResponseBean.class);
                if (response == null) return;
                switch (response.getCode()) {
                    case Constants.REQUEST_SUCCESS:
                        mView.refreshUI(response.getData());
                        break;
                    case 14004:
                        UserUtils.login(mView.getAttachActivity());
                        break;
                    default:
                        ToastUtils.show(response.getMsg());
                        break;
                }
            }

            // Network errors are ignored, so the fragment keeps its current list.
            @Override
            public void onError(Throwable throwable) {

            }
        });
    }

    public void cancelDisposable() {
        RxHttpConfig.cancel(queryCourseListDisposable);
    }
}
