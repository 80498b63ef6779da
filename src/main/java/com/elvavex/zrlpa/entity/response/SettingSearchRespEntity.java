/*
 * Holds the reply listing the user's notification switches. Each entry pairs a numeric type with
 * an on/off flag. Every field has a getter and a setter, so a parsed entry can be flipped in place
 * and the list kept as screen state.
 */
package com.elvavex.zrlpa.entity.response;

import java.util.List;

/**
 * The user's message switches; type 1 is the study secretary.
 */
public class SettingSearchRespEntity {
    private int code;
    private String msg;
    /**
     * Nothing here requires the types to be unique, so code that looks up one type must decide
     * what to do with duplicates or a missing entry.
     */
    private List<DataEntity> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<DataEntity> getData() {
        return data;
    }

    public void setData(List<DataEntity> data) {
        this.data = data;
    }


    public static class DataEntity {
        private int type;
        private boolean switchFlag;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public boolean isSwitchFlag() {
            return switchFlag;
        }

        public void setSwitchFlag(boolean switchFlag) {
            this.switchFlag = switchFlag;
        }
    }
}
