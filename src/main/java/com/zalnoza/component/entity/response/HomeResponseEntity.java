/*
 * Describes a response as public fields: an envelope of code, msg and success wraps a DataBean
 * that groups seven item lists and a schoolNum count. Each item type is a separate static nested
 * class. Several item types have their own nested lecturer type with the same five fields. There
 * are no methods: readers access fields directly, and every list or object stays null until
 * assigned.
 */
package com.zalnoza.component.entity.response;

import java.util.List;

public class HomeResponseEntity {

    /**
     * The envelope fields are independent. Nothing here ties success to a particular code value,
     * so callers check them as their own contract requires.
     */
    public int code;
    public String msg;
    public boolean success;
    public DataBean data;

    /**
     * Each list starts as null, not empty, because no field has an initializer. Code that reads
     * these lists needs a null check.
     */
    public static class DataBean {
        public List<ClassListBean> classList;
        public List<LiveResourceListBean> liveResourceList;
        public List<LiveListBean> liveList;
        public List<VideoListBean> videoList;
        public List<FreeListBean> freeList;
        public List<OfflineListBean> offlineList;
        public List<PlanListBean> planList;
        public int schoolNum;

        public static class ClassListBean {

            public String className;
            public double classPrice;
            public int saleType;
            public int lessonNum;
            public int buyNum;
            public int courseClassId;
            public boolean buyFlag;
            public int classCourseType;
            public int courseNum;
            public String beginTime;
            public double crossPrice;
            public List<LecturerListBean> lecturerList;

            /**
             * Has the same five fields as LiveListBean.LecturerBean, VideoListBean.LecturerBean
             * and FreeListBean.LecturerBean, yet each is a distinct class. An instance of one
             * cannot be assigned to another without copying field by field.
             */
            public static class LecturerListBean {

                public int lecturerId;
                public String lecturerName;
                public String lecturerHeadPic;
                public String lecturerDefaultPhoto;
                public String lecturerIntro;
            }
        }

        public static class LiveResourceListBean {

            public boolean remindFlag;
            public String lecturerName;
            public int viewerNum;
            public String lecturerHeadPic;
            public String liveStartTime;
            public int powerType;
            public int courseId;
            public boolean courseBuyFlag;
            public int courseLiveType;
            public String resourceTitle;
            public int resourceId;
        }

        /**
         * LiveListBean and VideoListBean declare identical fields but are unrelated types. Code
         * handling both must be written twice or copy values between them.
         */
        public static class LiveListBean {

            public int buyNum;
            public int courseId;
            public String courseName;
            public int saleType;
            public double coursePrice;
            public LecturerBean lecturer;
            public boolean buyFlag;
            public int lessonNum;
            public double crossPrice;
            public int courseAttributeType;

            public static class LecturerBean {

                public String lecturerName;
                public int lecturerId;
                public String lecturerHeadPic;
                public String lecturerDefaultPhoto;
                public String lecturerIntro;
            }
        }

        public static class VideoListBean {

            public int buyNum;
            public int courseId;
            public String courseName;
            public int saleType;
            public double coursePrice;
            public LecturerBean lecturer;
            public boolean buyFlag;
            public int lessonNum;
            public double crossPrice;
            public int courseAttributeType;

            public static class LecturerBean {

                public String lecturerName;
                public int lecturerId;
                public String lecturerHeadPic;
                public String lecturerDefaultPhoto;
                public String lecturerIntro;
            }
        }

        /**
         * Unlike LiveListBean and VideoListBean, this type carries no price fields, and it adds
         * beginTime and outlineYear.
         */
        public static class FreeListBean {

            public int buyNum;
            public int courseId;
            public String courseName;
            public int saleType;
            public String beginTime;
            public boolean buyFlag;
            public int lessonNum;
            public int outlineYear;
            public LecturerBean lecturer;
            public int courseAttributeType;

            public static class LecturerBean {

                public String lecturerName;
                public int lecturerId;
                public String lecturerHeadPic;
                public String lecturerDefaultPhoto;
                public String lecturerIntro;
            }
        }

        /**
         * Uses its own id field, courseOfflineId, and the date fields offlineStartTime and
         * offlineDay in place of the courseId and beginTime found in the other item types.
         */
        public static class OfflineListBean {

            public int buyNum;
            public int courseOfflineId;
            public int saleType;
            public String posterKey;
            public int offlineDay;
            public String offlineStartTime;
            public String offlineName;
            public double classPrice;
            public boolean buyFlag;
            public double crossPrice;
        }

        /**
         * The smallest item type, holding only an id, a purchase count and a picture key.
         */
        public static class PlanListBean {

            public int buyNum;
            public int coursePlanId;
            public String pictureKey;
        }
    }
}
