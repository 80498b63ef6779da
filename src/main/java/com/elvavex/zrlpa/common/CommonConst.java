/*
 * Named integer constants 0 to 4 and one question-flow code, 20.
 */
package com.elvavex.zrlpa.common;

/**
 * @ClassName: CommonConst
 * @Description: 常量的通用静态数据定义
 */
public class CommonConst {

    /**
     * Declared out of numeric order; each name simply equals its own digit.
     */
    public static final int COMMON_CONST_TWO  = 2;
    public static final int COMMON_CONST_ONE = 1;
    public static final int COMMON_CONST_ZERO = 0;
    public static final int COMMON_CONST_THREE = 3;
    public static final int COMMON_CONST_FOUR = 4;
    /**
     * 答题正确之后，自动跳转到下一题
     */
    public static final int QUESTION_ANSWER_SUCCESS_AUTO_JUMP_NEXT = 20;

}
