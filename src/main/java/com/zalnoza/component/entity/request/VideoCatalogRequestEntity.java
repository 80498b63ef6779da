package com.zalnoza.component.entity.request;

/**
 * Catalog of a course: /app/study/course/catalog.
 */
public class VideoCatalogRequestEntity {
    public int courseId;
    public int courseAttributeType;
}
