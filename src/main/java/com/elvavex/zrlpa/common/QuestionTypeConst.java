/*
 * Question type codes 1 to 4, with one method building the display label.
 */
package com.elvavex.zrlpa.common;

public class QuestionTypeConst {
    public final static int SINGLE = 1;
    public final static int MULTIPLE = 2;
    public final static int SHARE_QUESTION = 3;
    public final static int SHARE_OPTION = 4;

    /**
     * For the shared types 3 and 4, a true singleFlag picks the single-choice label and false
     * picks the multiple-choice one; for 1 and 2 the flag is ignored. Unknown types keep "单选", so
     * convertQuestionType(9, false) returns "单选".
     */
    public static String convertQuestionType(int type, boolean singleFlag) {
        String typeName = "单选";
        switch (type) {
            case SINGLE:
                typeName = "单选";
                break;
            case MULTIPLE:
                typeName = "多选";
                break;
            case SHARE_QUESTION:
                typeName = singleFlag ? "共用题干-单选" : "共用题干-多选";
                break;
            case SHARE_OPTION:
                typeName = singleFlag ? "共用选项-单选" : "共用选项-多选";
                break;
        }
        return typeName;
    }

}
