package com.zalnoza.component.entity.request;

import java.util.List;

/**
 * Face-to-face class query of the category screen; a null offlineType asks for all kinds.
 */
public class CategoryFaceToFaceRequestEntity {
    public int majorId;
    public Integer offlineType;
    public int pageNum;
    public int pageSize;
    public List<Object> sortItemList;
}
