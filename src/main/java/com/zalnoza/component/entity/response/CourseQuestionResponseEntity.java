/*
 * Models the exercise reply as a tree for the adapter library's node support. Each CourseListBean
 * returns its resourceList as children, each ResourceListBean returns its exerciseList, and
 * ExerciseListBean ends the branch by returning null. Question papers are childless nodes kept in
 * their own list. The show flags are not filled from the reply in any way shown; they start true
 * as plain public fields that code may clear.
 */
package com.zalnoza.component.entity.response;

import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

/**
 * Data of /app/study/course/new/question/query: a course's exercises (course - resource - exercise)
 * and its question papers, with the user's progress and wrong counts.
 */
public class CourseQuestionResponseEntity {

    public List<CourseListBean> courseList;
    public List<QuestionPaperBean> questionPaperList;

    public static class CourseListBean extends BaseNode {
        public int courseId;
        public String courseName;
        public List<ResourceListBean> resourceList;

        @Override
        @SuppressWarnings("unchecked")
        public List<BaseNode> getChildNode() {
            // The double cast through List<?> turns List<ResourceListBean> into List<BaseNode>. It
            // is unchecked but sound because ResourceListBean extends BaseNode. The same list is
            // returned, not a copy, and a null resourceList is returned as null, the same as a
            // leaf.
            return (List<BaseNode>) (List<?>) resourceList;
        }
    }

    public static class ResourceListBean extends BaseNode {
        public int resourceId;
        public String resourceTitle;
        public boolean showLeftTopLine = true;
        public boolean showLeftBottomLine = true;
        public List<ExerciseListBean> exerciseList;

        @Override
        @SuppressWarnings("unchecked")
        public List<BaseNode> getChildNode() {
            // Uses the same cast as the course level and returns exerciseList itself.
            return (List<BaseNode>) (List<?>) exerciseList;
        }
    }

    public static class ExerciseListBean extends BaseNode {
        public int courseId;
        public int resourceId;
        public int resourceAttributeType;
        public int questionNum;
        public int wrongQuestionNum;
        public boolean completedFlag;
        /** Index of the question the user stopped at; 0 when not started. */
        public int userPosition;
        public boolean showLeftLine = true;

        @Override
        public List<BaseNode> getChildNode() {
            // Returning null marks an exercise as a leaf with nothing to expand.
            return null;
        }
    }

    public static class QuestionPaperBean extends BaseNode {
        public int questionPaperId;
        public String questionPaperName;
        public int questionNum;
        public int wrongQuestionNum;
        public boolean completedFlag;
        public int userPosition;
        public int resourceId;
        public int resourceAttributeType;
        public boolean showTopLine = true;
        public boolean showBottomLine = true;

        @Override
        public List<BaseNode> getChildNode() {
            return null;
        }
    }
}
