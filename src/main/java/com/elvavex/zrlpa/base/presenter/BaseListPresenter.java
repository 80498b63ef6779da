/*
 * Abstract presenter for list screens with a page counter starting at 1.
 */
package com.elvavex.zrlpa.base.presenter;

import com.elvavex.zrlpa.base.view.IBaseView;

public  abstract class BaseListPresenter<V extends IBaseView> extends BasePresenter<V>{
    int page =  1;
}
