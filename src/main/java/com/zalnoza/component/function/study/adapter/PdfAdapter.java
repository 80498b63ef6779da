/*
 * Shows each string as a page image loaded through GlideHelper, in a list that supports load-more.
 */
package com.zalnoza.component.function.study.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.helper.glide.GlideHelper;
import com.elvavex.zrlpa.widget.CustomerLoadMoreView;

public class PdfAdapter extends BaseQuickAdapter<String, BaseViewHolder> implements LoadMoreModule {

    public PdfAdapter() {
        super(R.layout.item_pdf_img);
        // getLoadMoreModule is available because the class implements LoadMoreModule. The default
        // footer is replaced with CustomerLoadMoreView.
        getLoadMoreModule().setLoadMoreView(new CustomerLoadMoreView());
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        ImageView imageView =holder.getView(R.id.iv_pdf);
        GlideHelper.loadImage(getContext(),imageView,item);
    }
}
