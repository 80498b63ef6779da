/*
 * Replaces the rows of a BaseQuickAdapter with a freshly inflated empty-state view. That view
 * shows either a loading spinner or an image, together with a message and an optional click
 * handler. Both overloads do the same steps, but the Spannable one also enables link movement so
 * that clickable spans in the message respond to taps.
 */
package com.zalnoza.component.helper;

import android.content.Context;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elvavex.zrlpa.R;

public class ViewUtil {

    /***
     * 设置空布局
     *
     * @param adapter
     * @param msg
     */
    public static void setAdapterEmptyView(Context context, BaseQuickAdapter adapter, String msg,
            int ImgResId, boolean isLoad, View.OnClickListener clickListener) {
        if (adapter == null) {
            return;
        }
        // Inflated without a parent, so each call builds a new view that is handed to the adapter.
        View emptyView = LayoutInflater.from(context).inflate(R.layout.layout_empty_view_new, null);
        TextView tv_re_query = emptyView.findViewById(R.id.tv_re_query);
        ImageView iv_empty_image = emptyView.findViewById(R.id.iv_empty_image);
        ProgressBar progressBar = emptyView.findViewById(R.id.progressbar);
        // An empty message keeps the text defined in the layout.
        if (!TextUtils.isEmpty(msg)) {
            tv_re_query.setText(msg);
        }
        // When isLoad is true, only the spinner shows; otherwise the image shows, and an ImgResId
        // of 0 keeps the layout's own picture.
        if (isLoad) {
            iv_empty_image.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
        } else {
            if (ImgResId != 0) {
                iv_empty_image.setImageResource(ImgResId);
            }
            iv_empty_image.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
        }
        // The listener is attached only to the message text, not to the whole view.
        if (clickListener != null) {
            tv_re_query.setOnClickListener(clickListener);
        }
        // Existing rows are removed so the list is empty and the refresh below shows the empty
        // view instead of stale items.
        adapter.getData().clear();
        adapter.setEmptyView(emptyView);
        adapter.notifyDataSetChanged();
    }

    /***
     * 设置空布局
     *
     * @param adapter
     * @param msg
     */
    public static void setAdapterEmptyView(Context context, BaseQuickAdapter adapter, Spannable msg,
            int ImgResId, boolean isLoad, View.OnClickListener clickListener) {
        if (adapter == null) {
            return;
        }
        View emptyView = LayoutInflater.from(context).inflate(R.layout.layout_empty_view_new, null);
        TextView tv_re_query = emptyView.findViewById(R.id.tv_re_query);
        ImageView iv_empty_image = emptyView.findViewById(R.id.iv_empty_image);
        ProgressBar progressBar = emptyView.findViewById(R.id.progressbar);
        if (!TextUtils.isEmpty(msg)) {
            tv_re_query.setText(msg);
        }
        if (isLoad) {
            iv_empty_image.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
        } else {
            if (ImgResId != 0) {
                iv_empty_image.setImageResource(ImgResId);
            }
            iv_empty_image.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
        }
        if (clickListener != null) {
            tv_re_query.setOnClickListener(clickListener);
        }
        // Without LinkMovementMethod, ClickableSpan entries in the Spannable would not receive
        // taps.
        tv_re_query.setMovementMethod(LinkMovementMethod.getInstance());
        adapter.getData().clear();
        adapter.setEmptyView(emptyView);
        adapter.notifyDataSetChanged();
    }
}
