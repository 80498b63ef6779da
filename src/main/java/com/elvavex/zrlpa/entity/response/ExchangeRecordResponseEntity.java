/*
 * Groups the user's exchanged goods into four lists under one data block, with one list and one
 * item type for each kind of goods. The four item types share only createTime. Course classes
 * carry a nested lecturer list, while course items carry a single lecturer name and picture key.
 */
package com.elvavex.zrlpa.entity.response;

import java.util.List;

/**
 * The user's exchanged goods by kind (/app/exchange/record/query): course classes, courses,
 * papers and question libraries, each with the time it was exchanged (createTime).
 */
public class ExchangeRecordResponseEntity {

    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean {
        public List<CourseClassAppVOListBean> courseClassAppVOList;
        public List<CourseAppVOListBean> courseAppVOList;
        public List<ExaminationAppVOListBean> examinationAppVOList;
        public List<LibraryAppVOListBean> libraryAppVOList;

        public static class CourseClassAppVOListBean {
            public int courseClassId;
            /** 1 视频+直播, 2 视频, 3 直播, 4 none */
            public int courseClassType;
            public String className;
            public String classIntro;
            public int courseNum;
            public int courseResourceNum;
            public String beginTime;
            /**
             * Named buyNum here, while course items name their count boughtNum; keep each name as
             * it stands when reading either.
             */
            public int buyNum;
            /**
             * A list of type numbers, where a course item has a single courseType.
             */
            public List<Integer> courseTypes;
            public List<LecturerVOListBean> lecturerVOList;
            /**
             * createTime is a string in all four item types and is passed on as given.
             */
            public String createTime;
        }

        /**
         * A course class's lecturer: full name and head picture key.
         */
        public static class LecturerVOListBean {
            public String fullName;
            public String headPicKey;
        }

        public static class CourseAppVOListBean {
            public int courseId;
            public String courseName;
            public String courseIntro;
            /** 1 录播, 2 直播 */
            public int courseAttributeType;
            public int courseType;
            /**
             * An int here, while FreeCourseListRespEntity holds outlineYear as a String, so moving
             * a value between them needs a conversion.
             */
            public int outlineYear;
            public boolean recommendFlag;
            public String beginTime;
            public String lecturerName;
            public String lecturerPicKey;
            public int resourceNum;
            public int boughtNum;
            public String createTime;
        }

        public static class ExaminationAppVOListBean {
            public int examinationId;
            public String examinationName;
            public int examinationType;
            public String subjectName;
            /**
             * Paper and library items carry buyFlag; course class and course items do not.
             */
            public boolean buyFlag;
            public String createTime;
        }

        public static class LibraryAppVOListBean {
            public int libraryId;
            public String libraryName;
            public int unitNum;
            public boolean buyFlag;
            public String createTime;
        }
    }
}
