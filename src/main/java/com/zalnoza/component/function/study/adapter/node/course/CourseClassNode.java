/*
 * A leaf row of "my courses" for a class course, holding one MineCourseEntity that the adapter
 * reads to draw it.
 */
package com.zalnoza.component.function.study.adapter.node.course;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.zalnoza.component.entity.MineCourseEntity;

import java.util.List;

/**
 * A class course row of "my courses"; it has no children.
 */
public class CourseClassNode extends BaseNode {

    /**
     * Stays null until setCourseEntity is called.
     */
    private MineCourseEntity courseEntity;

    public MineCourseEntity getCourseEntity() {
        return courseEntity;
    }

    public void setCourseEntity(MineCourseEntity courseEntity) {
        this.courseEntity = courseEntity;
    }

    @Override
    public List<BaseNode> getChildNode() {
        // Returning null marks the node as a leaf with no children to expand.
        return null;
    }
}
