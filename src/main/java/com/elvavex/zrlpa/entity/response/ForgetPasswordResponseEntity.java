/*
 * Holds a reply envelope whose data is a single String.
 */
package com.elvavex.zrlpa.entity.response;

public class ForgetPasswordResponseEntity {

    public int code;
    public String msg;
    public boolean success;
    public String data;
}
