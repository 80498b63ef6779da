/*
 * Holds a ranking list whose DataBean entries match RandomExamResultResponseEntity.DataBean field
 * for field, yet the two are distinct types and cannot be assigned to each other.
 */
package com.elvavex.zrlpa.entity.response;

import java.util.List;

public class RankingResponseEntity {

    /**
     * code : 200
     * msg : 请求成功
     * success : true
     * data : [{"dataId":10081,"userScore":80,"totalScore":100,"examUseTime":16,"userRankNum":4,"nickName":"","avatarKey":"avatar.jpg"}]
     */

    public int code;
    public String msg;
    public boolean success;
    public List<DataBean> data;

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
         * Text, not a number, so ordering entries by time needs parsing first.
         */
        public String examUseTime;
        public int userRankNum;
        public String nickName;
        public String avatarKey;
    }
}
