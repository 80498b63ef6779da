package com.elvavex.zrlpa.entity.response;

import java.util.List;

/**
 * A page of in-station messages (/app/notify/query), newest first.
 */
public class NotificationMessageResponseEntity {

    public List<ListBean> list;

    public static class ListBean {
        private int notifyId;
        private String title;
        private String content;
        private String createTime;
        /** what the detail button opens: 10 order, 20-23 courses, 24 plan, 45 link, 60 my questions ... */
        private int moduleType;
        private String moduleParams;
        /** 0 app, 1 helper, 2 learning secretary */
        private int robotType;
        private boolean readFlag;

        public String getTitle() { return title; }
        public String getContent() { return content; }
        public String getCreateTime() { return createTime; }
        public int getModuleType() { return moduleType; }
        public String getModuleParams() { return moduleParams; }
        public int getRobotType() { return robotType; }
    }
}
