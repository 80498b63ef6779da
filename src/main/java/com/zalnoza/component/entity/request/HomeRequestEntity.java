package com.zalnoza.component.entity.request;

/**
 * Home course query: the major and how many items each section shows.
 */
public class HomeRequestEntity {
    public int majorId;
    public int showLiveResourceNum;
    public int showFreeCourseNum;
    public int showCourseClassNum;
    public int showVideoCourseNum;
    public int showLiveCourseNum;
    public int showCourseOfflineNum;
}
