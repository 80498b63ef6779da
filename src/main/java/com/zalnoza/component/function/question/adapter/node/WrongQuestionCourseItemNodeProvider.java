/*
 * Draws one course row under a plan and opens the course answer screen on tap. The fragment mode
 * passed to HomeworkActivity depends on which activity hosts the list: wrong-question review or
 * the after-course practice screen.
 */
package com.zalnoza.component.function.question.adapter.node;

import android.view.View;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalnoza.component.entity.response.WrongQuestionCourseResponseEntity;
import com.zalnoza.component.function.question.activity.HomeworkActivity;
import com.zalnoza.component.function.question.activity.PracticeAfterCourseActivity;
import com.zalnoza.component.function.question.activity.WrongQuestionSetActivity;
import com.zalnoza.component.function.study.fragment.CourseAnswerFragment;
import com.elvavex.zrlpa.R;

public class WrongQuestionCourseItemNodeProvider extends BaseNodeProvider {

    /**
     * Must match the item type that the owning adapter returns for course beans.
     */
    private static final int ITEM_TYPE_ITEM = 2;

    @Override
    public void convert(BaseViewHolder baseViewHolder, BaseNode baseNode) {
        WrongQuestionCourseResponseEntity.DataBean.CourseListBean bean = (WrongQuestionCourseResponseEntity.DataBean.CourseListBean) baseNode;
        // The divider shows only on rows whose lastFlag is true and is gone on all the others.
        baseViewHolder.setText(R.id.tv_name, bean.courseName)
                .setGone(R.id.view_bottom_line, !bean.lastFlag);
    }

    @Override
    public void onClick(BaseViewHolder helper, View view, BaseNode data, int position) {
        // Only the two host activities checked below launch anything; in any other context the tap
        // does nothing.
        WrongQuestionCourseResponseEntity.DataBean.CourseListBean bean = (WrongQuestionCourseResponseEntity.DataBean.CourseListBean) data;
        //课程答题（错题）
        if (getContext() instanceof WrongQuestionSetActivity) {
            // The same course id, type and name are passed in both branches. Only the fragment
            // type differs, ERR here against ALL_FULL_SCREEN below.
            HomeworkActivity.toThis((WrongQuestionSetActivity) getContext(), bean.courseId, bean.courseAttributeType, bean.courseName, CourseAnswerFragment.FragmentType.ERR);
        } else if (getContext() instanceof PracticeAfterCourseActivity) {//课程答题（做题）
            HomeworkActivity.toThis((PracticeAfterCourseActivity) getContext(), bean.courseId, bean.courseAttributeType, bean.courseName, CourseAnswerFragment.FragmentType.ALL_FULL_SCREEN);
        }
    }

    @Override
    public int getItemViewType() {
        return ITEM_TYPE_ITEM;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_wrong_question_course_item_node_provider;
    }
}
