/*
 * Wraps a CourseExerciseBean as a tree node with up to two expandable sections, one for courses
 * and one for question papers, each holding the bean's ItemBean entries as children. The three
 * getters rebuild one shared list to choose which sections this node exposes. getChildNode returns
 * that same list, so the tree shows whatever the most recent getter put in it.
 */
package com.zalnoza.component.function.question.adapter.exercise;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.zalnoza.component.function.question.adapter.CourseExerciseAdapter;

import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

public class CourseExerciseNode extends BaseNode {
    private CourseRootNode courseRootNode;
    private QuestionRootNode questionRootNode;
    /**
     * Shared by the three getters and getChildNode. It stays empty until a getter runs, and each
     * getter clears it, so a list returned earlier changes as well.
     */
    List<BaseNode> list = new ArrayList<>();

    public CourseExerciseNode(CourseExerciseAdapter.CourseExerciseBean entity) {
        configData(entity);
    }

    /**
     * A null list leaves the matching existing section untouched, so calling this again with only
     * one list set keeps the other section from before.
     */
    public void configData(CourseExerciseAdapter.CourseExerciseBean entity) {
        if (entity.getCourseList() != null) {
            this.courseRootNode = new CourseRootNode(entity.getCourseList());
        }
        if (entity.getQuestionList() != null) {
            this.questionRootNode = new QuestionRootNode(entity.getQuestionList());
        }
    }

    public List<BaseNode> getCourseNode() {
        // Returns null rather than an empty list when there are no courses; otherwise the list
        // holds only the course section, forced open.
        if (courseRootNode == null || courseRootNode.courseList.size() == 0) {
            return null;
        }
        list.clear();
        courseRootNode.setExpanded(true);
        list.add(courseRootNode);
        return list;
    }

    public List<BaseNode> getQuestionNode() {
        if (questionRootNode == null || questionRootNode.questionPaperList.size() == 0) {
            return null;
        }
        list.clear();
        questionRootNode.setExpanded(true);
        list.add(questionRootNode);
        return list;
    }

    /**
     * Unlike the single-section getters, this never returns null and leaves each section's
     * expanded state as it was; with no items in either section the list is empty.
     */
    public List<BaseNode> getAllNode() {
        list.clear();
        if (courseRootNode != null && courseRootNode.courseList.size() != 0) {
            list.add(courseRootNode);
        }
        if (questionRootNode != null && questionRootNode.questionPaperList.size() != 0) {
            list.add(questionRootNode);
        }
        return list;
    }

    @Nullable
    @Override
    public List<BaseNode> getChildNode() {
        return list;
    }

    public static class CourseRootNode extends BaseExpandNode {
        public List<BaseNode> courseList = new ArrayList<>();

        public CourseRootNode(List<CourseExerciseAdapter.ItemBean> entity) {
            if (entity != null) {
                courseList.addAll(entity);
            }
        }

        @Nullable
        @Override
        public List<BaseNode> getChildNode() {
            return courseList;
        }
    }

    public static class QuestionRootNode extends BaseExpandNode {
        public List<BaseNode> questionPaperList = new ArrayList<>();

        public QuestionRootNode(List<CourseExerciseAdapter.ItemBean> entity) {
            if (entity != null) {
                questionPaperList.addAll(entity);
            }
        }

        @Nullable
        @Override
        public List<BaseNode> getChildNode() {
            return questionPaperList;
        }
    }
}
