/*
 * Fragment base that gets its presenter from bindPresenter in onCreate and binds itself as the
 * view. It binds again on every onResume and unbinds in onDestroyView, so a view recreated from
 * the back stack is attached again on resume. A null presenter skips all of these steps.
 */
package com.elvavex.zrlpa.base.view;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.elvavex.zrlpa.base.presenter.BasePresenter;

public abstract class BaseFragmentImpl <P extends BasePresenter> extends Fragment implements IBaseView {
    protected P mPresenter;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = bindPresenter();
        if (mPresenter != null) {
            mPresenter.bindView(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if(mPresenter!=null){
            mPresenter.bindView(this);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mPresenter != null) {
            mPresenter.unBindView();
        }

    }

    protected P bindPresenter() {
        return null;
    }
}
