/*
 * Holds a list of practice units, each DataBean giving a unit's id and name, its question count,
 * completed count, a rank and a finished flag, as public fields; nothing keeps completedNum within
 * questionNum or ties finishFlag to them.
 */
package com.elvavex.zrlpa.entity.response;

import java.util.List;

public class StudyDoExercisesListResponseEntity {

    /**
     * code : 200
     * msg : 请求成功
     * success : true
     * data : [{"unitId":0,"unitName":"string","questionNum":0,"completedNum":0,"userRankNum":0,"finishFlag":true}]
     */

    public int code;
    public String msg;
    public boolean success;
    public List<DataBean> data;

    public static class DataBean {
        /**
         * unitId : 0
         * unitName : string
         * questionNum : 0
         * completedNum : 0
         * userRankNum : 0
         * finishFlag : true
         */

        public int unitId;
        public String unitName;
        public int questionNum;
        public int completedNum;
        public int userRankNum;
        public boolean finishFlag;
    }
}
