/*
 * Sends MineFragment's network requests and applies each JSON reply straight to the fragment. A
 * logout GET is fired with no listener. A record query fills the fragment's record list. An
 * off-shelf check decides whether CourseInfoActivity opens. A purchased-class query posts a
 * MainSwitchEvent on success. Each callback parses the raw string with GsonHelper and returns with
 * no effect on an empty string or a failed parse.
 */
package com.elvavex.zrlpa.ui.mine.presenter;

import android.text.TextUtils;
import android.view.View;

import com.hjq.toast.ToastUtils;
import com.zalnoza.component.entity.response.MineCourseRecordResponseEntity;
import com.zalnoza.component.helper.UserUtils;
import com.zalnoza.component.common.MainTabCheckConst;
import com.elvavex.zrlpa.base.presenter.BasePresenter;
import com.elvavex.zrlpa.bean.response.BaseResponse;
import com.elvavex.zrlpa.bean.response.CourseBuyListResponse;
import com.elvavex.zrlpa.event.MainSwitchEvent;
import com.elvavex.zrlpa.helper.GsonHelper;
import com.elvavex.zrlpa.http.RxHttpConfig;
import com.elvavex.zrlpa.http.RxHttpListener;
import com.elvavex.zrlpa.ui.course.activity.CourseInfoActivity;
import com.elvavex.zrlpa.ui.mine.MineFragment;
import com.elvavex.zrlpa.common.Constants;

import io.reactivex.rxjava3.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

/**
 * Presenter for MineFragment. Every callback reaches MineFragment's adapter and views directly
 * through mView. In all calls here, code 1 means success and 14004 sends the user to
 * login.
 */
public class MinePresenter extends BasePresenter<MineFragment> {
    /**
     * Each field keeps the handle of the latest request of its kind; a repeat call overwrites it,
     * so only the newest request stays reachable through these fields.
     */
    Disposable queryCourseListDisposable;
    Disposable queryCourseIsOffDisposable;
    Disposable queryCourseRecord;

    /**
     * The request is fired and the method returns at once; no local state is changed here.
     */
    public void logout(){
        RxHttpConfig.get("/app/user/logout", null);
    }//退出登录不需要回调

    /**
     * courseNum becomes the last path segment, e.g. 7 queries /app/course/record/query/7.
     */
    public void queryCourseRecord(int courseNum){
        queryCourseRecord = RxHttpConfig.get("/app/course/record/query/"+courseNum, new RxHttpListener() {
            @Override
            public void onSuccess(String response) {
                if(TextUtils.isEmpty(response)){
                    return;
                }
                MineCourseRecordResponseEntity entity = GsonHelper.toBean(response, MineCourseRecordResponseEntity.class);
                if(entity==null){
                    return;
                }
                switch (entity.getCode()){
                    case Constants.REQUEST_SUCCESS:
                        // A success with null or empty data leaves both the current records and
                        // the list's visibility unchanged.
                        if(entity.getData()==null || entity.getData().size()==0){

                        }else {
                            // Clearing first makes each successful reply replace the shown records
                            // instead of appending to them; the list is made visible only when
                            // there is something to show.
                            mView.recorderAdapter.getData().clear();
                            mView.rvViewRecorder.setVisibility(View.VISIBLE);
                            mView.recorderAdapter.addData(entity.getData());
                            mView.recorderAdapter.notifyDataSetChanged();
                        }
                        break;
                    case 14004:
                        UserUtils.login(mView.getAttachActivity());
                        break;
                    default:
                        ToastUtils.show(entity.getMsg());
                        break;
                }
            }

            // Failures are dropped, and this query does not dismiss the loading dialog, unlike the
            // other two.
            @Override
            public void onError(Throwable throwable) {

            }
        });
    }

    /**
     * Only czjgCourseId is sent to the server; courseId and courseClassId are just forwarded to
     * CourseInfoActivity when the course is still available.
     */
    public void queryCourseIsOff(int czjgCourseId,int courseId, int courseClassId){
        queryCourseIsOffDisposable = RxHttpConfig.get("/app/user/course/resource/off/shelf/judge/" + czjgCourseId, new RxHttpListener() {
            @Override
            public void onSuccess(String response) {
                // Dismissing before any check closes the dialog on every reply, including empty or
                // unparsable ones.
                mView.dismissLoadingDialog();
                if(TextUtils.isEmpty(response)){
                    return;
                }
                BaseResponse baseResponse = GsonHelper.toBean(response, BaseResponse.class);
                if (baseResponse == null) {
                    return;
                }
                // Codes other than 1 and 14004 end with no toast and no navigation.
                switch (baseResponse.getCode()) {
                    case 1:
                        // data is cast to Boolean: true shows a toast that the course is off the
                        // shelf and can't be watched, and false opens the course info screen.
                        boolean isOff = (Boolean) baseResponse.getData();
                        if(isOff){
                            ToastUtils.show("该课程已经下架，不能观看~");
                        }else {
                            CourseInfoActivity.toThis(mView.getAttachActivity(), courseId, courseClassId);
                        }
                        break;
                    case 14004:
                        UserUtils.login(mView.getAttachActivity());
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
     * The returned class list is not read here. Success only posts the course-tab event to the
     * default EventBus, and codes other than 14004 do nothing.
     */
    public void queryCourseList(){
        queryCourseListDisposable = RxHttpConfig.get("/app/user/course/class/select", new RxHttpListener() {
            @Override
            public void onSuccess(String response) {
                mView.dismissLoadingDialog();
                if(TextUtils.isEmpty(response)){
                    return;
                }
                CourseBuyListResponse listResponse = GsonHelper.toBean(response, CourseBuyListResponse.class);
                if (listResponse == null) {
                    return;
                }
                switch (listResponse.getCode()) {
                    case Constants.REQUEST_SUCCESS:
                        EventBus.getDefault().post(new MainSwitchEvent(MainTabCheckConst.COMMON_CONST_COURSE));
                        break;
                    case 14004:
                        UserUtils.login(mView.getAttachActivity());
                        break;
                }
            }

            @Override
            public void onError(Throwable throwable) {
                mView.dismissLoadingDialog();
            }
        });
    }
}
