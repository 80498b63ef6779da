/*
 * Response envelope for learning progress: a numeric code, message and success flag wrap a
 * DataBean of completion counters. DataBean keeps overall totals for lessons and credits beside
 * per-key breakdowns in string-keyed maps, plus a pass flag. Callers read getData() and then pick
 * totals or maps; nothing here computes or checks one against the other.
 */
package com.elvavex.zrlpa.bean.response;

import java.util.Map;

public class LessonProcessResponseBean {


    /**
     * code : 1
     * data : {"completeCourseLessonNumMap":{"0":2},"completeCredit":0,"completeCreditMap":{"0":1},"completeLessonNum":2,"courseCreditMap":{"0":16},"courseLessonNumMap":{"0":23},"totalCredit":16,"totalLessonNum":23,"passFlag":true}
     * msg : 操作成功
     * success : true
     */

    private int code;
    /**
     * Null until set, so callers should check it before reading any progress field.
     */
    private DataBean data;
    private String msg;
    /**
     * Kept apart from code; nothing here derives one from the other.
     */
    private boolean success;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * Progress payload; every map is stored and returned as the same instance, and each may be
     * null if unset.
     */
    public static class DataBean {


        /**
         * completeCourseLessonNumMap : {"0":2}
         * completeCredit : 0
         * completeCreditMap : {"0":1}
         * completeLessonNum : 2
         * courseCreditMap : {"0":16}
         * courseLessonNumMap : {"0":23}
         * totalCredit : 16
         * totalLessonNum : 23
         * passFlag : true
         */

        private Map<String, Integer> completeCourseLessonNumMap;
        /**
         * Overall credits earned, not recomputed from completeCreditMap, so the two can differ, as
         * in the sample where this is 0 while the map holds 1.
         */
        private int completeCredit;
        private Map<String, Integer> completeCreditMap;
        /**
         * Overall completed lessons; in the sample 2, matching the single "0" entry of
         * completeCourseLessonNumMap.
         */
        private int completeLessonNum;
        /**
         * Per-key credit totals; keys are strings, so a numeric key such as 0 must be looked up as
         * "0".
         */
        private Map<String, Integer> courseCreditMap;
        /**
         * Per-key lesson totals; paired by key with completeCourseLessonNumMap, the sample gives 2
         * of 23 lessons done for key "0".
         */
        private Map<String, Integer> courseLessonNumMap;
        /**
         * Overall credit target; in the sample 16, equal to the single courseCreditMap entry.
         */
        private int totalCredit;
        private int totalLessonNum;
        /**
         * Pass result as reported, not derived from the counters here.
         */
        private boolean passFlag;

        public int getCompleteCredit() {
            return completeCredit;
        }

        public void setCompleteCredit(int completeCredit) {
            this.completeCredit = completeCredit;
        }

        public int getCompleteLessonNum() {
            return completeLessonNum;
        }

        public void setCompleteLessonNum(int completeLessonNum) {
            this.completeLessonNum = completeLessonNum;
        }

        public int getTotalCredit() {
            return totalCredit;
        }

        public void setTotalCredit(int totalCredit) {
            this.totalCredit = totalCredit;
        }

        public int getTotalLessonNum() {
            return totalLessonNum;
        }

        public void setTotalLessonNum(int totalLessonNum) {
            this.totalLessonNum = totalLessonNum;
        }

        public Map<String, Integer> getCompleteCourseLessonNumMap() {
            return completeCourseLessonNumMap;
        }

        public void setCompleteCourseLessonNumMap(Map<String, Integer> completeCourseLessonNumMap) {
            this.completeCourseLessonNumMap = completeCourseLessonNumMap;
        }

        public Map<String, Integer> getCompleteCreditMap() {
            return completeCreditMap;
        }

        public void setCompleteCreditMap(Map<String, Integer> completeCreditMap) {
            this.completeCreditMap = completeCreditMap;
        }

        public Map<String, Integer> getCourseCreditMap() {
            return courseCreditMap;
        }

        public void setCourseCreditMap(Map<String, Integer> courseCreditMap) {
            this.courseCreditMap = courseCreditMap;
        }

        public Map<String, Integer> getCourseLessonNumMap() {
            return courseLessonNumMap;
        }

        public void setCourseLessonNumMap(Map<String, Integer> courseLessonNumMap) {
            this.courseLessonNumMap = courseLessonNumMap;
        }

        public boolean isPassFlag() {
            return passFlag;
        }

        public void setPassFlag(boolean passFlag) {
            this.passFlag = passFlag;
        }
    }
}
