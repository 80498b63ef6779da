package com.zalnoza.component.entity.third;

/**
 * Exchange records of the course exchange screen (/app/exchange/record/new/query).
 */
public class CourseExchangeEntity {

    public static class DataBean {
        public int goodsId;
        /** GoodsTypeConst: 1-3 courses, 5 course plan, 6 paper, 7 question library */
        public int goodsType;
        public String goodsName;
        public String majorName;
        public String createTime;
        /** whether the goods are still the user's (not off the shelf or expired) */
        public boolean buyFlag;
    }
}
