/*
 * Fills each exchange record row with goods name, major name, the goods type turned into text by
 * GoodsTypeConst, and creation time; the caller supplies the row layout through the constructor.
 */
package com.zalnoza.component.function.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalnoza.component.common.GoodsTypeConst;
import com.zalnoza.component.entity.third.CourseExchangeEntity;
import com.elvavex.zrlpa.R;

public class CourseExchangeAdapter extends BaseQuickAdapter<CourseExchangeEntity.DataBean, BaseViewHolder> {
    public CourseExchangeAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseExchangeEntity.DataBean item) {
        // Each value is shown as given, with no formatting.
        helper
                .setText(R.id.tv_name, item.goodsName)
                .setText(R.id.tv_major_name, item.majorName)
                .setText(R.id.tv_exchange_type, GoodsTypeConst.getType(item.goodsType))
                .setText(R.id.tv_time, item.createTime);

    }
}
