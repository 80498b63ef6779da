/*
 * Builds the top of the answer tree from a CourseQuestionResponseEntity: one expandable group for
 * courses and one for question papers. Both are kept in a single list that serves as this node's
 * children. Under ALL and ALL_FULL_SCREEN the data is used as given. Under FAVORITE and ERR it is
 * first pruned, in place, to entries with wrong questions. getCourseNode, getQuestionNode and
 * getAllNode all refill that same list object, so a list returned earlier changes on the next
 * call.
 */
package com.zalnoza.component.function.study.adapter.node.answer;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.zalnoza.component.entity.response.CourseQuestionResponseEntity;
import com.zalnoza.component.function.study.fragment.CourseAnswerFragment;

import java.util.ArrayList;
import java.util.List;

public class AnswerRootNode extends BaseNode {

    /**
     * The same instance is returned by getChildNode and by the three getters, which clear and
     * refill it.
     */
    List<BaseNode> list = new ArrayList<>();
    private final CourseRootNode courseRootNode;
    private final QuestionPaperRootNode questionPaperRootNode;

    public AnswerRootNode(CourseQuestionResponseEntity data, CourseAnswerFragment.FragmentType type) {
        switch (type) {
            case ALL:
            case ALL_FULL_SCREEN:
                courseRootNode = new CourseRootNode(data.courseList);
                // A group is added only when it has entries, so an empty group shows no header
                // row.
                if (courseRootNode.courseList.size() != 0) {
                    list.add(courseRootNode);
                }
                questionPaperRootNode = new QuestionPaperRootNode(data.questionPaperList);
                if (questionPaperRootNode.questionPaperList.size() != 0) {
                    list.add(questionPaperRootNode);
                }
                break;
            case FAVORITE:
            case ERR:
                // 只保留有错题的练习和试卷
                List<CourseQuestionResponseEntity.CourseListBean> courseBeanList = new ArrayList<>();
                // The filter works at three levels. An exercise is kept when wrongQuestionNum !=
                // 0, a resource is kept if any of its exercises survive, and a course is kept if
                // any of its resources survive. Example: a course with resource R1 (exercises with
                // 0 and 2 wrong) and R2 (one exercise with 0 wrong) ends up with only R1, holding
                // the exercise with 2 wrong.
                for (CourseQuestionResponseEntity.CourseListBean courseListBean : data.courseList) {
                    List<CourseQuestionResponseEntity.ResourceListBean> resourceListBeans = new ArrayList<>();
                    for (CourseQuestionResponseEntity.ResourceListBean resourceListBean : courseListBean.resourceList) {
                        List<CourseQuestionResponseEntity.ExerciseListBean> exerciseListBeans = new ArrayList<>();
                        for (CourseQuestionResponseEntity.ExerciseListBean exerciseListBean : resourceListBean.exerciseList) {
                            if (exerciseListBean.wrongQuestionNum != 0) {
                                exerciseListBeans.add(exerciseListBean);
                            }
                        }
                        // This overwrites the bean from the response, so data itself is pruned. It
                        // happens even when the resource is then dropped, leaving that resource's
                        // exercise list empty.
                        resourceListBean.exerciseList = exerciseListBeans;
                        if (exerciseListBeans.size() != 0) {
                            resourceListBeans.add(resourceListBean);
                        }
                    }
                    if (resourceListBeans.size() != 0) {
                        // A course's resourceList is replaced only when the course is kept. A
                        // dropped course keeps its original resource list, whose exercise lists
                        // were already emptied above.
                        courseListBean.resourceList = resourceListBeans;
                        courseBeanList.add(courseListBean);
                    }
                }
                courseRootNode = new CourseRootNode(courseBeanList);

                // Papers are filtered at a single level with the same rule: keep a paper when
                // wrongQuestionNum != 0.
                ArrayList<CourseQuestionResponseEntity.QuestionPaperBean> questionPaperBeans = new ArrayList<>();
                for (CourseQuestionResponseEntity.QuestionPaperBean questionPaperBean : data.questionPaperList) {
                    if (questionPaperBean.wrongQuestionNum != 0) {
                        questionPaperBeans.add(questionPaperBean);
                    }
                }
                questionPaperRootNode = new QuestionPaperRootNode(questionPaperBeans);
                if (questionPaperRootNode.questionPaperList.size() != 0) {
                    list.add(questionPaperRootNode);
                }
                break;
            // Any other FragmentType leaves both groups null and the child list empty.
            default:
                courseRootNode = null;
                questionPaperRootNode = null;
                break;
        }


    }

    /**
     * Returns null when there are no courses. Otherwise it expands the course group and makes it
     * the only child, dropping the paper group from the list.
     */
    public List<BaseNode> getCourseNode() {
        if (courseRootNode.courseList.size() == 0) {
            return null;
        }
        // Clearing first ensures the returned list holds the course group alone, whatever an
        // earlier call put there.
        list.clear();
        courseRootNode.setExpanded(true);
        list.add(courseRootNode);
        return list;
    }

    /**
     * Mirrors getCourseNode for the paper group: null when empty, otherwise the expanded paper
     * group as the only child.
     */
    public List<BaseNode> getQuestionNode() {
        if (questionPaperRootNode.questionPaperList.size() == 0) {
            return null;
        }
        list.clear();
        questionPaperRootNode.setExpanded(true);
        list.add(questionPaperRootNode);
        return list;
    }

    /**
     * Rebuilds the list with each non-empty group, courses first and then papers. Unlike the
     * single-group getters, it leaves each group's expanded state as it was.
     */
    public List<BaseNode> getAllNode() {
        list.clear();
        if (courseRootNode.courseList.size() != 0) {
            list.add(courseRootNode);
        }
        if (questionPaperRootNode.questionPaperList.size() != 0) {
            list.add(questionPaperRootNode);
        }



        return list;
    }

    @Override
    public List<BaseNode> getChildNode() {
        return list;
    }

    /**
     * Group header for courses. Its children are the CourseListBean entries themselves.
     */
    public static class CourseRootNode extends BaseExpandNode {

        public List<BaseNode> courseList;

        /**
         * Copies the given beans into a new list, so later changes to the argument list do not
         * change the children, but the bean objects are shared.
         */
        public CourseRootNode(List<CourseQuestionResponseEntity.CourseListBean> data) {
            courseList = new ArrayList<>();
            courseList.addAll(data);
        }

        @Override
        public List<BaseNode> getChildNode() {
            return courseList;
        }
    }

    public static class QuestionPaperRootNode extends BaseExpandNode {

        public List<BaseNode> questionPaperList = new ArrayList<>();

        /**
         * Null data gives an empty group.
         */
        public QuestionPaperRootNode(List<CourseQuestionResponseEntity.QuestionPaperBean> data) {

            if (data != null) {
                // 首项不显示上方连线，末项不显示下方连线
                for (int i = 0; i < data.size(); i++) {
                    CourseQuestionResponseEntity.QuestionPaperBean questionPaperBean = data.get(i);
                    if (i == 0) {
                        questionPaperBean.showTopLine = false;
                    }
                    // With a single paper, i is both first and last, so both flags turn off. The
                    // flags are only ever set to false here, never back to true.
                    if (i == data.size() - 1) {
                        questionPaperBean.showBottomLine = false;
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
}
