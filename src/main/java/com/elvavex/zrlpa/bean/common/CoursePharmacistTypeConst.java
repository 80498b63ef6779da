/*
 * Maps pharmacist course category codes 1, 2 and 3 to display names, and maps course type names
 * back to codes. getType knows only the two single-category names and returns 0 for any other
 * name. getTypeName covers codes 1 and 2 only, while getCourseCategoryName also names code 3.
 * Unknown codes give an empty string.
 */
package com.elvavex.zrlpa.bean.common;

public class CoursePharmacistTypeConst {

    public static final int ZHONG_YAO = 1;
    public static final int XI_YAO = 2;
    public static final int ZHONG_XI_YAO = 3;

    //通过课程类型名称获取id
    public static int getType(String typeName){
        int type = 0;
        // A null typeName throws NullPointerException from this string switch.
        switch (typeName){
            case "中药课程" :
                type = ZHONG_YAO;
                break;
            case "西药课程":
                type = XI_YAO;
                break;
        }
        return type;
    }
    //通过课程Id获取课程类型名称
    public static String getCourseCategoryName (int type){
        String name = "";
        switch (type){
            //中药
            case ZHONG_YAO :
                name = "中药";
                break;
            //西药
            case XI_YAO :
                name = "西药";
                break;
            //中西药
            case ZHONG_XI_YAO:
                name = "中西药";
                break;
        }
        return name;
    }

    public static String getTypeName (int type){
        String name = "";
        switch (type){
            //中药
            case ZHONG_YAO :
                name = "中药课程";
                break;
            //西药
            case XI_YAO :
                name = "西药课程";
                break;
        }
        return name;
    }

}
