/*
 * Loads a ranking for one belongType and unitId through ExamResultModel and passes the parsed data
 * to ExerciseRankListActivity. The reply string is parsed with GsonHelper; empty or unparsable
 * bodies and network errors are dropped without feedback. Each call overwrites mDisposable, so
 * cancelNetwork stops only the latest request.
 */
package com.zalnoza.component.function.question.presenter;

import android.text.TextUtils;

import com.hjq.toast.ToastUtils;
import com.zalnoza.component.function.question.activity.ExerciseRankListActivity;
import com.elvavex.zrlpa.base.presenter.BasePresenter;
import com.elvavex.zrlpa.entity.response.RankingResponseEntity;
import com.elvavex.zrlpa.function.exam.model.ExamResultModel;
import com.elvavex.zrlpa.helper.GsonHelper;
import com.elvavex.zrlpa.http.RxHttpConfig;
import com.elvavex.zrlpa.http.RxHttpListener;
import com.elvavex.zrlpa.common.Constants;

import io.reactivex.rxjava3.disposables.Disposable;

public class ExerciseRankListPresenter extends BasePresenter<ExerciseRankListActivity> {

    private ExamResultModel model = new ExamResultModel();
    private Disposable mDisposable;

    public void getRankingData(int belongType, int unitId) {
        mDisposable = model.getRankingData(belongType, unitId, new RxHttpListener() {
            @Override
            public void onSuccess(String result) {
                if (TextUtils.isEmpty(result)) {
                    return;
                }
                RankingResponseEntity entity = GsonHelper.toBean(result, RankingResponseEntity.class);
                if (entity == null) {
                    return;
                }
                // Code 14004 routes to login; any other non-success code shows the server message
                // as a toast.
                if (entity.code == Constants.REQUEST_SUCCESS) {
                    mView.showRankingData(entity.data);
                } else if(entity.code == 14004) {
                    mView.goToLogin();
                } else {
                    ToastUtils.show(entity.msg);
                }
            }

            @Override
            public void onError(Throwable throwable) { }

        });
    }

    public void cancelNetwork() {
        RxHttpConfig.cancel(mDisposable);
    }

}
