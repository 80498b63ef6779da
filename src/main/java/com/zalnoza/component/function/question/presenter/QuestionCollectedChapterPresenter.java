/*
 * Fetches the user's collected questions grouped by chapter and turns them into a two-level tree
 * of chapters and sections for the fragment. getData starts the request through
 * QuestionCollectedModel and stores the returned Disposable so cancelNetwork can stop it. The
 * callback parses the JSON with GsonHelper and, on a success code, sets flags on each chapter and
 * its sections in place before passing the list to the view. Code 14004 calls the view's
 * goToLogin, and any other code shows the server's msg as a toast.
 */
package com.zalnoza.component.function.question.presenter;

import android.text.TextUtils;

import com.hjq.toast.ToastUtils;
import com.zalnoza.component.entity.response.QuestionCollectedChapterResponseEntity;
import com.zalnoza.component.function.question.fragment.QuestionCollectedChapterFragment;
import com.zalnoza.component.function.question.model.QuestionCollectedModel;
import com.elvavex.zrlpa.base.presenter.BasePresenter;
import com.elvavex.zrlpa.helper.GsonHelper;
import com.elvavex.zrlpa.http.RxHttpConfig;
import com.elvavex.zrlpa.http.RxHttpListener;
import com.elvavex.zrlpa.common.Constants;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;

public class QuestionCollectedChapterPresenter extends BasePresenter<QuestionCollectedChapterFragment> {

    protected QuestionCollectedModel collectedModel = new QuestionCollectedModel();
    /**
     * Holds only the latest request, because each getData call overwrites it; cancelNetwork can
     * therefore reach only the most recent call.
     */
    private Disposable mDisposable;

    public QuestionCollectedChapterPresenter() {
    }

    public void getData() {
        mDisposable = collectedModel.getQuestionsCollectedChapter(new RxHttpListener() {
            @Override
            public void onSuccess(String json) {
                if (TextUtils.isEmpty(json)) {
                    return;
                }

                // A null parse result ends the callback silently, the same as an empty body, so
                // the view is left unchanged.
                QuestionCollectedChapterResponseEntity questionChapterResponseEntity = GsonHelper.toBean(json, QuestionCollectedChapterResponseEntity.class);
                if (questionChapterResponseEntity == null) {
                    return;
                }

                if (questionChapterResponseEntity.code == Constants.REQUEST_SUCCESS) {
                    if (questionChapterResponseEntity.data != null && questionChapterResponseEntity.data.size() > 0) {
                        for (int i = 0; i < questionChapterResponseEntity.data.size(); i++) {
                            QuestionCollectedChapterResponseEntity.DataBean dataBean = questionChapterResponseEntity.data.get(i);
                            // Only the first chapter keeps the expanded state it was parsed with;
                            // with three chapters, indexes 1 and 2 are collapsed and index 0 is
                            // left as is.
                            if (i > 0) {
                                dataBean.setExpanded(false);
                            }

                            // isEnd is set only on the final chapter, e.g. index 2 of a size-3
                            // list; earlier chapters keep whatever value parsing gave them.
                            if (i + 1 == questionChapterResponseEntity.data.size()) {
                                dataBean.isEnd = true;
                            }

                            // Each section records its own index and the sibling count, so the
                            // second of four sections gets currentPosition 1 and totalCount 4; its
                            // collectNum is also copied into wrongNum.
                            for (int j = 0; j < dataBean.sectionList.size(); j++) {
                                QuestionCollectedChapterResponseEntity.DataBean.SectionListBean sectionListBean = dataBean.sectionList.get(j);
                                sectionListBean.currentPosition = j;
                                sectionListBean.wrongNum = sectionListBean.collectNum;
                                sectionListBean.totalCount = dataBean.sectionList.size();
                            }

                            dataBean.wrongNum = dataBean.collectNum;
                            // childNodeList is a fresh list holding the same section objects, so
                            // adding to or removing from it does not change sectionList.
                            dataBean.childNodeList = new ArrayList<>(dataBean.sectionList);
                        }
                    }

                    // Runs even when data is null or empty, so the view receives that value
                    // unchanged.
                    mView.setData(questionChapterResponseEntity.data);
                } else if (questionChapterResponseEntity.code == 14004) {
                    mView.goToLogin();
                } else {
                    ToastUtils.show(questionChapterResponseEntity.msg);
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    /**
     * Passes whatever Disposable the last getData stored, which is null if getData was never
     * called.
     */
    public void cancelNetwork() {
        RxHttpConfig.cancel(mDisposable);
    }
}
