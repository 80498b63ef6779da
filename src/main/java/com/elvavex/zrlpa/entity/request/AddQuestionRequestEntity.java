/*
 * Carries one question submission as public, mutable fields with no validation. Unset int fields
 * read as 0, and the picture list stays null until it is assigned.
 */
package com.elvavex.zrlpa.entity.request;

import java.util.List;

/**
 * 提问参数
 */
public class AddQuestionRequestEntity {
    /**
     * 1 代表课堂内容，
     * 2 代表作业/章节模拟，
     * 3 代表随机抽题
     */
    public int userQuestionType;
    public int courseId;
    //资源id
    public int sourceId;
    /**
     * 提问内容
     */
    public String content;
    /**
     * 播放器播放位置
     */
    public int playedPosition;
    /**
     * 提问图片列表
     */
    public List<String> questionPictureList;
}
