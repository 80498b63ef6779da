/*
 * Renders the my-courses list as a four-level tree of root, plan, course class and course nodes.
 * Each level is drawn by its own registered node provider. getItemType maps a node's class to the
 * type number that selects the provider.
 */
package com.zalnoza.component.function.study.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.zalnoza.component.function.study.adapter.node.course.CourseClassNode;
import com.zalnoza.component.function.study.adapter.node.course.CourseClassNodeProvider;
import com.zalnoza.component.function.study.adapter.node.course.CourseNode;
import com.zalnoza.component.function.study.adapter.node.course.CourseNodeProvider;
import com.zalnoza.component.function.study.adapter.node.course.PlanExpendNode;
import com.zalnoza.component.function.study.adapter.node.course.PlanNodeProvider;
import com.zalnoza.component.function.study.adapter.node.course.RootNodeProvider;
import com.zalnoza.component.function.study.adapter.node.course.RootNotExpendNode;

import java.util.List;

/**
 * 我的课程适配器
 */
public class StudyMineCourseAdapter extends BaseNodeAdapter {

    // 根节点
    public static final int TYPE_LEVEL_ROOT = 0;
    // 一级子节点
    public static final int TYPE_LEVEL_PLAN_EXPEND = 1;
    // 二级子节点
    public static final int TYPE_LEVEL_COURSE_CLASS = 2;
    public static final int TYPE_LEVEL_COURSE = 3;

    /**
     * Registers one provider for each of the four node kinds. The type returned by getItemType
     * picks among them.
     */
    public StudyMineCourseAdapter() {
        addNodeProvider(new RootNodeProvider());
        addNodeProvider(new PlanNodeProvider());
        addNodeProvider(new CourseClassNodeProvider());
        addNodeProvider(new CourseNodeProvider());
    }

    @Override
    protected int getItemType(@NonNull List<? extends BaseNode> list, int position) {
        // Reads from getData() rather than the list argument, so the type comes from the adapter's
        // current flattened data at that position.
        BaseNode node = getData().get(position);
        if (node instanceof RootNotExpendNode) {
            return TYPE_LEVEL_ROOT;
        } else if (node instanceof PlanExpendNode) {
            return TYPE_LEVEL_PLAN_EXPEND;
        } else if (node instanceof CourseClassNode) {
            return TYPE_LEVEL_COURSE_CLASS;
        } else if (node instanceof CourseNode) {
            return TYPE_LEVEL_COURSE;
        }
        // A node of any other class gets -1, which matches none of the four level constants.
        return -1;
    }

}
