/*
 * Assigns the int codes 1 to 4 to the four SPEED_ constants.
 */
package com.elvavex.zrlpa.common;

public class VideoSpeedConst {
    public static final int SPEED_100 = 1;
    public static final int SPEED_125 = 2;
    public static final int SPEED_150 = 3;
    public static final int SPEED_200 = 4;
}
