package com.elvavex.zrlpa.entity.response;

/**
 * data is a single object; switchFlag, type and typeDesc describe one setting.
 */
public class ExercisesSettingResponseEntity {

    public int code;
    public String msg;
    public boolean success;
    public DataBean data;

    public static class DataBean{

        public boolean switchFlag;
        public int type;
        public String typeDesc;
    }
}
