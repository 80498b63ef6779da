/*
 * Holds the plan texts planBrief and description together with the plans on offer. The plan items
 * reuse HomeResponseEntity.DataBean.PlanListBean, so a change to that home type changes this reply
 * too. Access is through plain getters and setters with no checks.
 */
package com.zalnoza.component.entity.response;

import java.util.List;

/**
 * Course plans of a major: the introduction and the plans on offer.
 */
public class CourseSystemPlanResponseEntity {
    private String planBrief;
    private String description;
    private List<HomeResponseEntity.DataBean.PlanListBean> planList;

    public String getPlanBrief() {
        return planBrief;
    }

    public void setPlanBrief(String planBrief) {
        this.planBrief = planBrief;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public List<HomeResponseEntity.DataBean.PlanListBean> getPlanList() {
        return planList;
    }

    public void setPlanList(List<HomeResponseEntity.DataBean.PlanListBean> planList) {
        this.planList = planList;
    }
}
