/*
 * Holds a plan-category response: a description and a brief with getters and setters, plus a list
 * of course plans. Plans and their lecturers are nested public-field holders with no logic.
 */
package com.zalnoza.component.entity.response;

import java.util.List;

public class CategoryCoursePlanResponseEntity {

    private String description;
    private String planBrief;
    private List<CoursePlanBean> planList;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getPlanBrief() {
        return planBrief;
    }

    public void setPlanBrief(String planBrief) {
        this.planBrief = planBrief;
    }

    public List<CoursePlanBean> getPlanList() {
        return planList;
    }

    public void setPlanList(List<CoursePlanBean> planList) {
        this.planList = planList;
    }

    /**
     * The price fields are doubles and the list fields stay null unless set, so callers must
     * null-check before iterating.
     */
    public static class CoursePlanBean {

        public int coursePlanId;
        public String planName;
        public String pictureKey;
        public double coursePrice;
        public int buyNum;
        public int saleType;
        public boolean buyFlag;
        public double crossPrice;
        public List<String> planPromiseTypeList;
        public List<String> teachingTypeList;
        public List<CoursePlanLecturerBean> lecturerList;

    }

    /**
     * Lecturer data attached to a plan; its fields are public and unset ints read as 0.
     */
    public static class CoursePlanLecturerBean {

        public int id;
        public int courseId;
        public String stageName;
        public String headPicKey;
        public int lecturerId;
    }
}
