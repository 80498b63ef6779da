package com.elvavex.zrlpa.entity.response;

import java.util.List;

/**
 * Reply of the handout preview service: one page of a PDF handout as image addresses, with the
 * total number of pages.
 */
public class PdfResponseEntity {
    private int code;
    private String msg;
    private DataEntity data;

    public int getCode() { return code; }
    public String getMsg() { return msg; }
    public DataEntity getData() { return data; }

    public static class DataEntity {
        private PageEntity data;

        public PageEntity getData() { return data; }
    }

    public static class PageEntity {
        private int total;
        private List<String> list;

        public int getTotal() { return total; }
        public List<String> getList() { return list; }
    }
}
