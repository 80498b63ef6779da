/*
 * Live status codes: 0 not started, 1 live, -1 finished, so finished is the only negative value.
 */
package com.elvavex.zrlpa.common;

public class LiveStatusConst {

    /*直播状态*/

    public static final int NOT_START = 0;
    public static final int LIVING = 1;
    public static final int COMPLETE = -1;

}
