package com.zalnoza.component.entity.request;

import java.util.List;

/**
 * Course query of the category screen; null filters are left out.
 */
public class CategoryCourseFragmentRequestEntity {
    public int majorId;
    public Integer courseAttributeType;
    public Integer courseSearchType;
    public int pageNum;
    public int pageSize;
    public List<Object> sortItemList;
}
