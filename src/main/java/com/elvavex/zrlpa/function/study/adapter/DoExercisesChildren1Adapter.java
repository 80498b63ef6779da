/*
 * Binds chapter-practice entries to a row layout that the caller chooses. Each row shows the
 * chapter name with its completed and total question counts, and is styled by whether any question
 * has been done.
 */
package com.elvavex.zrlpa.function.study.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elvavex.zrlpa.R;
import com.elvavex.zrlpa.entity.response.DoExercisesChapterResponseEntity;

/**
 * 章节练习的Adapter
 */
public class DoExercisesChildren1Adapter extends BaseQuickAdapter<DoExercisesChapterResponseEntity.DataBean, BaseViewHolder> {
    public DoExercisesChildren1Adapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, DoExercisesChapterResponseEntity.DataBean item) {
        // Counts go through String.valueOf so that the string overload of setText is used.
        helper.setText(R.id.tv_name, item.chapterName)
                .setText(R.id.tv_complete_num, String.valueOf( item.completedNum))
                .setText(R.id.tv_total_num, String.valueOf( item.examNum));
        // Zero completed gives a gray button and a black3 count; any other value, e.g. 3, gives a
        // green button and a green count. Both branches set both styles, so a recycled row does
        // not keep the other state.
        if(item.completedNum == 0){
            helper.setBackgroundResource(R.id.tv_do_exercises, R.drawable.shape_bg_rectangle_radius13_gray_777)
                    .setTextColor(R.id.tv_complete_num ,getContext().getResources().getColor(R.color.black3));
        }else{
            helper.setBackgroundResource(R.id.tv_do_exercises, R.drawable.shape_bg_rectangle_radius20_green_08d88a)
                    .setTextColor(R.id.tv_complete_num ,Color.parseColor("#ff47c88a"));
        }
    }
}
