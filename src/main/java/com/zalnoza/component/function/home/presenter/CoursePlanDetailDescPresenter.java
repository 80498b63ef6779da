/*
 * Fetches the profit ratio for one goods item and shows it on the plan detail description
 * fragment. loadEarnInfo posts goodsId and goodsType to the distribution endpoint directly through
 * RxHttpConfig, with no model in between. It parses a ProfitRatioResponseEntity and passes its
 * data to showProfitAmount. Any non-success code, 14004 included, only toasts the server message,
 * and cancelDisposable disposes the stored request.
 */
package com.zalnoza.component.function.home.presenter;

import android.text.TextUtils;

import com.hjq.toast.ToastUtils;
import com.zalnoza.component.function.home.fragment.CoursePlanDetailDescFragment;
import com.elvavex.zrlpa.base.presenter.BasePresenter;
import com.elvavex.zrlpa.entity.response.ProfitRatioResponseEntity;
import com.elvavex.zrlpa.helper.GsonHelper;
import com.elvavex.zrlpa.http.RxHttpConfig;
import com.elvavex.zrlpa.http.RxHttpListener;
import com.elvavex.zrlpa.common.Constants;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.HashMap;

public class CoursePlanDetailDescPresenter extends BasePresenter<CoursePlanDetailDescFragment> {

    private Disposable mDisposableShowEarn;

    public void loadEarnInfo(int courseId, int courseType) {
        HashMap<String,Object> map = new HashMap<>();
        // courseId and courseType are sent under the server's goods field names.
        map.put("goodsId", courseId);
        map.put("goodsType", courseType);
        mDisposableShowEarn = RxHttpConfig.post(map,"/app/distribution/query/goodsProfitRatio", new RxHttpListener() {
            @Override
            public void onSuccess(String result) {
                if (TextUtils.isEmpty(result)) {
                    return;
                }
                ProfitRatioResponseEntity response = GsonHelper.toBean(result, ProfitRatioResponseEntity.class);
                if (response == null){
                    return;
                }
                // Data is passed on without a null check, so showProfitAmount may receive null.
                if (response.code == Constants.REQUEST_SUCCESS){
                    mView.showProfitAmount(response.data);
                }else {
                    ToastUtils.show(response.msg);
                }
            }

            @Override
            public void onError(Throwable throwable) {

            }
        });

    }

    /**
     * Cancels the request from the latest loadEarnInfo call.
     */
    public void cancelDisposable(){
        RxHttpConfig.cancel(mDisposableShowEarn);
    }

}
