/*
 * Holds the result of a submitted random exam: an envelope around one DataBean with score, total
 * score, time used and rank, as plain public fields.
 */
package com.elvavex.zrlpa.entity.response;

public class RandomExamResultResponseEntity {

    /**
     * code : 200
     * msg : 请求成功
     * success : true
     * data : {"dataId":10081,"userScore":80,"totalScore":100,"examUseTime":16,"userRankNum":4,"nickName":"","avatarKey":"avatar.jpg"}
     */

    public int code;
    public String msg;
    public boolean success;
    public DataBean data;

    public static class DataBean {
        /**
         * dataId : 10081
         * userScore : 80
         * totalScore : 100
         * examUseTime : 16
         * userRankNum : 4
         * nickName :
         * avatarKey : avatar.jpg
         */

        public int dataId;
        public int userScore;
        public int totalScore;
        /**
         * A String, unlike the numeric fields around it, so callers must parse it before doing
         * arithmetic.
         */
        public String examUseTime;
        public int userRankNum;
        public String nickName;
        public String avatarKey;
    }
}
