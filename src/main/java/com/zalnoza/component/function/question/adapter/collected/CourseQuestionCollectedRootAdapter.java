/*
 * Drives the expandable collected-questions tree by registering one provider per view type and
 * mapping each node's class to a type. Both root node classes share TYPE_EXPAND, so a single root
 * provider draws them and tells them apart with instanceof. Courses, resources, exercises and
 * papers each get their own type. The constructor's courseAttributeType is handed only to the
 * exercise provider.
 */
package com.zalnoza.component.function.question.adapter.collected;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.zalnoza.component.entity.CourseQuestionCollectedRootNodeEntity;
import com.zalnoza.component.entity.response.QuestionsCourseCollectedResponseEntity;
import com.elvavex.zrlpa.base.MyActivity;

import java.util.List;

public class CourseQuestionCollectedRootAdapter extends BaseNodeAdapter {
    /**
     * Each value must equal what the matching provider returns from getItemViewType, because the
     * base adapter finds the provider for a row by this number.
     */
    public static final int TYPE_EXPAND = 1;
    public static final int TYPE_COURSE_ITEM = 2;
    public static final int TYPE_COURSE_ITEM_RESOURCES = 3;
    public static final int TYPE_HOMEWORK_ITEM_EXERCISE = 4;
    public static final int TYPE_HOMEWORK_ITEM_PAPER = 5;

    public MyActivity activity;

    public CourseQuestionCollectedRootAdapter(List<BaseNode> data, int courseAttributeType) {
        super(data);
        this.addNodeProvider(new CourseQuestionCollectedRootNodeProvider());
        this.addNodeProvider(new CourseQuestionCollectedCourseNodeProvider());
        this.addNodeProvider(new CourseQuestionCollectedResourceNodeProvider());
        this.addNodeProvider(new CourseQuestionCollectedExerciseProvider(courseAttributeType));
        this.addNodeProvider(new CourseQuestionCollectedExercesePaperProvider());
    }


    /**
     * The checks run in a fixed order and stop at the first match. A node of none of these classes
     * gets -1, which no registered provider declares.
     */
    @Override
    protected int getItemType(@NonNull List<? extends BaseNode> data, int position) {
        BaseNode item = data.get(position);
        if (item instanceof CourseQuestionCollectedRootNodeEntity.CourseRootNode)
            return TYPE_EXPAND;
        if (item instanceof CourseQuestionCollectedRootNodeEntity.QuestionPaperRootNode)
            return TYPE_EXPAND;
        if (item instanceof QuestionsCourseCollectedResponseEntity.QuestionPaperBean)
            return TYPE_HOMEWORK_ITEM_PAPER;
        if (item instanceof QuestionsCourseCollectedResponseEntity.CourseListBean) return TYPE_COURSE_ITEM;
        if (item instanceof QuestionsCourseCollectedResponseEntity.ResourceListBean) return TYPE_COURSE_ITEM_RESOURCES;
        if (item instanceof QuestionsCourseCollectedResponseEntity.ExerciseListBean)
            return TYPE_HOMEWORK_ITEM_EXERCISE;
        return -1;
    }
}
