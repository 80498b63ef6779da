/*
 * Drives the course exchange screen: getExchangeRecordList loads the exchanged courses into the
 * view, and exchangeCourse redeems a typed code and, on success, reloads that list. Both parse the
 * raw JSON themselves and branch on its code field, where 1 is success and 14004 sends the user to
 * login. Each Disposable field holds only the latest request of its kind, and cancelNetwork hands
 * both to RxHttpConfig.cancel.
 */
package com.zalnoza.component.function.mine.presenter;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.zalnoza.component.entity.third.CourseExchangeEntity;
import com.zalnoza.component.function.mine.activity.CourseExchangeActivity;
import com.elvavex.zrlpa.base.presenter.BasePresenter;
import com.elvavex.zrlpa.common.Urls;
import com.elvavex.zrlpa.entity.response.CommonResponseEntity;
import com.elvavex.zrlpa.helper.GsonHelper;
import com.elvavex.zrlpa.http.RxHttpConfig;
import com.elvavex.zrlpa.http.RxHttpListener;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;

/**
 * Course exchange: redeems a code and lists what the user has exchanged.
 */
public class CourseExchangePresenter extends BasePresenter<CourseExchangeActivity> {

    /** ExchangeMessageDialog types */
    private static final int DIALOG_SUCCESS = 102, DIALOG_WRONG_CODE = 103;

    private Disposable listDisposable;
    private Disposable exchangeDisposable;

    public void getExchangeRecordList() {
        listDisposable = RxHttpConfig.get(Urls.EXCHANGE_RECORD_LIST_NEW, new RxHttpListener() {
            @Override
            public void onSuccess(String result) {
                // finishRefresh runs before any parsing, so the refresh indicator stops even when
                // the body is empty or unparsable.
                if (mView == null) return;
                mView.finishRefresh();
                if (TextUtils.isEmpty(result)) return;
                // The TypeToken keeps the list's element type, which Gson cannot recover from a
                // plain class because of type erasure.
                CommonResponseEntity<List<CourseExchangeEntity.DataBean>> entity = GsonHelper.toBean(result,
                        new TypeToken<CommonResponseEntity<List<CourseExchangeEntity.DataBean>>>() {
                        }.getType());
                if (entity == null) return;
                switch (entity.code) {
                    case 1:
                        mView.setExchangeRecordList(entity.data);
                        // setEmptyList gets false for an empty successful list and true on a
                        // network error below.
                        if (entity.data == null || entity.data.isEmpty()) mView.setEmptyList(false);
                        break;
                    case 14004:
                        mView.goToLogin();
                        break;
                    default:
                        mView.toast(entity.msg);
                        break;
                }
            }

            @Override
            public void onError(Throwable throwable) {
                if (mView == null) return;
                mView.finishRefresh();
                mView.setEmptyList(true);
            }
        });
    }

    public void exchangeCourse(String code) {
        exchangeDisposable = RxHttpConfig.get(Urls.EXCHANGE_COURSE + code, new RxHttpListener() {
            @Override
            public void onSuccess(String result) {
                if (mView == null || TextUtils.isEmpty(result)) return;
                // Only code is read, so the raw class is enough and data is left untyped.
                CommonResponseEntity<?> entity = GsonHelper.toBean(result, CommonResponseEntity.class);
                if (entity == null) return;
                switch (entity.code) {
                    case 1:
                        mView.clearEditText();
                        mView.showExchangeDialog(DIALOG_SUCCESS);
                        // Refetches the record list after a successful exchange; that call also
                        // stops the refresh indicator when it returns.
                        getExchangeRecordList();
                        break;
                    case 14004:
                        mView.goToLogin();
                        break;
                    default:
                        // Any code other than 1 or 14004 shows the wrong-code dialog, whatever
                        // message the server sent.
                        mView.showExchangeDialog(DIALOG_WRONG_CODE);
                        break;
                }
            }

            // A network error is ignored: no dialog or toast appears.
            @Override
            public void onError(Throwable throwable) {
            }
        });
    }

    public void cancelNetwork() {
        RxHttpConfig.cancel(listDisposable);
        RxHttpConfig.cancel(exchangeDisposable);
    }
}
