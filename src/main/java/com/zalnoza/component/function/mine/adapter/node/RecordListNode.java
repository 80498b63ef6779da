/*
 * Wraps one course record entity as a leaf node of a node-based list, placed after its TimeNode
 * heading by list order rather than by parent links.
 */
package com.zalnoza.component.function.mine.adapter.node;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.zalnoza.component.entity.response.MineCourseRecordMoreResponseEntity;

import java.util.List;

/**
 * One watched course under its date heading; it has no children.
 */
public class RecordListNode extends BaseNode {

    private MineCourseRecordMoreResponseEntity.DataEntity.CourseRecordListEntity recordListEntity;

    public RecordListNode(MineCourseRecordMoreResponseEntity.DataEntity.CourseRecordListEntity recordListEntity) {
        this.recordListEntity = recordListEntity;
    }

    public MineCourseRecordMoreResponseEntity.DataEntity.CourseRecordListEntity getRecordListEntity() {
        return recordListEntity;
    }

    /**
     * Returning null marks the node as a leaf with no nested rows.
     */
    @Override
    public List<BaseNode> getChildNode() {
        return null;
    }
}
