/*
 * Binds a course row for TYPE_COURSE_ITEM, showing only the course name from its CourseListBean.
 */
package com.zalnoza.component.function.study.adapter.node.answer.provider;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalnoza.component.entity.response.CourseQuestionResponseEntity;
import com.zalnoza.component.function.study.adapter.VideoAnswerRootAdapter;
import com.elvavex.zrlpa.R;

public class AnswerCourseRootProvider extends BaseNodeProvider {
    @Override
    public int getItemViewType() {
        return VideoAnswerRootAdapter.TYPE_COURSE_ITEM;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_answer_course;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, BaseNode baseNode) {
        baseViewHolder.setText(R.id.tv_title, ((CourseQuestionResponseEntity.CourseListBean) baseNode).courseName);

    }
}
