package com.zalnoza.component.entity.third;

import com.chad.library.adapter.base.entity.JSectionEntity;

/**
 * A row of the live calendar list: a header holds the category name, a content row one live lesson.
 */
public class CourseLiveSectionEntity extends JSectionEntity {
    private final boolean isHeader;
    private final Object object;

    public CourseLiveSectionEntity(boolean isHeader, Object object) {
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
