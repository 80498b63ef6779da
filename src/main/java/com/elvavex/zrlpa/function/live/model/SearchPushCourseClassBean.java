package com.elvavex.zrlpa.function.live.model;

import java.util.List;

/**
 * Reply of /app/index/live/recommend/{resourceId}: the products recommended with a live lesson.
 * productType: 1 course series, 2 live, 3 class, 6 and 7 question banks, 8 book; saleType: 1 free
 * to use, 2 paid, 3 free to claim.
 */
public class SearchPushCourseClassBean {
    private int code;
    private String msg;
    private List<DataEntity> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataEntity> getData() {
        return data;
    }

    public static class DataEntity {
        private int productId;
        private int productType;
        private String productName;
        private String price;
        private int saleType;
        private boolean buyFlag;

        public int getProductId() {
            return productId;
        }

        public int getProductType() {
            return productType;
        }

        public String getProductName() {
            return productName;
        }

        public String getPrice() {
            return price;
        }

        public int getSaleType() {
            return saleType;
        }

        public boolean isBuyFlag() {
            return buyFlag;
        }
    }
}
