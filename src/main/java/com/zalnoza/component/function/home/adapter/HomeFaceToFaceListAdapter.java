/*
 * Binds face-to-face (offline) course rows. Each row has a rounded poster, name, day count with a
 * fixed credit, learner count from a string resource, and a price label. The price logic is the
 * same as in the course class list: it shows free, bought, claim wording, or a price with an
 * optional struck-through old price.
 */
package com.zalnoza.component.function.home.adapter;

import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalnoza.component.entity.response.HomeResponseEntity;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.helper.SpanStringHelper;
import com.elvavex.zrlpa.helper.glide.GlideHelper;

public class HomeFaceToFaceListAdapter extends BaseQuickAdapter<HomeResponseEntity.DataBean.OfflineListBean, BaseViewHolder> {


    public HomeFaceToFaceListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, HomeResponseEntity.DataBean.OfflineListBean itemBean) {
        ImageView imageView = viewHolder.getView(R.id.iv_image);
        // The poster's corner radius is the dp_px_4 dimension in pixels.
        GlideHelper.loadRoundRectImage(getContext(), imageView, itemBean.posterKey, getContext().getResources().getDimensionPixelSize(R.dimen.dp_px_4));

        // The start time text is filled in but hidden right after, and the centre divider is
        // hidden too. The bottom divider turns invisible, not gone, on the last item, so that row
        // keeps the space.
        viewHolder.setText(R.id.tv_name, itemBean.offlineName)
                .setText(R.id.tv_start_time, "开课时间：" + itemBean.offlineStartTime)
                .setGone(R.id.tv_start_time, true)
                .setVisible(R.id.view_divider, viewHolder.getLayoutPosition() != getData().size() - 1)
                .setText(R.id.tv_face_to_face_time, itemBean.offlineDay == 0 ? "" : "面授时间：" + itemBean.offlineDay + "天  学分：" + 2.0)
                .setGone(R.id.view_center_divider, true)
                .setText(R.id.tv_study_count, getContext().getResources().getString(R.string.course_class_buy_num, itemBean.buyNum));


        // The old price is hidden by default because holders are recycled. Only the unbought paid
        // branch can show it, and only when crossPrice is not 0.
        viewHolder.setGone(R.id.tv_cross_price, true);
        if (itemBean.saleType == 1) {
            viewHolder.setText(R.id.tv_price, "免费");
        } else if (itemBean.saleType == 2) {
            if (itemBean.buyFlag) {
                viewHolder.setText(R.id.tv_price, "已购买");
            } else {
                viewHolder.setText(R.id.tv_price, SpanStringHelper.setTextSize("¥" + itemBean.classPrice, 0, 1, getContext().getResources().getDimensionPixelSize(R.dimen.dp_px_13)));
                viewHolder.setGone(R.id.tv_cross_price, itemBean.buyFlag || 0 == itemBean.crossPrice);
                TextView tvCrossPrice = viewHolder.getView(R.id.tv_cross_price);
                // setFlags replaces all paint flags with strike-through plus anti-aliasing.
                tvCrossPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); //中划线
                tvCrossPrice.setText("¥" + itemBean.crossPrice);
            }
        } else {
            if (itemBean.buyFlag) {
                viewHolder.setText(R.id.tv_price, "已领取");
            } else {
                viewHolder.setText(R.id.tv_price, "免费领取");
            }
        }


    }
}
