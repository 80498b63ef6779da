/*
 * Binds exam records into a paged list. Each row gets oval markers that single out the first and
 * last records, a level badge based on the correct rate, and the record's date, label and score.
 * Implementing LoadMoreModule lets further pages be appended below.
 */
package com.elvavex.zrlpa.function.exercises.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.entity.response.MockExamResponseEntity;
import com.elvavex.zrlpa.widget.CustomerLoadMoreView;

public class MockExamAdapter extends BaseQuickAdapter<MockExamResponseEntity.DataBean.ListBean, BaseViewHolder> implements LoadMoreModule {

    public MockExamAdapter(int layoutResId) {
        super(layoutResId);
        // The custom load-more footer is installed once, in the constructor.
        getLoadMoreModule().setLoadMoreView(new CustomerLoadMoreView());
    }

    @Override
    protected void convert(BaseViewHolder holder, MockExamResponseEntity.DataBean.ListBean item) {

        // The first record is recognised by comparing recordId with the head of the data list; it
        // hides the top marker and gets the highlighted dot, while every other row shows the top
        // marker and the grey dot.
        if (getData().get(0).recordId == item.recordId) {
            holder.setVisible(R.id.iv_oval_top, false);
            holder.setImageResource(R.id.iv_oval, R.drawable.shape_bg_oval_c8a397);
        } else {
            holder.setVisible(R.id.iv_oval_top, true);
            holder.setImageResource(R.id.iv_oval, R.drawable.shape_bg_oval_bebebe);
        }

        // Both screens add a header at layout position 0, so the last record sits at size().
        if (holder.getLayoutPosition() == getData().size()) {
            holder.setVisible(R.id.iv_oval_bottom, false);
        } else {
            holder.setVisible(R.id.iv_oval_bottom, true);
        }

        // Thresholds are inclusive and checked from the top: a rightRate of 85 fails 90 but meets
        // 80 and gets level 2, and anything below 60 gets level 4.
        if (item.rightRate >= 90F) {
            holder.setImageResource(R.id.iv_level, R.drawable.ic_exam_level1);
        } else if(item.rightRate >= 80F) {
            holder.setImageResource(R.id.iv_level, R.drawable.ic_exam_level2);
        } else if (item.rightRate >= 60F) {
            holder.setImageResource(R.id.iv_level, R.drawable.ic_exam_level3);
        } else {
            holder.setImageResource(R.id.iv_level, R.drawable.ic_exam_level4);
        }

        // recordTime needs at least 10 characters whose first 10 split on "-" into three parts; a
        // yyyy-MM-dd prefix becomes yyyy.MM.dd, and shorter text throws.
        String dateStr = item.recordTime.substring(0, 10);
        String[] times = dateStr.split("-");

        // The label joins recordTitle and recordId with no separator between them.
        holder.setText(R.id.tv_time, times[0] + "." + times[1] + "." + times[2])
                .setText(R.id.tv_label, item.recordTitle + item.recordId)
                .setText(R.id.tv_score, String.valueOf(item.score));
    }
}
