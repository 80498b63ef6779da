/*
 * Queries course detail and the distribution profit ratio for a goods item and pushes the results
 * into CourseInfoFragment. Both requests parse the raw JSON with GsonHelper and branch on its
 * code: 1 updates the view and other codes show the message as a toast. The detail query also
 * sends code 14004 to login. Network errors are ignored, and both Disposables are kept so
 * cancelDisposable can stop them.
 */
package com.zalnoza.component.function.study.presenter;

import android.text.TextUtils;

import com.hjq.toast.ToastUtils;
import com.zalnoza.component.entity.response.CourseInfoResponseEntity;
import com.zalnoza.component.function.study.fragment.CourseInfoFragment;
import com.elvavex.zrlpa.base.presenter.BasePresenter;
import com.elvavex.zrlpa.entity.request.CourseInfoRequestEntity;
import com.elvavex.zrlpa.entity.response.ProfitRatioResponseEntity;
import com.elvavex.zrlpa.helper.GsonHelper;
import com.elvavex.zrlpa.http.RxHttpConfig;
import com.elvavex.zrlpa.http.RxHttpListener;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.HashMap;

public class CourseInfoPresenter extends BasePresenter<CourseInfoFragment> {

    private Disposable queryCourseInfo;

    private Disposable mDisposableShowEarn;

    //查询课程详情信息
    public void queryCourseInfo(CourseInfoRequestEntity requestEntity) {
        // A null request is dropped silently, with no callback to the view.
        if (null == requestEntity) {
            return;
        }
        queryCourseInfo = RxHttpConfig.post(requestEntity, "/app/study/course/new/detail/query", new RxHttpListener() {
            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onSuccess(String result) {
                // An empty body or JSON that fails to parse ends here without touching the view.
                if (TextUtils.isEmpty(result)) {
                    return;
                }
                CourseInfoResponseEntity respEntity = GsonHelper.toBean(result, CourseInfoResponseEntity.class);
                if (null == respEntity) {
                    return;
                }
                switch (respEntity.code) {
                    case 1:
                        //加载成功
                        mView.refreshUI(respEntity.data);
                        break;
                    case 14004:
                        //登录过期
                        mView.getAttachActivity().goToLogin();
                        break;
                    default:
                        //其他错误
                        ToastUtils.show(respEntity.msg);
                        break;
                }
            }
        });
    }


    public void loadEarnInfo(int id, int attributeType) {
        HashMap<String, Object> map = new HashMap<>();
        // The course id and attribute type are sent as goods id and goods type.
        map.put("goodsId", id);
        map.put("goodsType", attributeType);
        mDisposableShowEarn = RxHttpConfig.post(map, "/app/distribution/query/goodsProfitRatio", new RxHttpListener() {
            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onSuccess(String result) {
                if (TextUtils.isEmpty(result)) {
                    return;
                }
                ProfitRatioResponseEntity entity = GsonHelper.toBean(result, ProfitRatioResponseEntity.class);
                if (null == entity) {
                    return;
                }
                if (entity.code != 1) {
                    ToastUtils.show(entity.msg);
                } else {
                    mView.showProfitAmount(entity.data);
                }
            }
        });
    }

    /**
     * Either field is still null if its request was never started.
     */
    public void cancelDisposable() {
        RxHttpConfig.cancel(queryCourseInfo);
        RxHttpConfig.cancel(mDisposableShowEarn);
    }
}
