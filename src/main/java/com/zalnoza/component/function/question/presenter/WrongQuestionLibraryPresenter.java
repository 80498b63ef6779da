/*
 * Loads the question-library wrong-question list and turns it into an expandable two-level tree
 * before display. Every parent after the first is collapsed. Each child is given its index and its
 * group's size, and the children are copied into childNodeList. Empty data shows an empty adapter,
 * code 14004 opens login and other codes toast the server message. The latest request's Disposable
 * is stored for cancelNetwork.
 */
package com.zalnoza.component.function.question.presenter;

import android.text.TextUtils;

import com.hjq.toast.ToastUtils;
import com.zalnoza.component.entity.response.WrongQuestionListResponseEntity;
import com.zalnoza.component.function.question.fragment.WrongQuestionLibraryFragment;
import com.zalnoza.component.function.question.model.WrongQuestionLibraryModel;
import com.elvavex.zrlpa.base.presenter.BasePresenter;
import com.elvavex.zrlpa.helper.GsonHelper;
import com.elvavex.zrlpa.http.RxHttpConfig;
import com.elvavex.zrlpa.http.RxHttpListener;
import com.elvavex.zrlpa.common.Constants;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;

public class WrongQuestionLibraryPresenter extends BasePresenter<WrongQuestionLibraryFragment> {

    private final WrongQuestionLibraryModel model = new WrongQuestionLibraryModel();
    private Disposable mDisposable;

    public void getData() {
        mDisposable = model.getData(new RxHttpListener() {
            @Override
            public void onSuccess(String result) {
                if(TextUtils.isEmpty(result)) {
                    return;
                }
                WrongQuestionListResponseEntity entity = GsonHelper.toBean(result, WrongQuestionListResponseEntity.class);
                if(entity == null) {
                    return;
                }
                if (entity.code == Constants.REQUEST_SUCCESS){
                    if (entity.data == null || entity.data.size() == 0) {
                        mView.setEmptyAdapter();
                        return;
                    }
                    // Take parents A with 2 children and B with 1 child. A keeps its expanded
                    // state and B is collapsed. A's children get positions 0 and 1 with totalCount
                    // 2, and B's child gets position 0 with totalCount 1.
                    for (int i = 0; i < entity.data.size(); i++) {
                        WrongQuestionListResponseEntity.DataBean parentDataBean = entity.data.get(i);
                        if(i > 0) {
                            parentDataBean.setExpanded(false);
                        }
                        for (int i1 = 0; i1 < parentDataBean.childList.size(); i1++) {
                            WrongQuestionListResponseEntity.DataBean.ChildListBean childListBean = parentDataBean.childList.get(i1);
                            childListBean.currentPosition = i1;
                            childListBean.totalCount = parentDataBean.childList.size();
                        }
                        // childNodeList is a new list of the same child objects, so changing which
                        // children it holds does not affect childList.
                        parentDataBean.childNodeList = new ArrayList<>(parentDataBean.childList);
                    }
                    mView.setData(entity.data);
                } else if(entity.code == 14004) {
                    mView.goToLogin();
                } else {
                    ToastUtils.show(entity.msg);
                }
            }

            @Override
            public void onError(Throwable throwable) {

            }
        });
    }

    /**
     * Cancels only the request from the most recent getData call, since each call overwrites
     * mDisposable.
     */
    public void cancelNetwork() {
        RxHttpConfig.cancel(mDisposable);
    }
}
