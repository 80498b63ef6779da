/*
 * Groups integer codes for course listings into three nested holders. The same names carry
 * different numbers in CourseClass and Course (VIDEO is 3 in one and 1 in the other), so a code
 * only has meaning together with its holder. Only FaceToFace maps its codes to display labels.
 */
package com.zalnoza.component.common;

public class CategoryCourseConst {
    public static class CourseClass {
        public static final int ALL = 1;
        public static final int LIVE = 2;
        public static final int VIDEO = 3;
        public static final int HAS_VOICE = 4;
        public static final int FREE = 5;
    }

    public static class FaceToFace{
        /**
         * ALL is a null Integer, unlike the int codes, so it cannot be used as a switch case in
         * getTypeText.
         */
        public static final Integer ALL = null;
        public static final int HIGH_LEVEL = 1;
        public static final int DOUBLE_TEACHER = 2;

        /**
         * Any code other than HIGH_LEVEL or DOUBLE_TEACHER, for example 0, returns the empty
         * string.
         */
        public static String getTypeText(int type){
            String typeText="";
            switch (type){
                case HIGH_LEVEL:
                    typeText = "高端班";
                    break;
                case DOUBLE_TEACHER:
                    typeText = "双师班";
                    break;
                default:
                    break;
            }
            return typeText;
        }
    }

    public static class Course{
        public static final Integer ALL = null;
        public static final int VIDEO = 1;
        public static final int LIVE = 2;
        public static final int HAS_VOICE = 3;
        public static final int FREE = 4;
    }
}
