/*
 * Connection state codes 0 to 3; unlike NetworkConst, these do not split mobile by generation.
 */
package com.elvavex.zrlpa.common;

public class NetStatusConst {
    public static final int UN_KNOW = 0;
    public static final int WIFI = 1;
    public static final int MOBILE = 2;
    public static final int DISCONNECT = 3;

}
