/*
 * Parses a three-level tree: each DataBean is an outline year, each CategoryListBean a category
 * within it, and each ClassListBean a class with its id, name and bought flag. CourseClassResponse
 * reuses DataBean for its own data, so a change here changes both replies.
 */
package com.elvavex.zrlpa.bean.response;

import java.util.List;

/**
 * Reply of /app/course/classes/select: outline years, each with course categories, each with its classes.
 */
public class CourseClassesSelectResponse {
    private int code;
    private String msg;
    private List<DataBean> data;

    public int getCode() { return code; }
    public String getMsg() { return msg; }
    public List<DataBean> getData() { return data; }

    public static class DataBean {
        private int outlineYear;
        private List<CategoryListBean> categoryList;

        public int getOutlineYear() { return outlineYear; }
        public List<CategoryListBean> getCategoryList() { return categoryList; }

        public static class CategoryListBean {
            private int courseCategory;
            private String courseCategoryName;
            private List<ClassListBean> classList;

            public int getCourseCategory() { return courseCategory; }
            public String getCourseCategoryName() { return courseCategoryName; }
            public List<ClassListBean> getClassList() { return classList; }

            public static class ClassListBean {
                private int courseClassId;
                private String className;
                /**
                 * A boolean field the reply leaves unset stays false, which reads as not bought.
                 */
                private boolean buyFlag;

                public int getCourseClassId() { return courseClassId; }
                public String getClassName() { return className; }
                public boolean isBuyFlag() { return buyFlag; }
            }
        }
    }
}
