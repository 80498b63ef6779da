// Stand-in for com.easefun.polyv.cloudclass.config.PolyvVClassGlobalConfig (Polyv live SDK, not
// served): global settings of the live classes.
package com.easefun.polyv.cloudclass.config;

public class PolyvVClassGlobalConfig {
    /** Whether viewers may join the class as participants (not offered by the stand-in). */
    public static boolean IS_VCLASS = false;
    public static String userId;
}
