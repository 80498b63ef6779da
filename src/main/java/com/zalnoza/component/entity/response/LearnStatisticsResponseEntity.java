package com.zalnoza.component.entity.response;

import java.math.BigDecimal;

/**
 * Reply of /app/course/user/statistics: the user's study time (minutes today, days in a row, hours in all).
 */
public class LearnStatisticsResponseEntity {
    private int code;
    private String msg;
    private DataEntity data;

    public int getCode() { return code; }
    public String getMsg() { return msg; }
    public DataEntity getData() { return data; }

    public static class DataEntity {
        private Integer todayLearnDuration;
        private Integer keepLearnDay;
        private BigDecimal totalLearnDuration;

        public Integer getTodayLearnDuration() { return todayLearnDuration; }
        public Integer getKeepLearnDay() { return keepLearnDay; }
        public BigDecimal getTotalLearnDuration() { return totalLearnDuration; }
    }
}
