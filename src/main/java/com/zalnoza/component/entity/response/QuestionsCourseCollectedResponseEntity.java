/*
 * Builds a three-level node tree of collected exercises, course to resource to exercise group, and
 * keeps papers in a separate flat list; unlike the other replies here it has no code or msg. Each
 * level's getChildNode returns the next level's list itself, so no separate child list has to be
 * filled.
 */
package com.zalnoza.component.entity.response;

import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

/**
 * 某一课程（班）下收藏的作业：课程-资源-随堂练习，以及试卷
 */
public class QuestionsCourseCollectedResponseEntity {

    public List<CourseListBean> exerciseList;
    public List<QuestionPaperBean> paperList;

    public static class CourseListBean extends BaseNode {
        public int courseId;
        public int courseAttributeType;
        public String courseName;
        public List<ResourceListBean> resourceList;

        @Override
        @SuppressWarnings("unchecked")
        public List<BaseNode> getChildNode() {
            // The cast through List<?> views the ResourceListBean list as List<BaseNode> without
            // copying; a direct cast does not compile. The view holds because every element
            // extends BaseNode, but anything added through it lands in resourceList.
            return (List<BaseNode>) (List<?>) resourceList;
        }
    }

    public static class ResourceListBean extends BaseNode {
        public int resourceId;
        public String resourceName;
        public int collectNum;
        /**
         * Both flags start true and nothing in this class changes them.
         */
        public boolean showLeftTopLine = true;
        public boolean showLeftBottomLine = true;
        public List<ExerciseListBean> exerciseList;

        @Override
        @SuppressWarnings("unchecked")
        public List<BaseNode> getChildNode() {
            // Same uncast view as above, here over the exercise groups of this resource.
            return (List<BaseNode>) (List<?>) exerciseList;
        }
    }

    public static class ExerciseListBean extends BaseNode {
        public String groupName;
        public int courseId;
        public int resourceId;
        public int resourceAttributeType;
        public int collectNum;
        public boolean showLeftLine = true;

        @Override
        public List<BaseNode> getChildNode() {
            // Null makes the exercise group the bottom level of the tree.
            return null;
        }
    }

    public static class QuestionPaperBean extends BaseNode {
        public int questionPaperId;
        public String paperName;
        public int collectNum;
        public boolean showTopLine = true;
        public boolean showBottomLine = true;

        @Override
        public List<BaseNode> getChildNode() {
            return null;
        }
    }
}
