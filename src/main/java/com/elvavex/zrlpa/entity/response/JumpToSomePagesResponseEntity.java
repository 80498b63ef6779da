package com.elvavex.zrlpa.entity.response;

/**
 * 推送消息中点击跳转页面的信息
 */

public class JumpToSomePagesResponseEntity {

    //跳转类型
    public int type;
    //跳转目标id
    public String id;
}
