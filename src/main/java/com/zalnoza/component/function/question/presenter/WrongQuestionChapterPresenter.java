/*
 * Fetches the wrong-question list grouped by chapter and prepares it as a two-level expandable
 * tree before handing it to the fragment. Every parent after the first is collapsed. Each child is
 * stamped with its index and its group's size, and the children are copied into childNodeList.
 * Empty data shows an empty adapter, code 14004 opens login and other codes toast the server
 * message. cancelNetwork stops the latest request through the stored Disposable.
 */
package com.zalnoza.component.function.question.presenter;

import android.text.TextUtils;

import com.hjq.toast.ToastUtils;
import com.zalnoza.component.entity.response.WrongQuestionListResponseEntity;
import com.zalnoza.component.function.question.fragment.WrongQuestionChapterFragment;
import com.zalnoza.component.function.question.model.WrongQuestionChapterModel;
import com.elvavex.zrlpa.base.presenter.BasePresenter;
import com.elvavex.zrlpa.helper.GsonHelper;
import com.elvavex.zrlpa.http.RxHttpConfig;
import com.elvavex.zrlpa.http.RxHttpListener;
import com.elvavex.zrlpa.common.Constants;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;

public class WrongQuestionChapterPresenter extends BasePresenter<WrongQuestionChapterFragment> {

    private final WrongQuestionChapterModel model = new WrongQuestionChapterModel();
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
                if(entity.code == Constants.REQUEST_SUCCESS) {
                    if(entity.data == null || entity.data.size() == 0) {
                        mView.setEmptyAdapter();
                        return;
                    }
                    // Parents after index 0 are collapsed. The first keeps whatever expanded state
                    // it had when decoded.
                    for (int i = 0; i < entity.data.size(); i++) {
                        WrongQuestionListResponseEntity.DataBean parentDataBean = entity.data.get(i);
                        if(i > 0) {
                            parentDataBean.setExpanded(false);
                        }
                        for (int i1 = 0; i1 < parentDataBean.childList.size(); i1++) {
                            WrongQuestionListResponseEntity.DataBean.ChildListBean childListBean = parentDataBean.childList.get(i1);
                            // Each child learns where it sits in its group. With three children,
                            // currentPosition becomes 0, 1 and 2, and totalCount is 3 for each.
                            childListBean.currentPosition = i1;
                            childListBean.totalCount = parentDataBean.childList.size();
                        }
                        // The ArrayList copy holds the same child objects, so resizing or
                        // reordering childNodeList leaves childList unchanged.
                        parentDataBean.childNodeList = new ArrayList<>(parentDataBean.childList);
                    }
                    // The fragment receives the same list that was just changed in place.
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

    public void cancelNetwork() {
        RxHttpConfig.cancel(mDisposable);
    }
}
