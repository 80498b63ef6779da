/*
 * Declares education levels as BaseEnumConst instances that pair an Integer value with a
 * description; main shows reading both directly and looking a description up by class and value.
 */
package com.elvavex.zrlpa.common;

/**
 * 用户学历常量，保存值及其描述
 */
public final class UserEducationEnumConst extends BaseEnumConst<Integer> {
    public static final UserEducationEnumConst MIDDLE_SCHOOL_DEGREE = new UserEducationEnumConst(1, "初中");

    public UserEducationEnumConst(Integer value, String desc) {
        super(value, desc);
    }

    public static void main(String[] args) {
        //获取值val和代码描述信息desc
        Integer val = UserEducationEnumConst.MIDDLE_SCHOOL_DEGREE.getValue();
        String desc = UserEducationEnumConst.MIDDLE_SCHOOL_DEGREE.getDesc();

        //通过枚举类型和值获取描述信息
        desc = BaseEnumConst.getDesc(UserEducationEnumConst.class, 1);
        System.out.println(desc);//初中

    }
}
