package com.elvavex.zrlpa.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elvavex.zrlpa.base.presenter.BasePresenter;
import com.elvavex.zrlpa.base.view.BaseFragmentImpl;

/**
 * A fragment of a host activity A that sets itself up (initView, initData) only when it is first
 * shown: at once when it is added plainly, or when a pager first makes it visible. Shown again
 * afterwards, it calls onRestart.
 */
public abstract class BaseLazyFragment<A extends BaseActivity, P extends BasePresenter> extends BaseFragmentImpl<P> {

    private A mActivity;
    private View mRootView;
    /** Set up already. */
    private boolean isLazyLoad;
    /** Visible to the user as a pager last said. */
    private boolean isFragmentVisible;
    /** A pager reports its visibility through setUserVisibleHint. */
    private boolean isReplaceFragment;

    @SuppressWarnings("unchecked")
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = (A) requireActivity();
    }

    @Override
    public void onDetach() {
        mActivity = null;
        super.onDetach();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (mRootView == null && getLayoutId() > 0) {
            mRootView = inflater.inflate(getLayoutId(), container, false);
        }
        if (mRootView != null) {
            ViewGroup parent = (ViewGroup) mRootView.getParent();
            if (parent != null) {
                parent.removeView(mRootView);
            }
        }
        return mRootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (!isReplaceFragment || isFragmentVisible) {
            initLazyLoad();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isReplaceFragment = true;
        isFragmentVisible = isVisibleToUser;
        if (isVisibleToUser && mRootView != null && mActivity != null) {
            if (!isLazyLoad) {
                initLazyLoad();
            } else {
                onRestart();
            }
        }
    }

    private void initLazyLoad() {
        if (!isLazyLoad && mRootView != null) {
            isLazyLoad = true;
            initFragment();
        }
    }

    /**
     * Sets the fragment up once its view exists.
     */
    protected void initFragment() {
        initView();
        initData();
    }

    /**
     * Called when a pager shows this fragment again after its setup.
     */
    protected void onRestart() {
    }

    public boolean isLazyLoad() {
        return isLazyLoad;
    }

    public A getAttachActivity() {
        return mActivity;
    }

    @Override
    public View getView() {
        return mRootView;
    }

    @SuppressWarnings("unchecked")
    protected <V extends View> V findViewById(@IdRes int id) {
        return mRootView == null ? null : (V) mRootView.findViewById(id);
    }

    public void startActivity(Class<? extends Activity> clazz) {
        startActivity(new Intent(mActivity, clazz));
    }

    /**
     * Opens the activity and hands its result to the callback once.
     */
    public void startActivityForResult(Intent intent, BaseActivity.ActivityCallback callback) {
        mActivity.startActivityForResult(intent, null, callback);
    }

    public final boolean post(Runnable r) {
        return mActivity != null && mActivity.post(r);
    }

    public final boolean postDelayed(Runnable r, long delayMillis) {
        return mActivity != null && mActivity.postDelayed(r, delayMillis);
    }

    public void setAdapterEmptyView(BaseQuickAdapter adapter, String msg, int imgResId, boolean isLoad, View.OnClickListener onClickListener) {
        if (mActivity != null) {
            mActivity.setAdapterEmptyView(adapter, msg, imgResId, isLoad, onClickListener);
        }
    }

    /**
     * Clears the stored user and opens the login screen, as the attached activity does.
     */
    public void toLogin() {
        ((MyActivity) mActivity).toLogin();
    }

    public String getHtmlData(String bodyHTML) {
        return ((MyActivity) mActivity).getHtmlData(bodyHTML);
    }

    /**
     * Closes the attached activity.
     */
    public void finish() {
        if (mActivity != null) {
            mActivity.finish();
        }
    }

    /**
     * A key the attached activity hands on; false when the fragment does not handle it.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void initData();
}
