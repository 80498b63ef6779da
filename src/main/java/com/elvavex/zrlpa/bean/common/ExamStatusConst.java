/*
 * Exam status codes: 1 not started, 2 in progress, 3 ended. getType returns the display name for a
 * code, or an empty string for any other value.
 */
package com.elvavex.zrlpa.bean.common;

public class ExamStatusConst {
    //1：未开始
    public static final int NO_START = 1;
    //2：进行中
    public static final int START = 2;
    //3：已结束
    public static final int END = 3;

    public static String getType(int type){
        String typeName = "";
        switch (type){
            case NO_START:
                typeName = "未开始";
                break;
            case START:
                typeName = "进行中";
                break;
            case END:
                typeName = "已结束";
                break;
        }
        return typeName;
    }
}
