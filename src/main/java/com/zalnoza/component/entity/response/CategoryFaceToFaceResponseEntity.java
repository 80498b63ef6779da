/*
 * Mirrors the face-to-face reply the same way as the course reply: code and msg beside data, which
 * holds the page counters and the class items. All are public fields read directly.
 */
package com.zalnoza.component.entity.response;

import java.util.List;

/**
 * One page of face-to-face classes of the category screen.
 */
public class CategoryFaceToFaceResponseEntity {
    public int code;
    public String msg;
    public DataBean data;


    public static class DataBean {
        public int pageNum;
        public int pages;
        public int total;
        public List<ListBean> list;


        public static class ListBean {
            public int courseOfflineId;
            public String offlineName;
            public int offlineType;
            public String offlineStartTime;
            public int offlineDay;
            public String posterKey;
            public int saleType;
            /**
             * Both prices are doubles here, unlike FaceToFaceDetailEntity, where crossPrice is a
             * BigDecimal.
             */
            public double classPrice;
            public double crossPrice;
            public boolean buyFlag;
            public int buyNum;
        }
    }
}
