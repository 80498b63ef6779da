/*
 * Drives an expandable tree list of course and question exercise entries. getItemType maps each
 * node to one of four view types, and the providers registered in the constructor render those
 * types. Root nodes from CourseExerciseNode become expandable headers, while each ItemBean picks
 * its row type from its ItemType. ItemBean exposes its childList to the tree through getChildNode,
 * and CourseExerciseBean groups course and question ItemBean lists.
 */
package com.zalnoza.component.function.question.adapter;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.zalnoza.component.function.question.adapter.exercise.CourseExerciseNode;
import com.zalnoza.component.function.question.adapter.exercise.provider.CourseExerciseRootNodeProvider;
import com.zalnoza.component.function.question.adapter.exercise.provider.CourseNameProvider;
import com.zalnoza.component.function.question.adapter.exercise.provider.CourseResourcesProvider;
import com.zalnoza.component.function.question.adapter.exercise.provider.QuestionProvider;
import com.elvavex.zrlpa.common.CourseExerciseConst;

import java.util.ArrayList;
import java.util.List;

public class CourseExerciseAdapter extends BaseNodeAdapter {

    /**
     * View type numbers returned by getItemType; a provider is matched to a row by reporting the
     * same number.
     */
    public static final int TYPE_EXPAND = 1;
    public static final int TYPE_QUESTION_PAPER_ITEM = 2;
    public static final int TYPE_COURSE_ITEM = 3;
    public static final int TYPE_COURSE_ITEM_RESOURCES = 4;

    private final CourseExerciseConst.FragmentType type;

    public CourseExerciseAdapter(List<BaseNode> list, CourseExerciseConst.FragmentType type) {
        super(list);
        this.type = type;

        // Registers the renderers for the four view types; getItemType selects among them by the
        // number it returns.
        addNodeProvider(new CourseExerciseRootNodeProvider());
        addNodeProvider(new CourseNameProvider());
        addNodeProvider(new CourseResourcesProvider());
        addNodeProvider(new QuestionProvider());
    }

    @Override
    protected int getItemType(List<? extends BaseNode> data, int position) {
        BaseNode node = data.get(position);
        // Course and question roots share the expandable header type, e.g. a CourseRootNode maps
        // to 1.
        if (node instanceof CourseExerciseNode.CourseRootNode || node instanceof CourseExerciseNode.QuestionRootNode) {
            return TYPE_EXPAND;
        } else if (node instanceof ItemBean) {
            // Maps the item's own ItemType: CourseName to 3, ResourcesName to 4, QuestionName to
            // 2.
            switch (((ItemBean) node).getItemType()) {
                case CourseName:
                    return TYPE_COURSE_ITEM;
                case ResourcesName:
                    return TYPE_COURSE_ITEM_RESOURCES;
                case QuestionName:
                    return TYPE_QUESTION_PAPER_ITEM;
                default:
                    break;
            }
        }
        // Any other node falls through to -1, which matches none of the four types.
        return -1;
    }

    /**
     * Holds course entries and question entries as two separate ItemBean lists.
     */
    public static class CourseExerciseBean {
        private List<ItemBean> courseList;
        private List<ItemBean> questionList;

        public List<ItemBean> getCourseList() {
            return courseList;
        }

        public void setCourseList(List<ItemBean> courseList) {
            this.courseList = courseList;
        }

        public List<ItemBean> getQuestionList() {
            return questionList;
        }

        public void setQuestionList(List<ItemBean> questionList) {
            this.questionList = questionList;
        }
    }

    /**
     * One row in the tree; its itemType chooses the row view and its childList supplies nested
     * rows.
     */
    public static class ItemBean extends BaseNode {
        private String name;
        private int id;
        private int wrongCount;
        private int belongType;

        ItemType itemType;

        /**
         * Both line flags start as true and change only through their setters.
         */
        boolean showTopLine = true;
        boolean showBottomLine = true;

        private List<ItemBean> childList;

        @Override
        public List<BaseNode> getChildNode() {
            // A null or empty childList yields null, marking the node as having no children;
            // otherwise a new list of the same items is returned typed as BaseNode.
            if(childList == null || childList.size() == 0) return null;
            List<BaseNode> list = new ArrayList<>();
            list.addAll(childList);
            return list;
        }

        public List<ItemBean> getChildList() {
            return childList;
        }

        public void setChildList(List<ItemBean> childList) {
            this.childList = childList;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getWrongCount() {
            return wrongCount;
        }

        public void setWrongCount(int wrongCount) {
            this.wrongCount = wrongCount;
        }

        public int getBelongType() {
            return belongType;
        }

        public void setBelongType(int belongType) {
            this.belongType = belongType;
        }

        public ItemType getItemType() {
            return itemType;
        }

        public void setItemType(ItemType itemType) {
            this.itemType = itemType;
        }

        public boolean isShowTopLine() {
            return showTopLine;
        }

        public void setShowTopLine(boolean showTopLine) {
            this.showTopLine = showTopLine;
        }

        public boolean isShowBottomLine() {
            return showBottomLine;
        }

        public void setShowBottomLine(boolean showBottomLine) {
            this.showBottomLine = showBottomLine;
        }

        public enum ItemType {
            CourseName, ResourcesName, QuestionName
        }
    }
}
