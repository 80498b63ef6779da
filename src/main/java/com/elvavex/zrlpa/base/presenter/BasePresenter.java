package com.elvavex.zrlpa.base.presenter;

import com.elvavex.zrlpa.base.view.IBaseView;
import com.elvavex.zrlpa.http.RxHttpConfig;
import com.zalnoza.component.entity.request.UserActionRequestEntity;

/**
 * Holds the bound view in mView while it is attached; null after unBindView.
 */
public class BasePresenter<V extends IBaseView> implements IBasePresenter<V> {

    protected V mView;

    @Override
    public void bindView(V view) {
        mView = view;
    }

    @Override
    public void unBindView() {
        mView = null;
    }

    /**
     * Reports what the user did to the server's statistics.
     */
    public void postUserAction(UserActionRequestEntity entity) {
        RxHttpConfig.postActionReport(entity);
    }

    /**
     * Stops this presenter's requests in flight; presenters that hold requests override it.
     */
    public void cancelDisposable() {
    }
}
