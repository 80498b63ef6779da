/*
 * Fetches collected questions grouped by question library and shapes them into a two-level tree of
 * libraries and their units for the fragment. getData stores the request's Disposable for
 * cancelNetwork. The callback parses the JSON and, on a success code, sets flags on each library
 * and unit in place before calling setData. Code 14004 calls goToLogin, and any other code shows
 * the server's msg as a toast.
 */
package com.zalnoza.component.function.question.presenter;

import android.text.TextUtils;

import com.hjq.toast.ToastUtils;
import com.zalnoza.component.entity.response.QuestionCollectedLibraryResponseEntity;
import com.zalnoza.component.function.question.fragment.QuestionCollectedLibraryFragment;
import com.zalnoza.component.function.question.model.QuestionCollectedModel;
import com.elvavex.zrlpa.base.presenter.BasePresenter;
import com.elvavex.zrlpa.helper.GsonHelper;
import com.elvavex.zrlpa.http.RxHttpConfig;
import com.elvavex.zrlpa.http.RxHttpListener;
import com.elvavex.zrlpa.common.Constants;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;

public class QuestionCollectedLibraryPresenter extends BasePresenter<QuestionCollectedLibraryFragment> {

    private Disposable mDisposable;
    private final QuestionCollectedModel model = new QuestionCollectedModel();

    public void getData() {
        mDisposable = model.getQuestionsCollectedLibrary(new RxHttpListener() {
            @Override
            public void onSuccess(String json) {
                if (TextUtils.isEmpty(json)) {
                    return;
                }

                QuestionCollectedLibraryResponseEntity questionCourseResponseEntity = GsonHelper.toBean(json, QuestionCollectedLibraryResponseEntity.class);
                if (questionCourseResponseEntity == null) {
                    return;
                }

                if (questionCourseResponseEntity.code == Constants.REQUEST_SUCCESS) {
                    if (questionCourseResponseEntity.data != null && questionCourseResponseEntity.data.size() > 0) {
                        for (int i = 0; i < questionCourseResponseEntity.data.size(); i++) {
                            QuestionCollectedLibraryResponseEntity.DataBean dataBean = questionCourseResponseEntity.data.get(i);
                            // Only the first library keeps its parsed expanded state; all later
                            // ones are collapsed.
                            if (i > 0) {
                                dataBean.setExpanded(false);
                            }

                            // isEnd is set on the last library only, e.g. index 4 of five.
                            if (i + 1 == questionCourseResponseEntity.data.size()) {
                                dataBean.isEnd = true;
                            }

                            // Each unit records its index and the sibling count, so the third of
                            // five units gets currentPosition 2 and totalCount 5. Here collectNum
                            // is copied into questionNum, while at library level it goes into
                            // wrongNum.
                            for (int j = 0; j < dataBean.unitList.size(); j++) {
                                QuestionCollectedLibraryResponseEntity.DataBean.UnitListBean unitListBean = dataBean.unitList.get(j);
                                unitListBean.currentPosition = j;
                                unitListBean.questionNum = unitListBean.collectNum;
                                unitListBean.totalCount = dataBean.unitList.size();
                            }

                            dataBean.wrongNum = dataBean.collectNum;
                            // A fresh list of the same unit objects, so changing its membership
                            // leaves unitList as it was.
                            dataBean.childNodeList = new ArrayList<>(dataBean.unitList);
                        }
                    }

                    // Runs even for null or empty data, which is passed on unchanged.
                    mView.setData(questionCourseResponseEntity.data);
                } else if (questionCourseResponseEntity.code == 14004) {
                    mView.goToLogin();
                } else {
                    ToastUtils.show(questionCourseResponseEntity.msg);
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    public void cancelNetwork() {
        RxHttpConfig.cancel(mDisposable);
    }
}
