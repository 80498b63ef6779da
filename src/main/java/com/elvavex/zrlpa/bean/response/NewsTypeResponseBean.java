package com.elvavex.zrlpa.bean.response;

import java.util.List;

/**
 * Reply of the first-level news type list: code 1 is success, data the types in display order.
 */
public class NewsTypeResponseBean {
    private int code;
    private String msg;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One news type: its id and the name shown on its tab.
     */
    public static class DataBean {
        private int newsTypeId;
        private String newsTypeName;

        public int getNewsTypeId() {
            return newsTypeId;
        }

        public void setNewsTypeId(int newsTypeId) {
            this.newsTypeId = newsTypeId;
        }

        public String getNewsTypeName() {
            return newsTypeName;
        }

        public void setNewsTypeName(String newsTypeName) {
            this.newsTypeName = newsTypeName;
        }
    }
}
