/*
 * Binds a list of image URL strings to rows, loading each through Glide as a center-cropped
 * thumbnail with rounded corners and highlighting one row as chosen. The chosen row is held in
 * choosePosition and is read during convert. setChoosePosition only stores the index and does not
 * notify the adapter, so callers must refresh the affected rows themselves before the highlight
 * moves. Load-more paging uses a CustomerLoadMoreView footer.
 */
package com.elvavex.zrlpa.function.live.adapter;

import android.content.Context;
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

/**
 * @Filename GalleryAdapter
 */

public class GalleryAdapter extends BaseQuickAdapter<String, BaseViewHolder> implements LoadMoreModule {
    /**
     * Built once in the constructor and reused for every row's image request.
     */
    private RequestOptions options;

    //选中图片position
    private int choosePosition;

    /**
     * Used as the Glide context for image loads rather than the adapter's own getContext().
     */
    Context context;

    public GalleryAdapter(Context context) {
        super(R.layout.item_gallery_image);
        getLoadMoreModule().setLoadMoreView(new CustomerLoadMoreView());
        this.context = context;

        // CenterCrop runs before RoundedCorners, so the 15-pixel radius is applied to the
        // already-cropped bitmap.
        options = RequestOptions.bitmapTransform(new MultiTransformation<>(new CenterCrop(),
                new RoundedCorners(15)));
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        //加载服务器的图片
        if (!TextUtils.isEmpty(item) && item.startsWith("http")) {
            // Empty strings and values not starting with "http" skip the load and leave the
            // ImageView with whatever it already shows.
            Glide.with(context).load(item).apply(options).into((ImageView) helper.getView(R.id.image));
        }
        // Compared against the holder's layout position. The int defaults to 0, so the first row
        // shows as chosen until the setter is called.
        if (choosePosition == helper.getLayoutPosition()) {
            //选中加背景
            helper.setVisible(R.id.iv_choose, true)
                    .setBackgroundResource(R.id.rl_root, R.drawable.shape_border_rectangle_radius9_black);
        } else {
            // The else branch is needed because holders are reused and must drop a highlight left
            // over from another row.
            helper.setVisible(R.id.iv_choose, false)
                    .setBackgroundResource(R.id.rl_root, R.color.grey_000);
        }
    }

    /**
     * 获取选中的图片位置
     */
    public int getChoosePosition() {
        // Returns the stored index. It is not checked against the current item count.
        return choosePosition;
    }

    /**
     * 设置选中的图片位置
     */
    public void setChoosePosition(int choosePosition) {
        // Stores the index only, with no range check and no redraw.
        this.choosePosition = choosePosition;
    }
}
