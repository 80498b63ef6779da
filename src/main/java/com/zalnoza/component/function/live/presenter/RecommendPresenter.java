/*
 * Looks up recommended live courses for a resource id through RecommendModel and passes them to
 * the recommend fragment. The reply is parsed, and code 1 hands its data list to the view while
 * code 14004 sends the user to login. Other codes, empty or unparsable bodies and errors change
 * nothing on screen. The disposable is kept so that cancelRequest can stop the search.
 */
package com.zalnoza.component.function.live.presenter;

import android.text.TextUtils;

import com.zalnoza.component.entity.response.SearchLivePushResponseEntity;
import com.zalnoza.component.function.live.fragment.LiveRecommendFragment;
import com.zalnoza.component.function.live.model.RecommendModel;
import com.elvavex.zrlpa.base.presenter.BasePresenter;
import com.elvavex.zrlpa.helper.GsonHelper;
import com.elvavex.zrlpa.http.RxHttpConfig;
import com.elvavex.zrlpa.http.RxHttpListener;

import io.reactivex.rxjava3.disposables.Disposable;

public class RecommendPresenter extends BasePresenter<LiveRecommendFragment> {

    RecommendModel recommendModel = new RecommendModel();

    /**
     * This field is overwritten on each search, so cancelRequest stops only the latest one.
     */
    Disposable recommendDisposable;

    public void searchRecommendCourse(int resouceId) {

        recommendDisposable = recommendModel.searchPush(resouceId, new RxHttpListener() {
            @Override
            public void onSuccess(String result) {
                if(TextUtils.isEmpty(result)){
                    return;
                }
                SearchLivePushResponseEntity entity = GsonHelper.toBean(result, SearchLivePushResponseEntity.class);
                if (entity == null) {
                    return;
                }
                // Only these two codes act; for example, a reply with code 0 matches no case and
                // is dropped.
                switch (entity.getCode()) {
                    case 1:
                        mView.setLiveRecommendList(entity.getData());
                        break;
                    // Code 14004 is handled as needing a login, and the list is not updated.
                    case 14004:
                        mView.goToLogin();
                        break;
                }
            }

            // Failures are ignored, so the current list stays as it was.
            @Override
            public void onError(Throwable throwable) {

            }
        });

    }

    public void cancelRequest(){
        RxHttpConfig.cancel(recommendDisposable);
    }
}
