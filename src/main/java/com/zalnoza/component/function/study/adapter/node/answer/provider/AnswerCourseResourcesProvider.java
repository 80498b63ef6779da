/*
 * Binds a course resource row for TYPE_COURSE_ITEM_RESOURCES. It shows the resource title, and its
 * top and bottom connector lines follow the bean's own showLeftTopLine and showLeftBottomLine
 * flags.
 */
package com.zalnoza.component.function.study.adapter.node.answer.provider;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalnoza.component.entity.response.CourseQuestionResponseEntity;
import com.zalnoza.component.function.study.adapter.VideoAnswerRootAdapter;
import com.elvavex.zrlpa.R;

public class AnswerCourseResourcesProvider extends BaseNodeProvider {
    @Override
    public int getItemViewType() {
        return VideoAnswerRootAdapter.TYPE_COURSE_ITEM_RESOURCES;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_answer_course_item;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, BaseNode baseNode) {
        CourseQuestionResponseEntity.ResourceListBean resourceBean = (CourseQuestionResponseEntity.ResourceListBean) baseNode;
        baseViewHolder.setText(R.id.tv_title, resourceBean.resourceTitle);
        baseViewHolder.setVisible(R.id.v_top_line, resourceBean.showLeftTopLine);
        baseViewHolder.setVisible(R.id.v_bottom_line, resourceBean.showLeftBottomLine);
    }
}
