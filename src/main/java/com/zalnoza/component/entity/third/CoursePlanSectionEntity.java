package com.zalnoza.component.entity.third;

import com.chad.library.adapter.base.entity.JSectionEntity;

/**
 * A row of a course plan list: a header holds its title, a content row a class or a course.
 */
public class CoursePlanSectionEntity extends JSectionEntity {
    private final boolean isHeader;
    private final Object object;

    public CoursePlanSectionEntity(boolean isHeader, Object object) {
        this.isHeader = isHeader;
        this.object = object;
    }

    @Override
    public boolean isHeader() {
        return isHeader;
    }

    public Object getObject() {
        return object;
    }
}
