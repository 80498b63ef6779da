/*
 * Maps each node of the answer tree to a view type, and registers one node provider per type so
 * the list library can pick a layout and binder for every row. The two group headers share
 * TYPE_EXPAND. Course resources and course names each have a fixed type. For paper and exercise
 * beans, the FragmentType given to the constructor decides the type. ALL and ALL_FULL_SCREEN get
 * the course providers, and every other type gets the homework providers. Only ALL_FULL_SCREEN
 * makes the exercise provider launch its screens in full-screen mode.
 */
package com.zalnoza.component.function.study.adapter;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.zalnoza.component.entity.response.CourseQuestionResponseEntity;
import com.zalnoza.component.function.study.adapter.node.answer.AnswerRootNode;
import com.zalnoza.component.function.study.adapter.node.answer.provider.AnswerCourseExercisePaperProvider;
import com.zalnoza.component.function.study.adapter.node.answer.provider.AnswerCourseResourcesProvider;
import com.zalnoza.component.function.study.adapter.node.answer.provider.AnswerCourseRootProvider;
import com.zalnoza.component.function.study.adapter.node.answer.provider.AnswerHomeworkExerciseProvider;
import com.zalnoza.component.function.study.adapter.node.answer.provider.AnswerHomeworkPaperProvider;
import com.zalnoza.component.function.study.adapter.node.answer.provider.AnswerQuestionPaperProvider;
import com.zalnoza.component.function.study.adapter.node.answer.provider.AnswerRootNodeProvider;
import com.zalnoza.component.function.study.fragment.CourseAnswerFragment;
import com.elvavex.zrlpa.base.MyActivity;

import java.util.List;

public class VideoAnswerRootAdapter extends BaseNodeAdapter {


    /**
     * Returned for both CourseRootNode and QuestionPaperRootNode, so one header provider draws
     * both groups and tells them apart itself.
     */
    public static final int TYPE_EXPAND = 1;
    /**
     * 题目Item
     */
    public static final int TYPE_QUESTION_PAPER_ITEM = 2;
    /**
     * Each constant is a value getItemType can return, and a registered provider must report the
     * same value. For example, AnswerCourseRootProvider reports TYPE_COURSE_ITEM for
     * CourseListBean rows.
     */
    public static final int TYPE_COURSE_ITEM = 3;
    public static final int TYPE_COURSE_ITEM_RESOURCES = 4;
    public static final int TYPE_COURSE_ITEM_EXERCISE = 5;
    public static final int TYPE_HOMEWORK_ITEM_EXERCISE = 6;
    public static final int TYPE_HOMEWORK_PAPER_ITEM = 7;
    public MyActivity activity;

    /**
     * Kept for getItemType, where it decides between the paper and exercise types on every bind.
     */
    private final CourseAnswerFragment.FragmentType type;

    public VideoAnswerRootAdapter(List<BaseNode> data, CourseAnswerFragment.FragmentType type, int courseAttributeType) {
        super(data);
        this.type = type;
        addNodeProvider(new AnswerRootNodeProvider());
        addNodeProvider(new AnswerCourseRootProvider());
        addNodeProvider(new AnswerCourseResourcesProvider());
        addNodeProvider(new AnswerQuestionPaperProvider());
        // The flag is true only for ALL_FULL_SCREEN. It is fixed at construction and passed on by
        // the provider to the practice and result screens.
        addNodeProvider(new AnswerCourseExercisePaperProvider(type == CourseAnswerFragment.FragmentType.ALL_FULL_SCREEN));
        addNodeProvider(new AnswerHomeworkExerciseProvider());
        addNodeProvider(new AnswerHomeworkPaperProvider());
    }


    @Override
    protected int getItemType(List<? extends BaseNode> data, int position) {
        BaseNode baseNode = data.get(position);
        if (baseNode instanceof AnswerRootNode.CourseRootNode) {
            return TYPE_EXPAND;
        } else if (baseNode instanceof AnswerRootNode.QuestionPaperRootNode) {
            return TYPE_EXPAND;
        } else if (baseNode instanceof CourseQuestionResponseEntity.QuestionPaperBean) {
            // Only the two ALL variants use the course paper provider. FAVORITE, ERR and any other
            // type fall through to the homework type below.
            if (type == CourseAnswerFragment.FragmentType.ALL || type == CourseAnswerFragment.FragmentType.ALL_FULL_SCREEN) {
                return TYPE_QUESTION_PAPER_ITEM;
            }
            return TYPE_HOMEWORK_PAPER_ITEM;
        } else if (baseNode instanceof CourseQuestionResponseEntity.CourseListBean) {
            return TYPE_COURSE_ITEM;
        } else if (baseNode instanceof CourseQuestionResponseEntity.ResourceListBean) {
            return TYPE_COURSE_ITEM_RESOURCES;
        } else if (baseNode instanceof CourseQuestionResponseEntity.ExerciseListBean) {
            // The same split as for papers: ALL variants give 5, and every other type gives 6.
            if (type == CourseAnswerFragment.FragmentType.ALL || type == CourseAnswerFragment.FragmentType.ALL_FULL_SCREEN) {
                return TYPE_COURSE_ITEM_EXERCISE;
            }
            return TYPE_HOMEWORK_ITEM_EXERCISE;

        }
        // Any node class not listed above gets -1, which no provider registered here reports.
        return -1;
    }


}
