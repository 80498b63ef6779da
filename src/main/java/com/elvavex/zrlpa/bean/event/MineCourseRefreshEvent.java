/*
 * Event object carrying a single integer course category, fixed at construction and changeable
 * through its setter.
 */
package com.elvavex.zrlpa.bean.event;

/**
 * @Description: 刷新🈯️的课程
 */
public class MineCourseRefreshEvent {



    /**
     * The zero initializer is always overwritten by the only constructor.
     */
    private int courseCategory = 0;

    public MineCourseRefreshEvent(int courseCategory) {
        this.courseCategory = courseCategory;
    }

    public int getCourseCategory() {
        return courseCategory;
    }

    public void setCourseCategory(int courseCategory) {
        this.courseCategory = courseCategory;
    }

}
