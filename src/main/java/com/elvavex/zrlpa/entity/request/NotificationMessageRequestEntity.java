package com.elvavex.zrlpa.entity.request;

/**
 * 消息列表，title跳转，content的内容，
 * messageId  消息id
 * messageSetStatus（p1 未读，2 已读）
 * messageAlertFlag（true 弹窗，false不弹窗）
 * 页码
 * 消息阶段（-1 所有，1 未读，2 已读）
 * 每页条数
 */
public class NotificationMessageRequestEntity {

    /**
     * 页码
     */
    public int pageNum;

    /**
     * 每页条数
     */
    public int pageSize;
}
