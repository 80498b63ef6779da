package com.elvavex.zrlpa.entity.response;

/**
 * Reply whose data is one flag.
 */
public class BooleanRespEntity {
    public int code;
    public String msg;
    public boolean data;
}
