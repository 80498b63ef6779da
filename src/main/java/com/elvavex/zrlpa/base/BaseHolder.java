/*
 * Adapter view holder that binds a data-binding object to its item view when it is created, so the
 * item's views are reached through binding.
 */
package com.elvavex.zrlpa.base;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class BaseHolder<T extends ViewDataBinding> extends BaseViewHolder {
    public T binding;

    public BaseHolder(View view) {
        super(view);
        binding = DataBindingUtil.bind(view);
    }
}
