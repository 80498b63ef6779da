/*
 * Renders view type 3 rows with the item_answer_course layout, putting the name of a
 * CourseExerciseAdapter.ItemBean into the title view; it adds no click handling.
 */
package com.zalnoza.component.function.question.adapter.exercise.provider;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalnoza.component.function.question.adapter.CourseExerciseAdapter;
import com.elvavex.zrlpa.R;

public class CourseNameProvider extends BaseNodeProvider {
    @Override
    public int getItemViewType() {
        return 3;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_answer_course;
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, BaseNode data) {
        // Unchecked cast: any node routed to view type 3 must be an ItemBean, or binding throws
        // ClassCastException.
        CourseExerciseAdapter.ItemBean itemBean = (CourseExerciseAdapter.ItemBean) data;
        baseViewHolder.setText(R.id.tv_title, itemBean.getName());
    }
}
