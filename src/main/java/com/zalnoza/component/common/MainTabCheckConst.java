package com.zalnoza.component.common;

/**
 * The values are contiguous from 0, so they work directly as zero-based tab indices.
 */
public class MainTabCheckConst {

//    the index of fragment that should be checked
    public static final int COMMON_CONST_HOME=0;
    public static final int COMMON_CONST_COURSE=1;
    public static final int COMMON_CONST_QUESTION=2;
    public static final int COMMON_CONST_MINE=3;

}
