/*
 * Shows upcoming live lessons as one flat list that mixes date rows (AddDate) and lesson rows
 * (LiveEntity). Each entity reports its view type through getItemType, the constructor binds each
 * type to a layout, and convert casts the item according to the holder's view type. A lesson row
 * shows the lecturer, start time, purchase state, lesson counts, course type, title and a rounded
 * lecturer avatar.
 */
package com.elvavex.zrlpa.function.home.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.entity.response.RecommendLiveRespEntity;
import com.elvavex.zrlpa.helper.DateUtil;

/**
 * 直播预告
 */
public class PerLiveAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * View-type values returned by the entities. The switch in convert depends on them matching
     * the types registered in the constructor.
     */
    public static final int itemType_content = 2;
    private static final int itemType_date = 1;

    public PerLiveAdapter() {
        addItemType(itemType_date, R.layout.item_per_live_date);
        addItemType(itemType_content, R.layout.item_per_live_content);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        switch (helper.getItemViewType()) {
            case itemType_date:
                AddDate addDate = (AddDate) item;
                helper.setText(R.id.tvDate, addDate.date);
                break;
            case itemType_content:
                LiveEntity content = (LiveEntity) item;
                RecommendLiveRespEntity.DataEntity.AppSimpleVOListEntity liveContent = content.liveContent;
                boolean isBuy = liveContent.isBuyFlag();
                int saleType = liveContent.getSaleType();
                String buyText = "免费课程";
                // Sale type 1 is free, 2 switches between bought and buy, and 3 between claimed
                // and claim, using isBuyFlag. Any other value keeps the free label set above.
                switch (saleType) {
                    case 1:
                        buyText = "免费课程";
                        break;
                    case 2:
                        buyText = isBuy ? "已购买" : "购买课程";
                        break;
                    case 3:
                        buyText = isBuy ? "已领取" : "领取课程";
                        break;
                }
                String liveStartTime = liveContent.getLiveStartTime();
                // The start time is formatted as "yyyy-MM-dd HH:mm" and only the part after the
                // space, the HH:mm clock time, is shown. If the formatted text has no space, it is
                // shown whole.
                String format = DateUtil.dataFormat(liveStartTime, "yyyy-MM-dd HH:mm");
                String[] split = format.split(" ");
                String startTime = format;
                if (split.length >= 2) {
                    startTime = split[1];
                }
                helper.setText(R.id.tv_teacher_name, liveContent.getLecturerName())
                        .setText(R.id.tv_live_start_time, startTime) //直播具体时间
                        .setText(R.id.tv_buy_type, buyText) //免费，购买，已购
                        .setText(R.id.tv_total_class, "共" + liveContent.getResourceNum() + "节") //共?节课
                        .setText(R.id.tv_now_sort, "当前第" + liveContent.getSort() + "节") //当前是第?节课
                        .setText(R.id.tv_live_type, liveContent.getCourseType1())
                        .setText(R.id.tv_course_name, liveContent.getLiveTitle()); //课程名称
                // Glide's RoundedCorners takes its radius in pixels, so the avatar corners are
                // 10px.
                Glide.with(getContext())
                        .load(liveContent.getLecturerHeadPic())
                        .transform(new RoundedCorners(10))
                        .into((ImageView) helper.findView(R.id.iv_teacher_header));
                // The item at the last position hides the image view and all others show it. Both
                // branches are needed because holders are reused.
                if (getItemCount() == helper.getLayoutPosition()+1) {
                    helper.setVisible(R.id.image,false);
                } else {
                    helper.setVisible(R.id.image,true);
                }
                break;
        }
    }

    /**
     * A date separator row whose date text is shown as given.
     */
    public static class AddDate implements MultiItemEntity {
        public String date;

        @Override
        public int getItemType() {
            return itemType_date;
        }
    }

    /**
     * A lesson row that wraps one entry of the recommend-live response.
     */
    public static class LiveEntity implements MultiItemEntity {
        public RecommendLiveRespEntity.DataEntity.AppSimpleVOListEntity liveContent;

        @Override
        public int getItemType() {
            return itemType_content;
        }
    }
}
