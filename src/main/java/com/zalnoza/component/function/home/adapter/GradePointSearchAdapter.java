/*
 * Binds each GradeBean from the grade search screen to a row that shows its name, year and point
 * fields as text. Both constructors inflate the same row layout.
 */
package com.zalnoza.component.function.home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalnoza.component.function.home.activity.GradePointSearchActivity;
import com.elvavex.zrlpa.R;

/**
 * <p>描述：得分成绩</p>
 */
public class GradePointSearchAdapter extends BaseQuickAdapter<GradePointSearchActivity.GradeBean, BaseViewHolder> {
    public GradePointSearchAdapter() {
        this(true);
    }

    public GradePointSearchAdapter(boolean showBuyState) {
        super(R.layout.item_grade_point);
    }

    @Override
    protected void convert(BaseViewHolder helper, GradePointSearchActivity.GradeBean item) {
        helper.setText(R.id.name, item.name);
        helper.setText(R.id.year, item.year);
        helper.setText(R.id.point, item.point);
    }
}
