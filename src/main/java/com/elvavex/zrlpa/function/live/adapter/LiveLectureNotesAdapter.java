/*
 * Shows a list of image URL strings as center-cropped thumbnails with 25-pixel rounded corners,
 * loaded through Glide. It uses a CustomerLoadMoreView footer for paging and keeps no selection
 * state.
 */
package com.elvavex.zrlpa.function.live.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.widget.CustomerLoadMoreView;

public class LiveLectureNotesAdapter extends BaseQuickAdapter<String, BaseViewHolder> implements LoadMoreModule {
    private RequestOptions options;

    public LiveLectureNotesAdapter() {
        super(R.layout.item_image);
        getLoadMoreModule().setLoadMoreView(new CustomerLoadMoreView());
        // Built once and shared by every row, so each load applies the same crop and corner
        // radius.
        options = RequestOptions.bitmapTransform(new MultiTransformation<>(new CenterCrop(),
                new RoundedCorners(25)));
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // Only non-empty values beginning with "http" are loaded. Anything else leaves the
        // ImageView unchanged.
        if (!TextUtils.isEmpty(item) && item.startsWith("http")) {
            Glide.with(getContext()).load(item).apply(options).into((ImageView) helper.getView(R.id.image));
        }
    }
}
