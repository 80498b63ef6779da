/*
 * Numbers list rows by their adapter position. The first three rows show badge drawables instead
 * of text, and every later row shows a zero-padded number.
 */
package com.elvavex.zrlpa.function.study.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elvavex.zrlpa.R;

/**
 * 课程详情的Adapter
 */
public class CourseDetailAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public CourseDetailAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        TextView tvPosition = helper.findView(R.id.tv_position);
        // Each branch sets both the background and the text because holders are recycled, so a row
        // must drop any badge or number left over from its previous position.
        if (helper.getAdapterPosition() == 0) {
            tvPosition.setBackgroundResource(R.drawable.ic_29);
            tvPosition.setText("");
        } else if (helper.getAdapterPosition() == 1) {
            tvPosition.setBackgroundResource(R.drawable.ic_30);
            tvPosition.setText("");
        } else if (helper.getAdapterPosition() == 2) {
            tvPosition.setBackgroundResource(R.drawable.ic_31);
            tvPosition.setText("");
        } else {
            tvPosition.setBackgroundResource(0);
            // Positions 3 to 8 display 04 to 09; from position 9 on, the plain number is used,
            // e.g. 10.
            if (helper.getAdapterPosition() < 9) {
                tvPosition.setText("0" + (helper.getAdapterPosition() + 1));
            } else {
                tvPosition.setText("" + (helper.getAdapterPosition() + 1));
            }
        }
    }
}
