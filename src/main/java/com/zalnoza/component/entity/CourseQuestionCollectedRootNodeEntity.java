/*
 * Builds a two-branch node tree from one collected-questions response: a course branch holding
 * courses and their resources, and a paper branch holding papers whose collectNum is nonzero. The
 * constructor filters and reshapes the response beans in place. It then stores each non-empty
 * branch root in a field and in the shared child list. getCourseNode, getQuestionNode and
 * getAllNode all clear and refill that same list, which getChildNode also returns, so the children
 * seen reflect whichever of them ran last.
 */
package com.zalnoza.component.entity;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.zalnoza.component.entity.response.QuestionsCourseCollectedResponseEntity;

import java.util.ArrayList;
import java.util.List;

public class CourseQuestionCollectedRootNodeEntity extends BaseNode {

    /**
     * Filled with the course root first and then the paper root, each only when it was built. This
     * one object is cleared and refilled but never replaced, so a reference a caller kept changes
     * when another getter runs.
     */
    List<BaseNode> list = new ArrayList<>();

    /**
     * Null when no course survived filtering; the same goes for the paper root below. Every getter
     * checks for null before use.
     */
    private CourseRootNode courseRootNode;
    private QuestionPaperRootNode questionPaperRootNode;

    public CourseQuestionCollectedRootNodeEntity(QuestionsCourseCollectedResponseEntity data) {

        // Gathers only the courses that end up with at least one resource.
        List<QuestionsCourseCollectedResponseEntity.CourseListBean> courseBeans = new ArrayList<>();
        if (data.exerciseList != null) {
            for (QuestionsCourseCollectedResponseEntity.CourseListBean courseBean : data.exerciseList) {

                List<QuestionsCourseCollectedResponseEntity.ResourceListBean> resourceBeans = new ArrayList<>();
                // No null check is made on resourceList, so every course in exerciseList must
                // carry a non-null resource list or this loop throws NullPointerException.
                for (QuestionsCourseCollectedResponseEntity.ResourceListBean resourceBean : courseBean.resourceList) {

                    List<QuestionsCourseCollectedResponseEntity.ExerciseListBean> exerciseBeans = new ArrayList<>();

                    // Each resource gets exactly one synthesized exercise entry under a fixed
                    // group name. The ids and collectNum come from the resource, but
                    // resourceAttributeType comes from the course's courseAttributeType. Because
                    // one entry is always added, each resource is kept.
                    QuestionsCourseCollectedResponseEntity.ExerciseListBean bean = new QuestionsCourseCollectedResponseEntity.ExerciseListBean();
                    bean.groupName = "随堂练习题";
                    bean.resourceId = resourceBean.resourceId;
                    bean.courseId = courseBean.courseId;
                    bean.resourceAttributeType = courseBean.courseAttributeType;
                    bean.collectNum = resourceBean.collectNum;
                    exerciseBeans.add(bean);

                    // Overwrites the resource's own exerciseList, so building this node changes
                    // the caller's response object.
                    resourceBean.exerciseList = exerciseBeans;
                    if (exerciseBeans.size() != 0) {
                        resourceBeans.add(resourceBean);
                    }

                }

                //一个科目下没有收藏向下跳过
                if (resourceBeans.size() != 0) {
                    // Replaces the course's resource list with the kept resources. In practice a
                    // course is dropped only when its resourceList was empty.
                    courseBean.resourceList = resourceBeans;
                    courseBeans.add(courseBean);
                }
            }
        }
        if (courseBeans.size() > 0) {
            courseRootNode = new CourseRootNode(courseBeans);
            list.add(courseRootNode);
        }


        ArrayList<QuestionsCourseCollectedResponseEntity.QuestionPaperBean> questionPaperBeans = new ArrayList<>();
        if (data.paperList != null) {
            for (QuestionsCourseCollectedResponseEntity.QuestionPaperBean paperBean : data.paperList) {
                // Papers with collectNum 0 are dropped. For example, counts [0, 3, 5] keep the two
                // papers with 3 and 5.
                if (paperBean.collectNum != 0) {
                    questionPaperBeans.add(paperBean);
                }
            }
        }

        if (questionPaperBeans.size() != 0) {
            questionPaperRootNode = new QuestionPaperRootNode(questionPaperBeans);
            list.add(questionPaperRootNode);
        }
    }

    @Override
    public List<BaseNode> getChildNode() {
        return list;
    }

    /**
     * On success it clears the shared list, marks the course root expanded and returns the list
     * holding only that root. It returns null and leaves the list untouched when no course root
     * exists.
     */
    public List<BaseNode> getCourseNode() {
        if (courseRootNode != null && courseRootNode.courseList.size() != 0) {
            list.clear();
            courseRootNode.setExpanded(true);
            list.add(courseRootNode);
            return list;
        } else {
            return null;
        }
    }

    /**
     * Mirrors getCourseNode for the paper branch and returns null when no paper was kept.
     */
    public List<BaseNode> getQuestionNode() {

        if (questionPaperRootNode != null && questionPaperRootNode.questionPaperList.size() != 0) {
            list.clear();
            questionPaperRootNode.setExpanded(true);
            list.add(questionPaperRootNode);
            return list;
        } else {
            return null;
        }

    }

    /**
     * Restores both branches in course-then-paper order without touching their expanded flags. A
     * root expanded earlier by getCourseNode or getQuestionNode therefore stays expanded. Returns
     * an empty list when neither root exists.
     */
    public List<BaseNode> getAllNode() {
        list.clear();
        if (courseRootNode != null && courseRootNode.courseList.size() != 0) {
            list.add(courseRootNode);

        }
        if (questionPaperRootNode != null && questionPaperRootNode.questionPaperList.size() != 0) {
            list.add(questionPaperRootNode);
        }
        return list;
    }

    /**
     * Its children are the kept paper beans themselves, so QuestionPaperBean must be a BaseNode
     * subtype for addAll to compile.
     */
    public static class QuestionPaperRootNode extends BaseExpandNode {

        public List<BaseNode> questionPaperList = new ArrayList<>();

        public QuestionPaperRootNode(List<QuestionsCourseCollectedResponseEntity.QuestionPaperBean> data) {
            if (data != null) {
                // Clears showTopLine on the first paper and showBottomLine on the last. With one
                // paper both are cleared on the same bean, and middle beans keep whatever flags
                // they already had.
                for (int i = 0; i < data.size(); i++) {
                    QuestionsCourseCollectedResponseEntity.QuestionPaperBean paperBean = data.get(i);
                    if (i == 0) {
                        paperBean.showTopLine = false;
                    }
                    if (i == data.size() - 1) {
                        paperBean.showBottomLine = false;
                    }
                }
                questionPaperList.addAll(data);
            }

        }

        @Override
        public List<BaseNode> getChildNode() {
            return questionPaperList;
        }
    }

    public static class CourseRootNode extends BaseExpandNode {

        public List<BaseNode> courseList;

        /**
         * Copies the course beans into a fresh list. Here data must be non-null, whereas the paper
         * node accepts null.
         */
        public CourseRootNode(List<QuestionsCourseCollectedResponseEntity.CourseListBean> data) {
            courseList = new ArrayList<>();
            courseList.addAll(data);
        }

        @Override
        public List<BaseNode> getChildNode() {
            return courseList;
        }
    }
}
