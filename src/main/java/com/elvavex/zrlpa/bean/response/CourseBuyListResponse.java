package com.elvavex.zrlpa.bean.response;

import java.util.List;

/**
 * Reply of /app/user/course/class/select: the course classes the user bought, by outline year
 * (newest first). The raw reply is also cached under "pref_buy_course_classes_select" for the year
 * and class wheels.
 */
public class CourseBuyListResponse {
    private int code;
    private String msg;
    private List<DataBean> data;

    public int getCode() { return code; }
    public String getMsg() { return msg; }
    public List<DataBean> getData() { return data; }

    public static class DataBean {
        private int outlineYear;
        private List<ClassListBean> classList;

        public int getOutlineYear() { return outlineYear; }
        public List<ClassListBean> getClassList() { return classList; }

        public static class ClassListBean {
            private int courseClassId;
            private String className;

            public int getCourseClassId() { return courseClassId; }
            public String getClassName() { return className; }
        }
    }
}
