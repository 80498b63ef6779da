/*
 * Four public strings for a push message: module, parameters, title and content.
 */
package com.elvavex.zrlpa.entity.third;

public class JPushMessageEntity {

    public String moduleType;//模块
    public String moduleParams;//参数
    public String title;
    public String content;
}
