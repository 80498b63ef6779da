package com.zalnoza.component.function.study.adapter.node.course;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.zalnoza.component.entity.response.StudyMineCourseResponseEntity;

import java.util.List;

/**
 * A plan ("旗舰班") of "my courses": its class and course rows open under it. Starts collapsed;
 * position is the plan's index in the reply.
 */
public class PlanExpendNode extends BaseExpandNode {

    private final List<BaseNode> childNodes;
    private StudyMineCourseResponseEntity.DataEntity.PlanListEntity planEntity;

    public PlanExpendNode(List<BaseNode> childNodes, int position) {
        this.childNodes = childNodes;
        setExpanded(false);
    }

    public StudyMineCourseResponseEntity.DataEntity.PlanListEntity getPlanEntity() {
        return planEntity;
    }

    public void setPlanEntity(StudyMineCourseResponseEntity.DataEntity.PlanListEntity planEntity) {
        this.planEntity = planEntity;
    }

    @Override
    public List<BaseNode> getChildNode() {
        return childNodes;
    }
}
