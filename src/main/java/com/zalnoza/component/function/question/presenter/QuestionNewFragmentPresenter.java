/*
 * Loads the question chapters through the model and passes a decoded success response to the
 * owning fragment. The request's Disposable is kept so that cancelNetwork can stop it. Each
 * queryQuestionChapter call overwrites that field, so only the newest request can be cancelled. A
 * response is dropped without any message when the view is gone, the body is empty or Gson
 * decoding yields null.
 */
package com.zalnoza.component.function.question.presenter;

import android.text.TextUtils;

import com.hjq.toast.ToastUtils;
import com.zalnoza.component.entity.response.QuestionChapterResponseEntity;
import com.zalnoza.component.function.question.fragment.QuestionNewFragment;
import com.zalnoza.component.function.question.model.QuestionFragmentModel;
import com.elvavex.zrlpa.base.presenter.BasePresenter;
import com.elvavex.zrlpa.helper.GsonHelper;
import com.elvavex.zrlpa.http.RxHttpConfig;
import com.elvavex.zrlpa.http.RxHttpListener;
import com.elvavex.zrlpa.common.Constants;

import io.reactivex.rxjava3.disposables.Disposable;

public class QuestionNewFragmentPresenter extends BasePresenter<QuestionNewFragment> {

    private QuestionFragmentModel model = new QuestionFragmentModel();

    private Disposable mDisposable;

    public void cancelNetwork() {
        RxHttpConfig.cancel(mDisposable);
    }

    public void queryQuestionChapter() {
        mDisposable = model.queryQuestionChapter(new RxHttpListener() {
            @Override
            public void onSuccess(String result) {
                // The callback can arrive after the fragment has gone, so a null view ends the
                // handling before anything touches it.
                if(mView == null) {
                    return;
                }
                if(TextUtils.isEmpty(result)) {
                    return;
                }
                QuestionChapterResponseEntity entity = GsonHelper.toBean(result, QuestionChapterResponseEntity.class);
                if(entity == null) {
                    return;
                }
                // A success code refreshes the list and 14004 is passed over without a message.
                // Any other code shows the server's msg as a toast.
                if(entity.code == Constants.REQUEST_SUCCESS) {
                    mView.refreshListData(entity);
                }else if(entity.code == 14004) {
                    // not logged in: no toast shown
                } else {
                    ToastUtils.show(entity.msg);
                }

            }

            @Override
            public void onError(Throwable throwable) {

            }
        });
    }
}
