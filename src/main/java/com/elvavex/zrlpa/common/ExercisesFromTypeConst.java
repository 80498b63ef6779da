/*
 * Codes 1 to 6 for where a set of exercises comes from: practice, exam, random exam, course exam,
 * collection and wrong answers. There is no conversion method.
 */
package com.elvavex.zrlpa.common;

public class ExercisesFromTypeConst {
    /**
     * 来源
     * 练习
     * 1
     */
    public static final int PRACTICE = 1;
    /**
     * 考试
     */
    public static final int EXAM = 2;
    /**
     * 随机考试
     */
    public static final int RANDOM_EXAM = 3;
    /**
     * 课程统考
     */
    public static final int COURSE_PRACTICE = 4;
    /**
     * 收藏
     */
    public static final int COLLECTION = 5;
    /**
     * 错题
     */
    public static final int WRONG = 6;

}
