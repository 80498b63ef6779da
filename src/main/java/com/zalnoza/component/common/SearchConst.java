package com.zalnoza.component.common;

/**
 * The choices of the search result filters. The positions are what the screens filter by:
 * categories 0 all, 1 plans, 2 classes, 3 courses, 4 face-to-face; course types 0 all, 1 video,
 * 2 live. The two arrays differ in length, which the shared popup uses to tell them apart.
 */
public class SearchConst {

    public static final String[] CLASS_CATEGORY_NAMES = {"全部分类", "培训计划", "班级", "课程", "面授"};

    public static final String[] COURSE_TYPE_NAMES = {"全部类型", "视频", "直播"};
}
