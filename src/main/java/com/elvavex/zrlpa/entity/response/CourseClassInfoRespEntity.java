/*
 * Holds the reply for one course class as a read-only tree. Code and msg sit on the outside, then
 * DataEntity holds the class's text, price, sale type, purchase flag and progress. Below that come
 * groups, each holding a list of live courses and a list of video courses, and each course holds
 * its own resource entries. Only getters are declared at every level, so the fields can be filled
 * only by reflection, such as a JSON parser writing private fields, and are then read by callers.
 * Nothing here computes or checks a value, and a field missing from the source keeps its Java
 * default of 0, false or null.
 */
package com.elvavex.zrlpa.entity.response;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of the class detail: a class with its course groups, each with video and live courses.
 */
public class CourseClassInfoRespEntity {
    /**
     * Raw outcome code that this class does not interpret; it stays 0 if the source omits it.
     */
    private int code;
    private String msg;
    /**
     * Null when the reply has no data object, so check it before calling any getter on it.
     */
    private DataEntity data;

    public int getCode() { return code; }
    public String getMsg() { return msg; }
    public DataEntity getData() { return data; }

    /**
     * Serializable so the whole class detail can be passed as one object, but this works only if
     * each List placed in it is itself a serializable implementation, since the List interface
     * does not guarantee that.
     */
    public static class DataEntity implements Serializable {
        private int courseClassId;
        private String className;
        private String classIntro;
        private String description;
        private String posterKey;
        /**
         * Price arrives as text rather than a number, so it can be shown as given but must be
         * parsed before any arithmetic or comparison.
         */
        private String classPrice1;
        private int saleType;
        private boolean buyFlag;
        private int studyProgress;
        /**
         * Groups in the order received; null when absent, so iterate only after a null check.
         */
        private List<GroupAppVOListEntity> groupAppVOList;

        public int getCourseClassId() { return courseClassId; }
        public String getClassName() { return className; }
        public String getClassIntro() { return classIntro; }
        public String getDescription() { return description; }
        public String getPosterKey() { return posterKey; }
        public String getClassPrice1() { return classPrice1; }
        public int getSaleType() { return saleType; }
        public boolean isBuyFlag() { return buyFlag; }
        public int getStudyProgress() { return studyProgress; }
        public List<GroupAppVOListEntity> getGroupAppVOList() { return groupAppVOList; }

        /**
         * A group carries both a live list and a video list. courseAttributeType is kept as a raw
         * int and nothing in this type decides which list is filled, so either list may be null or
         * empty.
         */
        public static class GroupAppVOListEntity implements Serializable {
            private String groupName;
            private int courseAttributeType;
            private List<LiveListEntity> liveList;
            private List<VideoListEntity> videoList;

            public String getGroupName() { return groupName; }
            public int getCourseAttributeType() { return courseAttributeType; }
            public List<LiveListEntity> getLiveList() { return liveList; }
            public List<VideoListEntity> getVideoList() { return videoList; }

            /**
             * Live course with the same lecturer and count fields as VideoListEntity; only the
             * resource list type differs, and the two share no supertype, so code that handles
             * both must call each type's getters separately.
             */
            public static class LiveListEntity implements Serializable {
                private int courseId;
                private String courseName;
                private String lecturerName;
                private String lecturerIntro;
                private String lecturerHeadKey;
                private int totalNum;
                private int studyProgress;
                /**
                 * Sessions of this live course; null when absent.
                 */
                private List<LiveResourceListEntity> liveResourceList;

                public int getCourseId() { return courseId; }
                public String getCourseName() { return courseName; }
                public String getLecturerName() { return lecturerName; }
                public String getLecturerIntro() { return lecturerIntro; }
                public String getLecturerHeadKey() { return lecturerHeadKey; }
                public int getTotalNum() { return totalNum; }
                public int getStudyProgress() { return studyProgress; }
                public List<LiveResourceListEntity> getLiveResourceList() { return liveResourceList; }

                /**
                 * One live session. liveStartTime stays an unparsed string, and the int codes
                 * courseLiveType, powerType and playbackStatus are kept raw, so any meaning given
                 * to them lives in the code that reads them.
                 */
                public static class LiveResourceListEntity implements Serializable {
                    private int liveCourseResourceId;
                    private String liveTitle;
                    private String liveStartTime;
                    private int liveDuration;
                    private int courseLiveType;
                    private int powerType;
                    private int playbackStatus;
                    /**
                     * Two playback ids are held side by side; nothing here chooses between them or
                     * checks that either one is set.
                     */
                    private String playbackVideoId;
                    private String oldPlaybackVideoId;
                    private int userWatchDuration;
                    /**
                     * exerciseNum and userExerciseNum are separate counts, and nothing here keeps
                     * the user's count within the total. An int ratio of the two throws
                     * ArithmeticException when exerciseNum is 0.
                     */
                    private int exerciseNum;
                    private int userExerciseNum;

                    public int getLiveCourseResourceId() { return liveCourseResourceId; }
                    public String getLiveTitle() { return liveTitle; }
                    public String getLiveStartTime() { return liveStartTime; }
                    public int getLiveDuration() { return liveDuration; }
                    public int getCourseLiveType() { return courseLiveType; }
                    public int getPowerType() { return powerType; }
                    public int getPlaybackStatus() { return playbackStatus; }
                    public String getPlaybackVideoId() { return playbackVideoId; }
                    public String getOldPlaybackVideoId() { return oldPlaybackVideoId; }
                    public int getUserWatchDuration() { return userWatchDuration; }
                    public int getExerciseNum() { return exerciseNum; }
                    public int getUserExerciseNum() { return userExerciseNum; }
                }
            }

            /**
             * Video course mirroring LiveListEntity field for field, except for its list of video
             * resources.
             */
            public static class VideoListEntity implements Serializable {
                private int courseId;
                private String courseName;
                private String lecturerName;
                private String lecturerIntro;
                private String lecturerHeadKey;
                private int totalNum;
                private int studyProgress;
                private List<VideoResourceListEntity> videoResourceList;

                public int getCourseId() { return courseId; }
                public String getCourseName() { return courseName; }
                public String getLecturerName() { return lecturerName; }
                public String getLecturerIntro() { return lecturerIntro; }
                public String getLecturerHeadKey() { return lecturerHeadKey; }
                public int getTotalNum() { return totalNum; }
                public int getStudyProgress() { return studyProgress; }
                public List<VideoResourceListEntity> getVideoResourceList() { return videoResourceList; }

                /**
                 * One video lesson. The three flags default to false when the source omits them,
                 * so a missing flag reads the same as an explicit false.
                 */
                public static class VideoResourceListEntity implements Serializable {
                    private int videoCourseResourceId;
                    private String courseResourceTitle;
                    private String videoId;
                    private boolean videoFlag;
                    private boolean auditionFlag;
                    private boolean handoutFlag;
                    private int duration;
                    /**
                     * File size as a double, with no unit fixed in this class.
                     */
                    private double fileSize;
                    private int userWatchDuration;
                    private int exerciseNum;
                    private int userExerciseNum;

                    public int getVideoCourseResourceId() { return videoCourseResourceId; }
                    public String getCourseResourceTitle() { return courseResourceTitle; }
                    public String getVideoId() { return videoId; }
                    public boolean isVideoFlag() { return videoFlag; }
                    public boolean isAuditionFlag() { return auditionFlag; }
                    public boolean isHandoutFlag() { return handoutFlag; }
                    public int getDuration() { return duration; }
                    public double getFileSize() { return fileSize; }
                    public int getUserWatchDuration() { return userWatchDuration; }
                    public int getExerciseNum() { return exerciseNum; }
                    public int getUserExerciseNum() { return userExerciseNum; }
                }
            }
        }
    }
}
