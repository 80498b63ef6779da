package com.zalnoza.component.function.study.adapter.node.catalog;

import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

/**
 * One lesson of the video catalog as the server sends it, with its exercises, question paper and
 * handouts. buyFlag, saleType, courseId and the flags below titleTextColor are set by the app.
 */
public class CatalogItemNode extends BaseNode {

    public int resourceId;
    public String resourceTitle;
    public int resourceAttributeType;
    public int duration;
    public boolean completedFlag;
    public boolean lastWatchFlag;
    public boolean publicFlag;
    public boolean auditionFlag;
    public String lecturerName;
    public String lecturerDefaultPhoto;
    public String liveStartTime;
    public String liveEndTime;
    /** 0 not started, 1 live now, -1 ended. */
    public int courseLiveType;
    public int playbackType;
    /** 3: the playback of an ended live lesson is ready. */
    public int playbackStatus;
    public List<CourseExerciseListBean> exerciseList;
    public CourseQuestionPaperBean questionPaper;
    public List<CourseHandoutListBean> handoutList;

    public String videoId;
    public double fileSize;
    public int sort;
    public boolean handoutFlag;

    public int courseId;
    public boolean buyFlag;
    public int saleType;
    public int titleTextColor;
    public boolean firstItemFlag;
    public boolean lastItemFlag;
    /** Download screen: 1 video, 2 live playback. */
    public int resourceSelfType;
    public int topCourseId;
    public int topCourseAttributeType;
    public boolean selectedFlag;
    public int downloadStatus;
    public int downloadProgress;

    @Override
    public List<BaseNode> getChildNode() {
        return null;
    }

    public static class CourseExerciseListBean {
        public int questionNum;
        public boolean completedFlag;
    }

    public static class CourseQuestionPaperBean {
        public int questionPaperId;
        public String questionPaperName;
        public int questionNum;
        public boolean completedFlag;
        public int resourceId;
        public int resourceAttributeType;
    }

    public static class CourseHandoutListBean {
        public int resourceFileId;
        public String fileName;
        public String fileFormat;
        public double fileSize;
        public String fileUrl;
        public boolean selectedFlag;
        public int downloadStatus;
        public int downloadProgress;
    }
}
