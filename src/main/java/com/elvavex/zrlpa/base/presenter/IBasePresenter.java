/*
 * Contract for presenters to attach a view and later detach it.
 */
package com.elvavex.zrlpa.base.presenter;

import com.elvavex.zrlpa.base.view.IBaseView;

public interface IBasePresenter<V extends IBaseView> {
    void bindView(V view);
    void unBindView();
}
