/*
 * Question-source type codes with three lookups: getTitle gives a screen title, getBelongString a
 * source label, and getBelongType maps a course attribute type to VIDEO or LIVE. Both label
 * lookups test codes in order and return an empty string for any code they do not list.
 */
package com.elvavex.zrlpa.common;

public class BelongTypeConst {
    /**
     * 章节练习
     */
    public static final int SECTION = 1;
    /**
     * 试卷模拟
     */
    public static final int EXAMINATION = 2;
    /**
     * 精品题库
     */
    public static final int UNIT = 3;
    /**
     * 其他
     */
    public static final int OTHER = 4;
    /**
     * 课程课件视频
     */
    public static final int VIDEO = 5;
    /**
     * 直播间
     */
    public static final int LIVE = 6;
    /**
     * 仓库考
     */
    public static final int WAREHOUSE_EXAMINATION = 7;
    /**
     * 模拟考试
     */
    public static final int SIMULATION_TEST = 8;
    /**
     * 每日一测
     */
    public static final int DAILY_TEST = 9;
    /**
     * 阶段测评
     */
    public static final int STAGE_EVALUATION = 7;

    /**
     * 错题集
     */
    public static final int WRONG_QUESTION = 101;
    /**
     * 我的收藏
     */
    public static final int FAVORITE_QUESTION = 102;
    /**
     * 课堂练习 - 试题练习
     */
    public static final int COURSE_EXERCISES = 50;

    /**
     * SECTION and UNIT share one title, as do LIVE and VIDEO; for example getTitle(3) returns
     * 答题练习, while getBelongString(3) gives 精品题库.
     */
    public static String getTitle(int belongType) {
        if (belongType == SECTION || belongType == UNIT) {
            return "答题练习";
        }
        if (belongType == DAILY_TEST) {
            return "每日一测";
        }
        if (belongType == EXAMINATION) {
            return "试卷模拟";
        }
        if (belongType == OTHER) {
            return "机考模拟";
        }
        if (belongType == LIVE || belongType == VIDEO) {
            return "随堂练习";
        }
        // STAGE_EVALUATION and WAREHOUSE_EXAMINATION are both 7, so a code of 7 from either
        // returns 阶段测评.
        if (belongType == STAGE_EVALUATION) {
            return "阶段测评";
        }
        if (belongType == BelongTypeConst.WRONG_QUESTION) {
            return "错题集";
        }
        if (belongType == BelongTypeConst.FAVORITE_QUESTION) {
            return "我的收藏";
        }
        // Reached for codes with no title here, such as SIMULATION_TEST (8) or COURSE_EXERCISES
        // (50).
        return "";
    }

    /**
     * Only 1 maps to VIDEO; every other value, including 0 or negatives, maps to LIVE (6).
     */
    public static int getBelongType(int mCourseAttributeType) {
        if (mCourseAttributeType == 1) {
            return VIDEO;
        } else { //else 直播课程
            return LIVE;
        }
    }

    /**
     * Unlike getTitle, tells SECTION (章节练习) apart from UNIT (精品题库); every other listed code
     * returns the same text as getTitle.
     */
    public static String getBelongString(int belongType) {
        if (belongType == SECTION) {
            return "章节练习";
        }

        if (belongType == BelongTypeConst.UNIT) {
            return "精品题库";
        }

        if (belongType == BelongTypeConst.DAILY_TEST) {
            return "每日一测";
        }

        if (belongType == BelongTypeConst.EXAMINATION) {
            return "试卷模拟";
        }

        if (belongType == BelongTypeConst.OTHER) {
            return "机考模拟";
        }

        if (belongType == BelongTypeConst.LIVE || belongType == BelongTypeConst.VIDEO) {
            return "随堂练习";
        }
        if (belongType == BelongTypeConst.STAGE_EVALUATION) {
            return "阶段测评";
        }
        if (belongType == BelongTypeConst.WRONG_QUESTION) {
            return "错题集";
        }
        if (belongType == BelongTypeConst.FAVORITE_QUESTION) {
            return "我的收藏";
        }
        return "";
    }
}
