package com.elvavex.zrlpa.entity.request;

/**
 * 随机的排行榜请求参数
 */
public class RankingRandomRequestEntity {

    /**
     * 专业id
     */
    public int majorId;

    /**
     * 展示名次
     * 0 - 不限
     * 300
     */
    public int showNum;

}
