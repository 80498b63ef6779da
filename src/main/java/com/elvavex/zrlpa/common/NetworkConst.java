/*
 * Network type codes in which the mobile values 2, 3 and 4 equal the generation numbers of 2G, 3G
 * and 4G; 0 is unknown and 1 is Wi-Fi.
 */
package com.elvavex.zrlpa.common;

public class NetworkConst {
    public static final int UN_KNOW = 0;
    /**
     * wifi
     */
    public static final int WIFI = 1;
    /**
     * 移动网络
     */
    public static final int MOBILE_2G = 2;
    public static final int MOBILE_3G = 3;
    public static final int MOBILE_4G = 4;

}
