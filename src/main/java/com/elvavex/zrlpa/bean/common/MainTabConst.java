/*
 * Integer constants 0 to 4 that identify the five main screen tabs.
 */
package com.elvavex.zrlpa.bean.common;

public class MainTabConst {

    public static final int COMMON_CONST_HOME = 0;
    public static final int COMMON_CONST_COURSE = 1;
    public static final int COMMON_CONST_QUESTION = 2;
    public static final int COMMON_CONST_MINE = 3;
    public static final int COMMON_CONST_LEARN = 4;
}
