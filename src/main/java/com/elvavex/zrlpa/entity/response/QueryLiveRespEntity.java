package com.elvavex.zrlpa.entity.response;

/**
 * A live class shown in the main screen's floating button: its title and lecturer, the course and
 * live resource to open, and whether the user may watch it (class access, bought, sale type).
 */
public class QueryLiveRespEntity {
    private int code;
    private String msg;
    private DataEntity data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        private String liveTitle;
        private String lecturerHeadPic;
        private int courseId;
        private int liveCourseResourceId;
        /** 1 free, 2 paid, 3 VIP. */
        private int saleType;
        private boolean buyFlag;
        /** The user's class gives access to it. */
        private boolean powerType;

        public String getLiveTitle() {
            return liveTitle;
        }

        public String getLecturerHeadPic() {
            return lecturerHeadPic;
        }

        public int getCourseId() {
            return courseId;
        }

        public int getLiveCourseResourceId() {
            return liveCourseResourceId;
        }

        public int getSaleType() {
            return saleType;
        }

        public boolean isBuyFlag() {
            return buyFlag;
        }

        public boolean isPowerType() {
            return powerType;
        }
    }
}
