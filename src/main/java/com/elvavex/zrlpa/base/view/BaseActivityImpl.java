/*
 * Activity base that gets its presenter from the bindPresenter hook in onCreate and binds itself
 * as the presenter's view, then unbinds it in onDestroy. The default hook returns null, which
 * skips both steps.
 */
package com.elvavex.zrlpa.base.view;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.elvavex.zrlpa.base.presenter.BasePresenter;

public abstract class BaseActivityImpl<P extends BasePresenter> extends AppCompatActivity implements IBaseView {
    public P mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = bindPresenter();
        if (mPresenter != null) {
            mPresenter.bindView(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.unBindView();
        }
    }

    /**
     * Subclasses override this to supply a presenter.
     */
    protected P bindPresenter() {
        return null;
    }

}
