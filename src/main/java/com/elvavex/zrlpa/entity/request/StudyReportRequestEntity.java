package com.elvavex.zrlpa.entity.request;

/**
 * 学习报告列表接口请求参数
 */
public class StudyReportRequestEntity {
    /**
     * 专业Id
     */
    public int majorId;
}
