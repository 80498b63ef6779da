/*
 * Builds the shared empty-list view, with an optional message, image and click handler, and
 * installs it as a BaseQuickAdapter's empty view. Two of the methods first clear the adapter's
 * existing items so the empty view is what gets shown; setNewEmptyAdapter leaves the data
 * untouched.
 */
package com.zalnoza.component.helper;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elvavex.zrlpa.R;

public class EmptyListDataHelper {
    public static void setEmptyAdapter(BaseQuickAdapter adapter, Context context, String msg, View.OnClickListener listener) {
        View view = View.inflate(context, R.layout.layout_empty_list_data, null);
        TextView tvText = view.findViewById(R.id.tv_text);
        // A null or empty message keeps the text defined in the layout.
        if (!TextUtils.isEmpty(msg)) {
            tvText.setText(msg);
        }
        if (listener != null) {
            // The listener goes on the whole empty view, so a tap anywhere in it triggers the
            // listener.
            view.setOnClickListener(listener);
        }
        // Clears the list the adapter holds in place and refreshes, so stale rows disappear.
        if (adapter.getData().size() > 0) {
            adapter.getData().clear();
            adapter.notifyDataSetChanged();
        }
        adapter.setEmptyView(view);
    }

    /**
     * Unlike setEmptyAdapter, existing rows stay; the empty view only appears once the adapter's
     * data is empty.
     */
    public static void setNewEmptyAdapter(BaseQuickAdapter adapter, Context context, String msg, View.OnClickListener listener) {
        View view = View.inflate(context, R.layout.layout_empty_list_data, null);
        TextView tvText = view.findViewById(R.id.tv_text);
        if (!TextUtils.isEmpty(msg)) {
            tvText.setText(msg);
        }
        if (listener != null) {
            view.setOnClickListener(listener);
        }
        adapter.setEmptyView(view);

    }

    public static void setEmptyAdapter(BaseQuickAdapter adapter, Context context, String msg, int resId, View.OnClickListener listener) {
        View view = View.inflate(context, R.layout.layout_empty_list_data, null);
        ImageView iv = view.findViewById(R.id.iv_cover);
        iv.setImageResource(resId);
        TextView tvText = view.findViewById(R.id.tv_text);
        if (!TextUtils.isEmpty(msg)) {
            tvText.setText(msg);
        }
        if (listener != null) {
            view.setOnClickListener(listener);
        }
        if (adapter.getData().size() > 0) {
            adapter.getData().clear();
            adapter.notifyDataSetChanged();
        }
        adapter.setEmptyView(view);
    }

}
