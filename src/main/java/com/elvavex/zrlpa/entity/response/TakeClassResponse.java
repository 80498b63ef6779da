/*
 * Holds a course catalogue response whose DataBean splits offerings into four independent lists:
 * single courses, offline classes, course plans and multi-course classes, each with its own bean
 * type. Offline and class entries nest their own lecturer lists, and class entries also carry a
 * list of numeric course types. All members are public fields with no methods, so nothing links
 * the lists or checks that counts such as buyNum or courseNum match other data.
 */
package com.elvavex.zrlpa.entity.response;

import java.util.List;

public class TakeClassResponse {


    /**
     * code : 200
     * msg : 请求成功
     * success : true
     * data : {"courseVOList":[{"courseType":0,"courseName":"string","beginTime":"string","endCourseDay":0,"lecturerName":"string","courseId":0,"lecturerPicKey":"string","courseIntro":"string","boughtNum":0,"resourceNum":0,"courseAttributeType":0,"recommendFlag":true,"outlineYear":0,"coursePrice":0}],"courseOfflineVOList":[{"courseOfflineId":0,"offlineName":"111","classPrice":0,"endCourseDay":0,"offlineBrief":"string","offlineStartTime":"string","offlineDay":1,"lecturerAppVOList":[{"lecturerId":0,"fullName":"string","headPicKey":"string"}]}],"coursePlanVOList":[{"coursePlanId":0,"planName":"string","planBrief":"string","pictureKey":"string","endCourseDay":0}],"courseClassVOList":[{"courseClassId":0,"className":"string","classPrice":0,"buyNum":0,"beginTime":"string","endCourseDay":0,"lecturerVOList":[{"lecturerId":0,"fullName":"string","headPicKey":"string"}],"courseNum":0,"courseClassType":0,"courseResourceNum":0,"courseTypes":[0],"classBrief":"string","classIntro":"string"}]}
     */

    public int code;
    public String msg;
    public boolean success;
    /**
     * data has no initializer, so reading data.courseVOList needs a null check on data first.
     */
    public DataBean data;

    public static class DataBean {
        /**
         * None of the four lists has an initializer, so each is null until assigned, independently
         * of the others; check each one before iterating.
         */
        public List<CourseVOListBean> courseVOList;
        public List<CourseOfflineVOListBean> courseOfflineVOList;
        public List<CoursePlanVOListBean> coursePlanVOList;
        public List<CourseClassVOListBean> courseClassVOList;

        public static class CourseVOListBean {
            /**
             * courseType : 0
             * courseName : string
             * beginTime : string
             * endCourseDay : 0
             * lecturerName : string
             * courseId : 0
             * lecturerPicKey : string
             * courseIntro : string
             * boughtNum : 0
             * resourceNum : 0
             * courseAttributeType : 0
             * recommendFlag : true
             * outlineYear : 0
             * coursePrice : 0
             */

            public int courseType;
            public String courseName;
            public String beginTime;
            /**
             * endCourseDay appears as an int in all four offering types, so code reading it can
             * treat each list alike, though the beans share no common supertype.
             */
            public int endCourseDay;
            public String lecturerName;
            public int courseId;
            public String lecturerPicKey;
            public String courseIntro;
            public int boughtNum;
            public int resourceNum;
            public int courseAttributeType;
            public boolean recommendFlag;
            public int outlineYear;
            /**
             * An int, so only whole amounts fit; VideoInfoRespEntity keeps its course price as
             * BigDecimal instead.
             */
            public int coursePrice;
        }

        /**
         * An offline class. Its lecturers are LecturerAppVOListBean, a type with the same three
         * fields as LecturerVOListBean under CourseClassVOListBean; the two are not
         * interchangeable, so code shared between them must map field by field.
         */
        public static class CourseOfflineVOListBean {
            /**
             * courseOfflineId : 0
             * offlineName : 111
             * classPrice : 0
             * endCourseDay : 0
             * offlineBrief : string
             * offlineStartTime : string
             * offlineDay : 1
             * lecturerAppVOList : [{"lecturerId":0,"fullName":"string","headPicKey":"string"}]
             */

            public int courseOfflineId;
            public String offlineName;
            public int classPrice;
            public int endCourseDay;
            public String offlineBrief;
            public String offlineStartTime;
            public int offlineDay;
            public List<LecturerAppVOListBean> lecturerAppVOList;

            public static class LecturerAppVOListBean {
                /**
                 * lecturerId : 0
                 * fullName : string
                 * headPicKey : string
                 */

                public int lecturerId;
                public String fullName;
                public String headPicKey;
            }
        }

        /**
         * A course plan; unlike the other kinds it carries no lecturers and no price, only text, a
         * picture key and endCourseDay.
         */
        public static class CoursePlanVOListBean {
            /**
             * coursePlanId : 0
             * planName : string
             * planBrief : string
             * pictureKey : string
             * endCourseDay : 0
             */

            public int coursePlanId;
            public String planName;
            public String planBrief;
            public String pictureKey;
            public int endCourseDay;
        }

        /**
         * A class grouping several courses; courseNum and courseResourceNum are reported counts,
         * not derived from any list held here.
         */
        public static class CourseClassVOListBean {
            /**
             * courseClassId : 0
             * className : string
             * classPrice : 0
             * buyNum : 0
             * beginTime : string
             * endCourseDay : 0
             * lecturerVOList : [{"lecturerId":0,"fullName":"string","headPicKey":"string"}]
             * courseNum : 0
             * courseClassType : 0
             * courseResourceNum : 0
             * courseTypes : [0]
             * classBrief : string
             * classIntro : string
             */

            public int courseClassId;
            public String className;
            public int classPrice;
            public int buyNum;
            public String beginTime;
            public int endCourseDay;
            public int courseNum;
            public int courseClassType;
            public int courseResourceNum;
            public String classBrief;
            public String classIntro;
            public List<LecturerVOListBean> lecturerVOList;
            /**
             * Boxed Integer elements; a null element throws NullPointerException when auto-unboxed
             * to int, so check elements before unboxing.
             */
            public List<Integer> courseTypes;

            public static class LecturerVOListBean {
                /**
                 * lecturerId : 0
                 * fullName : string
                 * headPicKey : string
                 */

                public int lecturerId;
                public String fullName;
                public String headPicKey;
            }
        }
    }
}
