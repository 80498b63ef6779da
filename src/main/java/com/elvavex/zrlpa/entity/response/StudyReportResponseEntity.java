/*
 * Holds a single study summary: the envelope's DataBean is a flat set of int counters for one user
 * and major, such as learning duration, consecutive days, courses, questions, notes, favourites,
 * wrong answers, completed courses and days left to an exam. Public fields only, with no logic or
 * derived values.
 */
package com.elvavex.zrlpa.entity.response;

public class StudyReportResponseEntity {


    /**
     * code : 200
     * msg : 请求成功
     * success : true
     * data : {"userId":0,"majorId":0,"learnDuration":0,"keepLearnDay":0,"courseCount":0,"questionCount":0,"noteCount":0,"favoriteCount":0,"wrongQuestionCount":0,"completedCourseCount":0,"examRemainDay":0}
     */

    public int code;
    public String msg;
    public boolean success;
    public DataBean data;

    public static class DataBean {
        /**
         * userId : 0
         * majorId : 0
         * learnDuration : 0
         * keepLearnDay : 0
         * courseCount : 0
         * questionCount : 0
         * noteCount : 0
         * favoriteCount : 0
         * wrongQuestionCount : 0
         * completedCourseCount : 0
         * examRemainDay : 0
         */

        public int userId;
        public int majorId;
        /**
         * Stored as a bare int with no unit attached here.
         */
        public int learnDuration;
        public int keepLearnDay;
        public int courseCount;
        public int questionCount;
        public int noteCount;
        public int favoriteCount;
        public int wrongQuestionCount;
        public int completedCourseCount;
        public int examRemainDay;
    }
}
