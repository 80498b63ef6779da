/*
 * Activity base that inflates its layout through data binding in place of setContentView and
 * ButterKnife, and fills a shared toolbar from getTitleString. useDataBinding returning true tells
 * MyActivity's initLayout to skip its own view setup, and bindPresenter creates a plain
 * BasePresenter only when the subclass declares BasePresenter as a direct type argument.
 */
package com.elvavex.zrlpa.base;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.gson.reflect.TypeToken;
import com.orhanobut.logger.Logger;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.base.presenter.BasePresenter;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * 功能：MVC+Mvp+DataBinding
 */
public abstract class BaseDataBindingActivity<D extends ViewDataBinding, P extends BasePresenter> extends MyActivity<P> {
    //DataBinding布局对象
    public D binding;

    @Override
    protected void initLayout() {
        if (getLayoutId() != 0) {
            // The binding is set here, before initView runs, so subclasses can use binding in
            // initView and initData.
            binding = (D) DataBindingUtil.setContentView(this, getLayoutId());
            initSoftKeyboard();
        }
        // setTitle runs before super.initLayout; with data binding on, the parent only applies the
        // app text size.
        setTitle();
        super.initLayout();
    }

    @Override
    protected P bindPresenter() {
        // Reads the type arguments of the concrete class's direct superclass only, so deeper
        // subclass chains find no argument and get null.
        Type superclass = getClass().getGenericSuperclass();
        Type[] types;
        Type basePresenter = new TypeToken<BasePresenter>() {
        }.getType();

        if (superclass instanceof ParameterizedType) {
            //获得泛型中实际参数的类型
            types = ((ParameterizedType) superclass).getActualTypeArguments();
            for (Type type : types) {
                // Only an argument that is exactly BasePresenter creates one; a subclass of
                // BasePresenter as argument falls through to null.
                if (type == basePresenter) {
                    Logger.e("basePresenter创建了");
                    return (P) new BasePresenter();
                }
            }
        }
        return null;
    }

    public void setTitle() {
        // A null title leaves the toolbar as it is and skips the status bar setup.
        if (getTitleString() == null) return;
        //添加Toolbar标题
        if (findViewById(R.id.fl_container) != null) {
            ((TextView) findViewById(R.id.tv_title)).setText(getTitleString());
            View view = findViewById(R.id.iv_back);
            view.setVisibility(View.VISIBLE);
            view.setOnClickListener(this::onBackClick);
            initStatusBarConfig();
        }
    }

    /**
     * Back click finishes the activity by default; subclasses can override it to do something
     * else.
     */
    public void onBackClick(View view) {
        finish();
    }

    public abstract String getTitleString();

    @Override
    protected boolean useDataBinding() {
        return true;
    }
}
