package com.elvavex.zrlpa.base.presenter;

import com.elvavex.zrlpa.base.view.IBaseView;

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
     * Stops this presenter's requests in flight; presenters that hold requests override it.
     */
    public void cancelDisposable() {
    }
}
